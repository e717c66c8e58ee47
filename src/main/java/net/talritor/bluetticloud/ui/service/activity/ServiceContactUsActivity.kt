/*
 * Builds a contact screen with a two-column grid of two cards, a FAQ fragment in the content frame
 * and a live chat entry. Both cards open EmailServiceActivity and are told apart only by a "type"
 * extra of "phone" or "email". The live chat entry appears only after the server reports support.
 * initView inflates the binding that initData later reads, so initView has to run first. The live
 * chat result arrives through LiveData observed with this activity as lifecycle owner.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.content.Intent
import android.os.Bundle

import androidx.core.view.isVisible

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.FaqType
import net.talritor.bluetticloud.databinding.ServiceContactUsActivityBinding
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.common.adapter.CardSettingItemBean
import net.talritor.bluetticloud.ui.common.adapter.CommonCardSettingItemViewAdapter
import net.talritor.bluetticloud.ui.common.bean.LiveChatInfo
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.settings.fragment.FaqFragment
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.AnalyticsUtils

class ServiceContactUsActivity : BaseFullActivity() {
    private lateinit var binding: ServiceContactUsActivityBinding
    private lateinit var funcAdapter: CommonCardSettingItemViewAdapter
    private val commonViewModel by viewModel<CommonViewModel>()

    override fun initView() {
        super.initView()
        // binding is lateinit, so reading it before this assignment throws
        // UninitializedPropertyAccessException.
        binding = ServiceContactUsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        super.initData()
        // Card List
        val funcList = mutableListOf<CardSettingItemBean>()
        funcList.add(CardSettingItemBean(
            getThemeAttr(R.attr.navi_service_phone).resourceId,
            getString(R.string.service_phone_service),
            Intent(this@ServiceContactUsActivity, EmailServiceActivity::class.java).putExtra("type", "phone"))
        )
        funcList.add(CardSettingItemBean(
            getThemeAttr(R.attr.navi_service_email).resourceId,
            getString(R.string.service_email_service),
            Intent(this@ServiceContactUsActivity, EmailServiceActivity::class.java).putExtra("type", "email"))
        )
        funcAdapter = CommonCardSettingItemViewAdapter().apply {
            setList(funcList)
        }
        // The space comes from a dimension resource in pixels, truncated to Int, so 12.6 becomes
        // 12.
        val spanSize = resources.getDimension(R.dimen.grid_item_space_span).toInt()
        binding.rvFuncItems.addItemDecoration(GridSpacingItemDecoration(2, spanSize, false))
        binding.rvFuncItems.adapter = funcAdapter
        binding.flContent.isVisible = true
        // The FAQ fragment gets the contact-us code under the key "FaqType". It is added on top of
        // whatever the frame holds rather than replacing it.
        supportFragmentManager.beginTransaction().add(R.id.fl_content, FaqFragment().apply {
            arguments = Bundle().apply {
                putInt("FaqType", FaqType.CONTACTUS.code)
            }
        }).commit()
        // The live chat panel is shown only for a Success whose data has isSupport true and a
        // non-empty url. Any other result leaves the panel at the layout's own visibility with no
        // click listener.
        commonViewModel.liveChatSupport().observe(this) {
            if (it is ApiResult.Success) {
                it.data?.let { info ->
                    if (info.isSupport && !info.url.isNullOrEmpty()) {
                        binding.clLiveChat.isVisible = true
                        binding.clLiveChat.setOnClickListener {
                            // The analytics event is logged before the web page opens, tagged with
                            // function live_chat and screen service.
                            AnalyticsUtils.logEvent("click_function") {
                                putString("function", "live_chat")
                                putString("firebase_screen", "service")
                            }
                            H5Activity.startAct(info.url, this)
                        }
                    }
                }
            }
        }
    }

}
