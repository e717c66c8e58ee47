/*
 * Shows the user-guide service screen. initView inflates the layout, sets the title and turns off
 * pull-to-refresh. It also wires the product row to the product category screen and loads a FAQ
 * fragment, limited to the guidelines category, into the content frame. binding is lateinit, so
 * nothing may read it before initView has run.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.os.Bundle
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.FaqType
import net.talritor.bluetticloud.databinding.ActivityServiceUserGuideBinding
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.common.adapter.CommonCardSettingItemViewAdapter
import net.talritor.bluetticloud.ui.device.activity.DeviceProductCategoryActivity
import net.talritor.bluetticloud.ui.settings.fragment.FaqFragment
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ServiceUserGuideActivity : BaseFullActivity() {

    private lateinit var binding: ActivityServiceUserGuideBinding
    private lateinit var funcItemsAdapter: CommonCardSettingItemViewAdapter

    override fun initView() {
        super.initView()
        binding = ActivityServiceUserGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle(R.string.service_user_guide)
        // Turning this off stops the pull-down gesture from showing a refresh spinner on this
        // screen.
        binding.swipeRefreshLayout.isEnabled = false
        initFuncItems()
        binding.flContent.visibility = View.VISIBLE
        // The container is made visible before the fragment goes in. Because this uses add rather
        // than replace, running initView a second time would stack another FaqFragment in
        // fl_content.
        supportFragmentManager.beginTransaction().add(
            R.id.fl_content,
            FaqFragment().apply {
                // The fragment gets its category through its arguments under the key FaqType, as
                // the numeric code of GUIDELINES rather than as the enum itself.
                arguments = Bundle().apply {
                    putInt(
                        "FaqType",
                        FaqType.GUIDELINES.code
                    )
                }
            }).commit()
    }

    private fun initFuncItems() {
        binding.rlProduct.setOnClickListener {
            startActivity(DeviceProductCategoryActivity.startIntent(this, 1))
        }
    }
    override fun initData() {
        super.initData()
    }

    private fun getFuncItemsLink() {
        val viewModel: UserViewModel by viewModel()
        viewModel.getFuncItemLink().observe(this) {
            if (it is ApiResult.Success) {
                val data = it.data
                // Point the videos item at the server link, or the fallback page
                funcItemsAdapter.data.find { item ->
                    item.title == getString(R.string.service_videos)
                }?.let { item ->
                    item.intent = (H5Activity.startIntent(
                        this@ServiceUserGuideActivity,
                        data?.videos ?: "https://www.vendor.example/pages/warranty-return"
                    ))
                }
                funcItemsAdapter.notifyDataSetChanged()
            }
        }
    }
}
