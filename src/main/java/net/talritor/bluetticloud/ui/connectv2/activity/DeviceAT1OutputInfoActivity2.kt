/*
 * Shows a device's output details on two pages, AC first and DC hub second, inside a ViewPager2
 * with swiping turned off, so the tab bar is the only way to change pages. initView inflates the
 * binding, builds the page adapter and adds the two tabs. It then sends each tab selection through
 * a check on connMgr.deviceDataV2.homeData, which decides whether the DC hub page may open. Tab
 * positions are used directly as page indexes, so the tab order must match the fragment list
 * order.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceAt1OutputInfoActivity2Binding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connectv2.fragment.AT1ACOutputInfoFragment
import net.talritor.bluetticloud.ui.connectv2.fragment.DchubOutputInfoFragment
import net.talritor.lib_base.base.BaseFragmentAdapter

class DeviceAT1OutputInfoActivity2 : BaseConnActivity(
    false,
) {
    private lateinit var binding: DeviceAt1OutputInfoActivity2Binding

    override fun initView() {
        super.initView()
        binding = DeviceAt1OutputInfoActivity2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // List order sets the page index, with 0 for AC and 1 for DC; the listener below treats
        // position 1 as the DC hub page.
        val mFragmentList = mutableListOf<Fragment>(
            AT1ACOutputInfoFragment(), DchubOutputInfoFragment()
        )
        val pageAdapter = BaseFragmentAdapter(mFragmentList, this)
        binding.viewPage2.adapter = pageAdapter
        binding.viewPage2.setCurrentItem(0)
        // With swiping off, every page change goes through onTabSelected and its online check.
        binding.viewPage2.isUserInputEnabled = false
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.AC)))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.DC)))
        // Tabs are only shown for models that can carry a DC hub
        binding.tabLayout.isVisible =
            connMgr.deviceModel in setOf(DeviceModel.AC380.realName, DeviceModel.AC_HUB.realName)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 1) {
                    val homeData = connMgr.deviceDataV2.homeData
                    val componentOnline = homeData?.componentOnline
                    // Missing home data or component status counts as offline; only dcHub == 1
                    // lets the DC page open.
                    if (homeData == null || componentOnline == null || componentOnline.dcHub != 1) {
                        // DC hub offline: stay on the current page and tell the user
                        binding.viewPage2.setCurrentItem(binding.viewPage2.currentItem, false)
                        // Re-highlights the tab of the page still shown, so tapping DC while on
                        // page 0 leaves tab 0 selected; this fires onTabSelected for tab 0, which
                        // just sets page 0 again.
                        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(binding.viewPage2.currentItem))
                        ShowDialogUtils.showCommonDialog(
                            context = this@DeviceAT1OutputInfoActivity2,
                            title = getString(R.string.device_no_dc_hub_online_tips),
                            positiveText = getString(R.string.common_reminder),
                            positiveMethod = {

                            },)
                        return
                    }
                }
                // Reached for the AC tab or when the hub is online; the tab position is used as
                // the page index.
                binding.viewPage2.setCurrentItem(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    override fun initData() {
        super.initData()
    }

}
