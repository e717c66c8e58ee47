/*
 * Shows the user's coupons in three tabs (all, unused, invalid) backed by a ViewPager2. initView
 * inflates the layout and requests the coupon list. The tabs are built only after a successful
 * response, so the pager stays empty until then, and an error only shows a toast. Each page is a
 * CardFragment given its type constant, and each tab has a custom view. The count badge appears on
 * the second tab only. count and tabsTitle must be set before the mediator builds the tab views.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.CommonTabViewpagerActivityBinding
import net.talritor.bluetticloud.ui.settings.fragment.CardFragment
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserCouponsActivity : BaseFullActivity() {
    /**
     * 我的优惠券列表
     */
    lateinit var binding: CommonTabViewpagerActivityBinding

    /**
     * Total from the coupon list response; it stays 0 when totalElements is absent, which keeps
     * the badge hidden.
     */
    private var count = 0

    private val viewModel: ShopViewModelV2 by viewModel()
    /**
     * Set in initTabLayout, so reading it before the first successful response throws.
     */
    lateinit var tabsTitle: ArrayList<String>

    companion object {
        // Bundle key under which each page receives one of the CARD_TYPE_* values.
        const val EXTRA_CARD_TYPE = "dataType"//优惠券状态类型

        const val CARD_TYPE_ALL = 1 //优惠券所有
        const val CARD_TYPE_UNUSED = 2 //优惠券未使用
        const val CARD_TYPE_INVAILD = 3 //优惠券失效

        /*优惠券是否选择*/
        const val IS_CHOOSE = "is_choose"
    }

    override fun initView() {
        super.initView()
        binding = CommonTabViewpagerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle(getString(R.string.coupon_my_list))  //优惠券
        couponList()
    }

    private fun couponList() {
        // Each Success emission rebuilds the adapter and attaches a new mediator.
        viewModel.couponList(1, 2).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // A null total keeps the previous count rather than resetting it.
                    it.data?.totalElements?.let { c ->
                        count = c
                    }
                    initTabLayout()
                }
                is ApiResult.Error -> {
                    XToastUtils.showError(this, "${it.exception.msg}")
                }
                else -> {

                }
            }
        }
    }


    private fun initTabLayout() {
        //实现 TabLayout 和 ViewPage2 联动
        tabsTitle = arrayListOf(
            getString(R.string.all),
            getString(R.string.coupon_usable),
            getString(R.string.shop_invaild)
        ) //全部,  未使用, 已失效

        binding.tabLayout.tabMode = TabLayout.MODE_AUTO

        //优惠券类型 list
        val typeList = arrayListOf(
            CARD_TYPE_ALL,
            CARD_TYPE_UNUSED,
            CARD_TYPE_INVAILD
        )
        //绑定Adapter
        binding.viewPage.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                // Page count follows the title list, which gives three pages.
                return tabsTitle.size
            }

            override fun createFragment(position: Int): Fragment {
                return CardFragment().apply {
                    // Page 2 gets a bundle of dataType to 3, which is CARD_TYPE_INVAILD.
                    arguments = bundleOf(EXTRA_CARD_TYPE to typeList[position])
                }
            }
        }
        // attach() creates one tab per adapter item, calls this lambda for each, and keeps the tab
        // selection and the current page in step.
        TabLayoutMediator(binding.tabLayout, binding.viewPage) { tab, position ->
            tab.customView = getTabView(position) //自定义view
            //不允许长按
            tab.view.setOnLongClickListener { true }
        }.attach()

    }

    //自定义TabItemView
    private fun getTabView(position: Int): View {
        // Inflating with a null parent drops the root layout params declared in the XML.
        val view = LayoutInflater.from(this).inflate(R.layout.shop_coupon_tab_item, null)
        val tvTab: TextView = view.findViewById(R.id.tv_tab)
        val tvCount: TextView = view.findViewById(R.id.tv_count)

        tvTab.text = tabsTitle[position]
        // Only the second tab shows the badge, and only when count is positive; otherwise tvCount
        // keeps the visibility set in the layout.
        if (position == 1) {
            if (count > 0) {
                tvCount.text = count.toString()
                tvCount.visibility = View.VISIBLE
            }
        }
        return view
    }

    override fun initData() {
    }
}
