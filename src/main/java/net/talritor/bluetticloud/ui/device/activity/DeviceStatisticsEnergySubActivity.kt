/*
 * Shows a device's energy statistics in a screen with two modes: a tabbed pager of energy charts
 * (day, month, year and a longer span) and a single power/SOC chart panel, switched by two
 * buttons. The launch extras decide which of these controls exist and which mode opens first.
 * initView builds every pager fragment up front, adds the power/SOC fragment, wires the buttons,
 * and then clicks one button itself to pick the starting mode. Configuration changes are passed on
 * to whichever chart fragment is visible, and in landscape the title bar, top layout, tabs and
 * status bar are hidden.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.ActivityDeviceStatisticsEnergyPowerBinding
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.device.fragment.DeviceEnergyFragment
import net.talritor.bluetticloud.ui.device.fragment.DevicePowerSocFragment
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_base.utils.getThemeAttr
import unnamed.AnalyticsUtils

class DeviceStatisticsEnergySubActivity : DeviceDataStatisticsBaseActivity() {
    private lateinit var binding: ActivityDeviceStatisticsEnergyPowerBinding
    private lateinit var powerSocFragment: DevicePowerSocFragment
    /**
     * The four flags are read from the launch intent on first access, so their keys must match the
     * ones written in start; a missing extra reads as false.
     */
    private val showEnergyView: Boolean by lazy { intent.getBooleanExtra("showEnergyView",false) }
    private val showPowerView: Boolean by lazy { intent.getBooleanExtra("showPowerView",false) }
    private val showSocView: Boolean by lazy { intent.getBooleanExtra("showSocView",false) }
    private val showEnergyModel: Boolean by lazy { intent.getBooleanExtra("showEnergyModel",false) }

    companion object {
        /**
         * showEnergyModel has no default, so every caller must say which mode opens first;
         * typeFlag defaults to "pv".
         */
        fun start(context: Context,deviceSn:String?,deviceSnList:Array<String>?=null,typeFlag:String = "pv",sceneType:Int =0,showEnergyView: Boolean = false,showPowerView: Boolean = false,showSocView: Boolean = false,showEnergyModel: Boolean) {
            context.startActivity(Intent(context, DeviceStatisticsEnergySubActivity::class.java)
                .putExtra("sceneType",sceneType)
                .putExtra("deviceSn",deviceSn)
                .putExtra("deviceSnList",deviceSnList)
                .putExtra("typeFlag",typeFlag)
                .putExtra("showEnergyView",showEnergyView)
                .putExtra("showPowerView",showPowerView)
                .putExtra("showSocView",showSocView)
                .putExtra("showEnergyModel",showEnergyModel)
            )
        }
    }

    override fun initView() {
        super.initView()
        binding = ActivityDeviceStatisticsEnergyPowerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadingDialog.close()
        // The mode switch is kept only when the energy view and at least one of power or SOC are
        // enabled. For example, showEnergyView=true with showPowerView=false and showSocView=true
        // keeps the buttons, and the next line labels the power button "SOC".
        if(!showEnergyView || (!showPowerView && !showSocView)){
            binding.powerFragment.visibility = View.GONE
            binding.btnEnergy.visibility = View.GONE
            binding.btnPower.visibility = View.GONE
        }
        binding.btnPower.text = if(!showPowerView && showSocView) "SOC" else getString(R.string.device_power)
        // Only remote management shows the clear action, which opens the bit-flag selection popup.
        if(connMgr.connScene == DeviceConnScene.REMOTE_MNG){
            binding.titleBar.setRightIcon(getThemeAttr(this,R.attr.tool_bar_ic_clear).resourceId)
            binding.titleBar.rightView.setOnClickListener {
                showClearEnergyDialog()
            }
        }

        // 便携式储能才有帮助提示
        if (DeviceConnUtil.getDeviceFunc(deviceModel).deviceCategory == DeviceCategory.PORTABLE_POWER){
            binding.titleBar.setRightIcon(getThemeAttr(this, R.attr.tool_bar_ic_help).resourceId)
            binding.titleBar.rightView.setOnClickListener {
                ShowDialogUtils.showCommonDialog(
                    this,
                    getString(R.string.device_data_auth_caption),
                    title = getString(R.string.common_reminder),
                    positiveText = getString(R.string.common_got_it),
                    messageGravity = Gravity.START
                ) { }
            }
        }

        val dateList = arrayListOf<String>(
            getString(R.string.day),
            getString(R.string.month),
            getString(R.string.year),
            getString(R.string.now)
        )

        for (i in dateList.indices) {
            // Each fragment is created here, with the flag for its tab position, and the adapter
            // below hands out these same instances instead of building new ones.
            fragments.add(DeviceEnergyFragment.newInstance(deviceSn,typeFlag,deviceSnList,sceneType,getCurrentFlag(i)))
        }
        binding.viewPage2.adapter = object :
            FragmentStateAdapter(supportFragmentManager, lifecycle) {

            override fun getItemCount(): Int {
                return dateList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }

        binding.tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
            }

            override fun onTabUnselected(tab: Tab?) {
            }

            // Tapping the tab that is already selected reloads that page's statistics with the
            // same period flag.
            override fun onTabReselected(tab: Tab?) {
                tab?.let {
                    (fragments[it.position] as DeviceEnergyFragment).statisticsInfo(getCurrentFlag(it.position))
                }
            }
        })
        val strategy = object : TabConfigurationStrategy {
            override fun onConfigureTab(tab: Tab, position: Int) {
                tab.text = dateList[position]
                // Returning true consumes the long press, so the tab's default long-click handling
                // never runs.
                tab.view.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(p0: View?): Boolean {
                        return true
                    }
                })
            }
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPage2, strategy).attach()
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            // 获取AppBarLayout的可滚动范围
            val totalScrollRange = appBarLayout.totalScrollRange
            // This is the absolute pixel offset, not a percentage. With a scroll range of 300 and
            // an offset of -300, 300 >= 300, so horizontal swiping is turned off while the app bar
            // is fully collapsed and turned back on as soon as it expands.
            val scrollPercentage = Math.abs(verticalOffset)
            // 如果偏移量的绝对值达到AppBarLayout的可滚动范围，则表示已经完全收缩
            if (scrollPercentage >= totalScrollRange) {
                binding.viewPage2.isUserInputEnabled = false
                Log.d("AppBarLayout", "AppBarLayout is fully collapsed")
            } else {
                binding.viewPage2.isUserInputEnabled = true
            }
        }

        supportFragmentManager.beginTransaction().apply {
            // This must be assigned before the mode-selection click at the end of initView,
            // because the power button's listener uses this lateinit fragment.
            powerSocFragment = DevicePowerSocFragment.newInstance(deviceSn,deviceSnList,intent.getStringExtra("typeFlag")?.toString() ?: "null",sceneType,showPowerView,showSocView, showEnergyModel)
            this.add(R.id.power_fragment, powerSocFragment)
            commit()
        }
        binding.btnEnergy.setOnClickListener {
            binding.viewPage2.visibility = View.VISIBLE
            binding.tabLayout.visibility = View.VISIBLE
            binding.powerFragment.visibility = View.GONE

            binding.btnEnergy.apply {
                setTextColor(getThemeAttr(this@DeviceStatisticsEnergySubActivity, R.attr.app_color_primary).data)
                background = ContextCompat.getDrawable(this@DeviceStatisticsEnergySubActivity, R.drawable.device_energy_tab_select)
            }
            binding.btnPower.apply {
                setTextColor(getThemeAttr(this@DeviceStatisticsEnergySubActivity, R.attr.app_textColor_secondary).data)
                background = ContextCompat.getDrawable(this@DeviceStatisticsEnergySubActivity, R.drawable.bg_layout_card_round)
            }
            AnalyticsUtils.logEvent("click_energy")
        }
        binding.btnPower.setOnClickListener {
            binding.viewPage2.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
            binding.powerFragment.visibility = View.VISIBLE
            // The second argument is false on the first show and true on every later one. That
            // first show may be the automatic click at the end of initView.
            powerSocFragment.dealChartData(false,!powerSocFragmentFirstVisible)
            powerSocFragmentFirstVisible = false
            binding.btnPower.apply {
                setTextColor(getThemeAttr(this@DeviceStatisticsEnergySubActivity, R.attr.app_color_primary).data)
                background = ContextCompat.getDrawable(this@DeviceStatisticsEnergySubActivity, R.drawable.device_energy_tab_select)
            }

            binding.btnEnergy.apply {
                setTextColor(getThemeAttr(this@DeviceStatisticsEnergySubActivity, R.attr.app_textColor_secondary).data)
                background = ContextCompat.getDrawable(this@DeviceStatisticsEnergySubActivity, R.drawable.bg_layout_card_round)
            }
            AnalyticsUtils.logEvent("click_power")
        }
        // This chooses the starting mode by running the same click handlers a user tap would,
        // which also sets the button colours and logs the analytics event.
        if(showEnergyModel){
            binding.btnEnergy.callOnClick()
        }else {
            binding.btnPower.callOnClick()
        }
    }

    /**
     * This exposes the view binding to other code. Reading it before initView has run throws,
     * because binding is lateinit.
     */
    val parentRootView
        get() = binding

    /**
     * This is filled once in initView with one DeviceEnergyFragment per tab, so the index matches
     * the tab and pager position.
     */
    val fragments = ArrayList<Fragment>()

    /**
     * This stays true until the power panel is first shown, and controls the second argument
     * passed to dealChartData.
     */
    private var powerSocFragmentFirstVisible = true

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Both chart fragments are lateinit or filled in initView, so this handler relies on
        // initView having already run.
        if(powerSocFragment.isVisible){
            powerSocFragment.onFragmentConfigurationChanged(newConfig)
        }
        // Only the pager's current page is told about the change. Casting is safe here because the
        // list holds only DeviceEnergyFragment instances.
        val fragment:DeviceEnergyFragment = fragments[binding.viewPage2.currentItem] as DeviceEnergyFragment
        if (fragment.isVisible) {
            fragment.onFragmentConfigurationChanged(newConfig)
        }

        // 判断横竖屏
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            binding.titleBar.visibility = View.GONE
            binding.topLayout.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
            // 沉浸式状态栏实现横屏的方法
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        } else {
            binding.titleBar.visibility = View.VISIBLE
            binding.topLayout.visibility = View.VISIBLE
            // In portrait the tabs come back only when the energy pager is the active mode,
            // matching the button handlers.
            binding.tabLayout.visibility = if (binding.powerFragment.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.show(WindowInsets.Type.statusBars())
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    private fun showClearEnergyDialog() {
        val list = mutableListOf<SelectTextBean>(
            SelectTextBean(value = 2, showName = getString(R.string.device_power_load_consumption)),
            SelectTextBean(value = 3, showName = getString(R.string.device_power_pv)),
            SelectTextBean(value = 4, showName = getString(R.string.device_power_grid_consumption)),
            SelectTextBean(value = 5, showName = getString(R.string.device_power_feed_to_grid))
        )
        BottomSelectPopup(this, titleText = getString(R.string.clear), options = list) {
            // 按位写入所选的清除项
            (list[it].value)?.let { value ->
                connMgr.addTaskItem(connMgr.getSetTask(2006,1 shl value))
            }
        }.show()
    }

    /**
     * This maps tab positions 0 to 3 to the DAY, MONTH, YEAR and NEAR_SIX_YEAR values, in the same
     * order as dateList. Any other position falls back to DAY.
     */
    private fun getCurrentFlag(pos:Int):Int{
        return when(pos){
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
            else -> Date.DAY.value
        }
    }
}
