/*
 * Hosts the installer's main screen: a ViewPager2 holding an overview page and a power-station
 * list page, kept in step with a bottom navigation bar. Swiping a page sets the selected tab, and
 * tapping a tab sets the current page. The header's right button opens the station list in search
 * mode inside a container activity. Other screens drive the station page through
 * changeToPowerStationPage and setTypeDate, which cast the second fragment, so the order of
 * mFragments must stay fixed.
 */
package net.talritor.bluetticloud.ui.installer.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityInstallerMainBinding
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.installer.vm.InstallerViewModel
import net.talritor.bluetticloud.ui.main.MainMenuViewPageAdapter

class InstallerMainActivity : BaseCommonActivity<InstallerViewModel, ActivityInstallerMainBinding>() {

    private val mFragments = mutableListOf<Fragment>(
        OverviewFragment(),
        PowerStationListFragment().apply {
            arguments = bundleOf(PowerStationListFragment.ACTION to PowerStationListFragment.STATION)
        }
    )

    override fun getLayoutResId(): Int {
        return R.layout.activity_installer_main
    }

    override fun initPageData() {

    }

    override fun initPageView() {
        mViewBinding.headTopView.rightView.setOnClickListener {
            startContainerActivity(
                PowerStationListFragment::class.java.canonicalName,
                bundleOf(PowerStationListFragment.ACTION to PowerStationListFragment.SEARCH)
            )
        }
        val adapter = MainMenuViewPageAdapter(mFragments, this)
        mViewBinding.mainViewpager.apply {
            // Keeps both pages alive off screen, so switching tabs does not recreate them.
            offscreenPageLimit = 2
            setAdapter(adapter)
        }
        //切换
        mViewBinding.mainViewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Any position above 1 falls back to the overview tab.
                mViewBinding.mainBottomNavView.selectedItemId = when (position) {
                    0 -> R.id.overview
                    1 -> R.id.power_station
                    else -> R.id.overview
                }
            }
        })
        //底部tab栏
        mViewBinding.mainBottomNavView.itemIconTintList = null
        mViewBinding.mainBottomNavView.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.overview -> {
                    mViewBinding.mainViewpager.currentItem = 0
                }
                R.id.power_station -> {
                    mViewBinding.mainViewpager.currentItem = 1
                }
                R.id.map -> {
                    mViewBinding.mainViewpager.currentItem = 2
                }
            }
            // Returning true lets the tapped item show as selected.
            true
        }
    }

    /**
     * Shows the station page and asks it to reload for the given status.
     */
    fun changeToPowerStationPage(deviceStatus :Int){
        mViewBinding.mainViewpager.currentItem = 1
        (mFragments[1] as PowerStationListFragment).refreshDateByType(deviceStatus)
    }

    /**
     * Passes the status label and a mutable copy of the options to the station page.
     */
    fun setTypeDate(showStatusType: String, typeList: List<SelectTextBean>) {
        (mFragments[1] as PowerStationListFragment).updateItemTypeTextAndList(showStatusType,typeList.toMutableList())
    }
}
