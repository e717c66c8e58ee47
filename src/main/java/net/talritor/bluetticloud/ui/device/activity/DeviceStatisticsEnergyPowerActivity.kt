/*
 * Shows a device's statistics in two switchable sections: a tabbed pager of energy fragments
 * covering day, month, year and a near-six-year range, and one power/SOC fragment held in its own
 * container. Boolean intent extras decide whether the two toggle buttons and the power container
 * appear, and they are passed on to the fragments and to the sub-activity. initView builds the
 * pager, tabs, power fragment and button handlers. onConfigurationChanged later forwards rotation
 * to whichever fragments are visible and hides the title bar, top layout and tabs in landscape.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.abs
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.ActivityDeviceStatisticsEnergyPowerBinding
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.device.fragment.DeviceEnergyFragment
import net.talritor.bluetticloud.ui.device.fragment.DevicePowerSocFragment
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_base.utils.getThemeAttr
import unnamed.AnalyticsUtils

class DeviceStatisticsEnergyPowerActivity : DeviceDataStatisticsBaseActivity() {

    /**
     * Assigned in initView; getParentRootView or onConfigurationChanged before that throws because
     * the property is lateinit.
     */
    private lateinit var binding: ActivityDeviceStatisticsEnergyPowerBinding
    /**
     * Created and attached once in initView, then only shown or hidden through its container, so
     * the same instance keeps its state across button toggles.
     */
    private lateinit var powerSocFragment: DevicePowerSocFragment

    /**
     * Lazy, so the extra is read on first use rather than while the activity is being constructed;
     * a missing extra reads as false.
     */
    private val showEnergyView by lazy {
        intent.getBooleanExtra("showEnergyView", false)
    }

    private val showPowerView by lazy {
        intent.getBooleanExtra("showPowerView", false)
    }
    private val showSocView by lazy {
        intent.getBooleanExtra("showSocView", false)
    }

    /**
     * Filled in initView with one DeviceEnergyFragment per tab, in tab order, so an index here
     * equals a tab and pager position; the reselect listener and onConfigurationChanged cast
     * entries back by that index.
     */
    val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Exposes the binding to other code; only valid once initView has run.
     */
    fun getParentRootView() = binding

    companion object {
        /**
         * Packs every argument into intent extras; the three show flags come back through the lazy
         * properties above under the same keys.
         */
        fun start(
            context: Context,
            deviceSn: String?,
            deviceSnList: Array<String>? = null,
            typeFlag: String = "pv",
            sceneType: Int = 0,
            showEnergyView: Boolean = false,
            showPowerView: Boolean = false,
            showSocView: Boolean = false
        ) {
            context.startActivity(Intent(context, DeviceStatisticsEnergyPowerActivity::class.java)
                .putExtra("sceneType", sceneType)
                .putExtra("deviceSn", deviceSn)
                .putExtra("deviceSnList", deviceSnList)
                .putExtra("typeFlag", typeFlag)
                .putExtra("showEnergyView", showEnergyView)
                .putExtra("showPowerView", showPowerView)
                .putExtra("showSocView", showSocView))
        }
    }

    override fun initView() {
        super.initView()
        binding = ActivityDeviceStatisticsEnergyPowerBinding.inflate(layoutInflater)

        setContentView(binding.root)
        loadingDialog.close()

        // The toggle buttons and power container stay only when the energy view is on and at least
        // one of power or SOC is on; with showEnergyView true but both others false, all three are
        // hidden.
        if (!showEnergyView || (!showPowerView && !showSocView)) {
            binding.powerFragment.visibility = View.GONE
            binding.btnEnergy.visibility = View.GONE
            binding.btnPower.visibility = View.GONE
        }
        // Power wins over SOC for the button label; when neither flag is set the label still falls
        // back to the power string.
        binding.btnPower.text = if (showPowerView) getString(R.string.device_power) else if (showSocView) "SOC" else getString(R.string.device_power)

        // In the remote-management scene the right icon clears statistics through
        // showClearEnergyDialog; in every other scene it opens an explanatory reminder instead.
        if (connMgr.getConnScene() == DeviceConnScene.REMOTE_MNG) {
            binding.titleBar.setRightIcon(this.getThemeAttr(R.attr.tool_bar_ic_clear).resourceId)
            binding.titleBar.rightView.setOnClickListener {
                showClearEnergyDialog()
            }
        } else {
            binding.titleBar.setRightIcon(this.getThemeAttr(R.attr.tool_bar_ic_help).resourceId)
            binding.titleBar.rightView.setOnClickListener {
                // Protocol versions below 2000 get the caption unchanged; newer ones get it
                // through convertTipString, which drops its second line.
                ShowDialogUtils.showCommonDialog(this, message = if (connMgr.getProtocolVer() < 2000) {
                    getString(R.string.device_data_auth_caption)
                } else {
                    convertTipString(getString(R.string.device_data_auth_caption))
                }, titleGravity = Gravity.START, title = getString(R.string.common_reminder),
                    positiveText = getString(R.string.common_got_it), showNegativeButton = false) {}
            }
        }

        val titles = arrayOf(
            getString(R.string.day),
            getString(R.string.month),
            getString(R.string.year),
            getString(R.string.now),
        )
        // The four titles fix the tab count: the loop below, the adapter's item count and
        // getCurrentFlag all rely on these same indices.
        val list = arrayListOf(*titles)
        for (i in list.indices) {
            fragments.add(
                DeviceEnergyFragment.newInstance(
                    deviceSn,
                    typeFlag,
                    deviceSnList,
                    sceneType,
                    getCurrentFlag(i)
                )
            )
        }

        // createFragment hands back the prebuilt instances instead of new ones, so the objects the
        // pager shows are the ones in fragments that the listeners cast and call.
        binding.viewPage2.adapter =
            object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return list.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }
            }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Tapping the already-selected tab asks that fragment to reload statistics for the
            // same range flag it was created with.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.apply {
                    (fragments[this.position] as DeviceEnergyFragment).statisticsInfo(
                        getCurrentFlag(this.position)
                    )
                }
            }

        })

        TabLayoutMediator(
            binding.tabLayout, binding.viewPage2
        ) { tab, position ->
            tab.text = list[position]
            // Returning true consumes the long press, so the tab takes no other long-click action.
            tab.view.setOnLongClickListener {
                return@setOnLongClickListener true
            }
        }.attach()
        // verticalOffset is zero when expanded and grows negative while collapsing, hence abs;
        // with a scroll range of 300, an offset of -300 locks horizontal paging and -120 unlocks
        // it. A zero scroll range keeps paging locked, since 0 >= 0.
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            // Calculate total scroll range and actual offset
            val totalScrollRange = appBarLayout.totalScrollRange
            val offset = abs(verticalOffset)
            if (offset >= totalScrollRange) {
                // AppBarLayout is fully collapsed
                binding.viewPage2.isUserInputEnabled = false
                Log.d("AppBarLayout", "AppBarLayout is fully collapsed")
            } else {
                binding.viewPage2.isUserInputEnabled = true
            }
        }

        // Added once into the power_fragment container; visibility toggles below never remove it.
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        powerSocFragment = DevicePowerSocFragment.newInstance(
            deviceSn,
            deviceSnList,
            typeFlag,
            sceneType,
            showPowerView,
            showSocView
        )
        transaction.add(R.id.power_fragment, powerSocFragment as Fragment)
        transaction.commit()
        // Shows the energy pager and tabs, hides the power container and moves the selected
        // styling onto this button.
        binding.btnEnergy.setOnClickListener {
            binding.viewPage2.visibility = View.VISIBLE
            binding.tabLayout.visibility = View.VISIBLE
            binding.powerFragment.visibility = View.GONE
            binding.btnEnergy.setTextColor(this.getThemeAttr(R.attr.app_color_primary).data)
            binding.btnEnergy.background = ContextCompat.getDrawable(
                this, R.drawable.device_energy_tab_select
            )
            binding.btnPower.setTextColor(this.getThemeAttr(R.attr.app_textColor_secondary).data)
            binding.btnPower.background = ContextCompat.getDrawable(
                this, R.drawable.bg_layout_card_round
            )
            AnalyticsUtils.logEvent("click_energy")
        }
        binding.btnPower.setOnClickListener {
            binding.viewPage2.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
            binding.powerFragment.visibility = View.VISIBLE
            // The first switch passes reDraw false and later switches pass true, tracked by
            // powerSocFragmentFirstVisible.
            powerSocFragment.dealChartData(reDraw = !powerSocFragmentFirstVisible)
            powerSocFragmentFirstVisible = false
            binding.btnPower.setTextColor(this.getThemeAttr(R.attr.app_color_primary).data)
            binding.btnPower.background = ContextCompat.getDrawable(
                this, R.drawable.device_energy_tab_select
            )
            binding.btnEnergy.setTextColor(this.getThemeAttr(R.attr.app_textColor_secondary).data)
            binding.btnEnergy.background = ContextCompat.getDrawable(
                this, R.drawable.bg_layout_card_round
            )
            AnalyticsUtils.logEvent("click_power")
        }
    }

    /**
     * Starts true and is cleared on the first power-button click.
     */
    private var powerSocFragmentFirstVisible = true

    // Respond to configuration changes
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation is forwarded only to fragments currently visible: the power fragment and the
        // energy fragment at the pager's current item.
        if (powerSocFragment.isVisible) {
            powerSocFragment.onFragmentConfigurationChanged(newConfig)
        }
        (fragments[binding.viewPage2.currentItem] as DeviceEnergyFragment).apply {
            if (this.isVisible) {
                this.onFragmentConfigurationChanged(newConfig)
            }
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape mode: Full-screen the chart
            binding.titleBar.visibility = View.GONE
            binding.topLayout.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // 使用 WindowInsetsController（API 30+）
                window.insetsController?.hide(android.view.WindowInsets.Type.statusBars())
            } else {
                // 使用弃用的方法（API 29 及以下）
                @Suppress("DEPRECATION") window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        } else {
            // Portrait mode: Restore the UI elements
            binding.titleBar.visibility = View.VISIBLE
            binding.topLayout.visibility = View.VISIBLE
            // Tabs come back in portrait only when the power container is hidden, so the section
            // chosen with the buttons survives rotation.
            binding.tabLayout.visibility =
                if (binding.powerFragment.visibility != View.VISIBLE) View.VISIBLE else View.GONE

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // 使用 WindowInsetsController（API 30+）
                window.insetsController?.show(android.view.WindowInsets.Type.statusBars())
            } else {
                // 使用弃用的方法（API 29 及以下）
                @Suppress("DEPRECATION") window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    /**
     * 清除能量统计数据
     */
    private fun showClearEnergyDialog() {
        // Each option carries a numeric value from 2 to 5 that becomes a bit position when the
        // selection is sent.
        val items = mutableListOf<SelectTextBean>(
            SelectTextBean(
                showName = getString(R.string.device_power_load_consumption),
                value = 2
            ),
            SelectTextBean(
                showName = getString(R.string.device_power_pv),
                value = 3
            ),
            SelectTextBean(
                showName = getString(R.string.device_power_grid_consumption),
                value = 4
            ),
            SelectTextBean(
                showName = getString(R.string.device_power_feed_to_grid),
                value = 5
            ),
        )
        BottomSelectPopup(
            activity = this,
            titleText = getString(R.string.clear),
            options = items
        ) { select ->
            items[select].value?.apply {
                // The chosen index picks an item, and 1 shl value turns it into a single-bit mask,
                // so PV (3) gives 8 and grid consumption (4) gives 16; the mask is queued as a set
                // task with 2006. An item with a null value sends nothing.
                connMgr.addTaskItem(connMgr.getSetTask(2006, 1 shl this))
            }
        }.show()
    }


    /**
     * Maps a tab index to a Date entry's value, with indices 0 to 3 giving DAY, MONTH, YEAR and
     * NEAR_SIX_YEAR; any other index falls back to DAY instead of failing.
     */
    private fun getCurrentFlag(pos: Int): Int {
        return when (pos) {
            0 -> {
                Date.DAY.value
            }

            1 -> {
                Date.MONTH.value
            }

            2 -> {
                Date.YEAR.value
            }

            3 -> {
                Date.NEAR_SIX_YEAR.value
            }

            else -> {
                Date.DAY.value
            }
        }
    }

    /**
     * Passes this screen's device and flags along with whether the energy pager is currently
     * visible, letting the sub-activity know which section was showing.
     */
    fun startToDeviceStatisticsEnergySubActivity(typeFlag: String) {
        DeviceStatisticsEnergySubActivity.start(
            this,
            deviceSn,
            deviceSnList,
            typeFlag,
            sceneType,
            showEnergyView,
            showPowerView,
            showSocView,
            binding.viewPage2.visibility == View.VISIBLE,

            )
    }

    /**
     * Splits on newlines, drops the line at index 1 and, on any remaining line that begins with 3
     * after trimming, replaces every 3 with 2. So "1. a\n2. b\n3. c" becomes "1. a\n2. c", and a
     * single-line hint passes through with only that renumbering. Since the replace is global
     * within the line, other 3s in it change too.
     */
    private fun convertTipString(originalHint: String): String {
        var hint = originalHint
        hint = hint.split("\n").filterIndexed { index, _ -> index != 1 }.map {
            if (it.trim().startsWith("3")) {
                it.replace("3", "2")
            } else {
                it
            }
        }.joinToString(separator = "\n")
        return hint
    }

}
