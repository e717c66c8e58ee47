/*
 * Shows coupon exchange as tabs over a ViewPager2. ShopHelper.couponTab supplies the tab titles,
 * and there is one CouponExchangeFragment per title. Each fragment receives its own position under
 * INDEX. TabLayoutMediator keeps the tabs and pages in step. The page opened first comes from the
 * companion field that go sets before it starts the activity.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.CommonTabViewpagerActivityBinding
import net.talritor.bluetticloud.ui.shop.fragment.CouponExchangeFragment
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper

class ShopCouponExchangeActivity : BaseFullActivity() {
    lateinit var binding: CommonTabViewpagerActivityBinding
    lateinit var tabsTitle: List<String>

    companion object {
        const val INDEX = "index"
        // This one shared field is written by go and read in initViewPager. The INDEX extra put
        // into the intent is not read in this class.
        var index = 0
        fun go(context: Context, position: Int) {
            index = position
            context.startActivity(
                Intent(context, ShopCouponExchangeActivity::class.java)
                    .putExtra(INDEX, position)
            )
        }
    }

    override fun initView() {
        super.initView()
        binding = CommonTabViewpagerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViewPager()
    }


    private fun initViewPager() {
        binding.titleBar.setTitle(getString(R.string.coupon_exchange))
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        tabsTitle = ShopHelper.couponTab(this)
        // When attach runs below, TabLayoutMediator clears these tabs and rebuilds them from the
        // adapter with the same titles.
        for (i in tabsTitle.indices) {
            binding.tabLayout.addTab(binding.tabLayout.newTab())
            binding.tabLayout.getTabAt(i)?.text = tabsTitle[i]
        }
        binding.viewPage.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return tabsTitle.size
            }

            override fun createFragment(position: Int): Fragment {
                // Each page is a new fragment with its tab position in its arguments.
                return CouponExchangeFragment().apply {
                    arguments = bundleOf(
                        INDEX to position
                    )
                }
            }
        }
        TabLayoutMediator(
            binding.tabLayout, binding.viewPage
        ) { tab, position ->
            tab.text = tabsTitle[position]
            // Returning true consumes the long press, so holding a tab does nothing more.
            tab.view.setOnLongClickListener { true }
        }.attach()

        // ViewPager2 clamps the position to the valid range, so go(context, 5) with three tabs
        // opens the last tab.
        binding.viewPage.setCurrentItem(index)
    }
}
