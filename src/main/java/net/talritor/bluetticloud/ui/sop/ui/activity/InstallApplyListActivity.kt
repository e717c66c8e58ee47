/*
 * Hosts a three-tab pager of installation orders, where the first tab has a numeric badge.
 * initPageView builds the fragment and tab adapter and ties it to the tab layout and the pager
 * through a mediator. initPageData fills the tab titles and waits for the order count from
 * SopViewModel before adding the tabs, so tabs appear only after that request succeeds. The count
 * is kept in total, which the tab binder reads each time it draws the first tab.
 */
package net.talritor.bluetticloud.ui.sop.ui.activity

import android.util.SparseArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cy.tablayoutniubility.FragPageAdapterVp2NoScroll
import com.cy.tablayoutniubility.TabAdapterNoScroll
import com.cy.tablayoutniubility.TabMediatorVp2NoScroll
import com.cy.tablayoutniubility.TabNoScrollViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityInstallApplyListBinding
import net.talritor.bluetticloud.ui.sop.ui.fragment.ApplyingFragment
import net.talritor.bluetticloud.ui.sop.ui.fragment.InstalledFragment
import net.talritor.bluetticloud.ui.sop.ui.fragment.InstallingFragment
import net.talritor.bluetticloud.ui.sop.viewmodel.SopViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult

class InstallApplyListActivity : BaseCommonActivity<SopViewModel, ActivityInstallApplyListBinding>() {

    private lateinit var fragmentPageAdapter: FragPageAdapterVp2NoScroll<String>
    private var tabAdapter: TabAdapterNoScroll<String>? = null
    /**
     * Badge count for the first tab; 0 hides the badge entirely.
     */
    private var total = 0
    private val tabList: MutableList<String> = ArrayList<String>()
    /**
     * Fragments are keyed by pager position and created on first request, so each position reuses
     * the same instance when the adapter asks again.
     */
    val fragmentCache = SparseArray<Fragment>()

    override fun getLayoutResId(): Int = R.layout.activity_install_apply_list

    override fun initPageView() {
        with(mViewBinding){
            fragmentPageAdapter = object: FragPageAdapterVp2NoScroll<String>(this@InstallApplyListActivity){
                override fun createFragment(bean: String?, itemPosition: Int): Fragment {
                    var fragment = fragmentCache.get(itemPosition)
                    if(fragment==null){
                        // Positions 0 to 2 map to the three list fragments; any other position
                        // falls back to a new ApplyingFragment.
                        fragment = when(itemPosition){
                            0 -> ApplyingFragment()
                            1 -> InstallingFragment()
                            2 -> InstalledFragment()
                            else -> ApplyingFragment()
                        }
                        fragmentCache.put(itemPosition, fragment)
                    }
                    return fragment
                }

                override fun bindDataToTab(tabLayoutViewHolder: TabNoScrollViewHolder, itemPosition: Int, bean: String?, selected: Boolean) {
                    val tabTitle = tabLayoutViewHolder.getView(R.id.tab_text) as TextView
                    // Only position 0 is inflated from item_tab_center_by_number (see
                    // getTabLayoutID), so only that tab has the tv_total and rl_red_point views
                    // cast here.
                    if (itemPosition == 0) {
                        val tvTotal = tabLayoutViewHolder.getView(R.id.tv_total) as TextView
                        val rlRedPoint = tabLayoutViewHolder.getView(R.id.rl_red_point) as RelativeLayout
                        if (total== 0){
                            rlRedPoint.visibility = View.GONE
                        }else{
                            rlRedPoint.visibility = View.VISIBLE
                            tvTotal.text = total.toString()
                        }
                    }
                    // The selected tab is drawn at 16 sp in the primary color, and the others at
                    // 14 sp in the secondary text color.
                    if (selected) {
                        tabTitle.textSize = 16f
                        tabTitle.setTextColor(resources.getColor(R.color.app_color_primary))
                    } else {
                        tabTitle.textSize = 14f
                        tabTitle.setTextColor(resources.getColor(R.color.app_textColor_secondary))
                    }
                    tabTitle.text = bean
                }

                override fun getTabLayoutID(itemPosition: Int, bean: String?): Int {
                   return  if (itemPosition == 0) {
                        R.layout.item_tab_center_by_number
                    }else {
                        R.layout.item_tab_center
                    }
                }
            }

            // The mediator links tabLayout to viewPage and returns the tab adapter that
            // initPageData later fills with titles.
            tabAdapter = TabMediatorVp2NoScroll<String>(tabLayout, viewPage)
                .setAdapter(fragmentPageAdapter)
        }
    }

    override fun initPageData() {
        // Clearing first keeps the list at exactly three titles if initPageData runs again.
        if (tabList.isNotEmpty()) tabList.clear()
        tabList.add(getString(R.string.sop_user_applying_text))
        tabList.add(getString(R.string.sop_installer_progress_text))
        tabList.add(getString(R.string.partner_tab_finished))

        mViewModel.getOrderNumber().observe(this){
            when(it){
                is ApiResult.Success -> {
                    // Count shown on the first tab's badge
                    try {
                        // total must be set before the tabs are added, because bindDataToTab reads
                        // it when drawing the first tab; for example, "3" shows a badge with 3.
                        total = it.data!!.toInt()
                        fragmentPageAdapter.add(tabList)
                        tabAdapter?.add(tabList)
                    } catch (e: NumberFormatException) {
                        // If the count does not parse as an integer, toInt throws before the add
                        // calls, so total stays 0 and no tabs are added.
                        total = 0
                    }
                }
                is ApiResult.Error -> {
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
    }
}
