/*
 * Shows the user's bucks balance above two tabs, details and exchange records, and each tab's page
 * is a BucksFragment told its tab index. initView inflates the layout and builds the tabs before
 * initData requests the summary, and a successful summary fills in the balance text. The rule icon
 * opens the bucks level screen.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.content.Intent
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.ShopBuckRecordActivityBinding
import net.talritor.bluetticloud.ui.settings.viewmodel.IntegralViewModel
import net.talritor.bluetticloud.ui.shop.fragment.BucksFragment
import net.talritor.lib_network.ApiResult

import org.koin.androidx.viewmodel.ext.android.viewModel

class ShopBuckRecordActivity : BaseFullActivity(), View.OnClickListener {

    companion object {
        /**
         * Bundle key under which each BucksFragment gets its tab position: 0 for details and 1 for
         * exchange records.
         */
        const val TYPE = "type"
    }

    lateinit var binding: ShopBuckRecordActivityBinding
    lateinit var tabsTitle: ArrayList<String>

    private val integralViewModel by viewModel<IntegralViewModel>()
    override fun initView() {
        super.initView()
        binding = ShopBuckRecordActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.setTitle(getString(R.string.shop_my_bucks))
        initTabLayout()

        binding.ivSignRule.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        summary()
    }

    private fun summary() {
        // Observed with this activity as the lifecycle owner. Only a Success with non-null data
        // updates the balance, and all other results are ignored.
        integralViewModel.summary().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    it.data?.let { data ->
                        binding.tvBucks.text = data.balanceTotal.toString()
                    }
                }

                else -> {}
            }
        }
    }

    private fun initTabLayout() {
        tabsTitle = arrayListOf(
            getString(R.string.bucks_details),
            getString(R.string.bucks_exchange_reword)
        )
        // The tabs added here are removed and rebuilt from the pager's item count when the
        // mediator is attached below.
        tabsTitle.forEachIndexed { index, _ ->
            binding.tabLayout.apply {
                addTab(newTab())
                getTabAt(index)?.text = tabsTitle[index]
            }
        }
        binding.viewPage.adapter =
            object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    // The page count follows the title list, so adding a title adds a page.
                    return tabsTitle.size
                }

                override fun createFragment(position: Int): Fragment {
                    val fragment = BucksFragment().apply {
                        arguments = bundleOf(
                            TYPE to position
                        )
                    }
                    return fragment
                }
            }
        TabLayoutMediator(binding.tabLayout, binding.viewPage) { tab, position ->
            tab.text = tabsTitle[position]
            // Returning true consumes long presses on each tab.
            tab.view.setOnLongClickListener { true }
        }.attach()
    }

    /**
     * Only the rule icon is handled here; any other view routed to this listener does nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            binding.ivSignRule.id -> startActivity(
                Intent(
                    this,
                    ShopBucksLevelActivity::class.java
                )
            )
        }
    }
}
