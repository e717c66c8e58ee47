/*
 * Hosts the RV setup flow, battery settings then parameter settings, inside a navigation fragment
 * container. The isConfigInit extra chooses between two entries: the guided first-time flow with a
 * two-step indicator, or a direct entry that can start on the parameter page. Whether
 * DeviceConnHomeActivityV2 is already open decides three things: whether the back button shows,
 * where back leads, and whether Bluetooth is dropped on destroy. Fragments call setStep to move
 * the indicator and retitle the bar, so it is only usable after initView has set binding.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceRvConfigCreateActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.device.view.StepData
import net.talritor.lib_base.utils.AppManager

/**
 * @description: RV配置启动流程Activity，电池设置及参数设置逻辑根节点
 *
 */
class DeviceRVConfigCreateActivity : BaseConnActivity(false) {

    private lateinit var binding: DeviceRvConfigCreateActivityBinding

    //是否是初始化配置流程进入，是则显示步骤引导
    private val isConfigInit: Boolean by lazy {
        // A missing extra counts as true, so callers must pass false explicitly to skip the step
        // guide.
        intent.getBooleanExtra("isConfigInit", true)
    }

    //是否是跳转已配置设备Home页进入，已配置设备Home页进入则参数设置页不隐藏返回按钮
    private val isFromHomePage: Boolean by lazy {
        // Lazy, so it is read once on first use in initView and reflects the activity stack at
        // that moment only.
        AppManager.getInstance().isActivityExist(DeviceConnHomeActivityV2::class.java)
    }

    override fun initView() {
        super.initView()
        // Pans the window instead of resizing it, so a focused input stays visible above the soft
        // keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = DeviceRvConfigCreateActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (isConfigInit) {
            binding.stepView.apply {
                visibility = View.VISIBLE
                setList(
                    mutableListOf(
                        StepData(getString(R.string.device_battery_settings), "1"),
                        StepData(getString(R.string.device_params_settings), "2")
                    )
                )
            }
        } else {
            // Only the "pv2Set" value rebuilds the graph; any other or missing value keeps the
            // graph's default start page.
            if (intent.getStringExtra("pageTo") == "pv2Set") {
                val navController =
                    binding.fragmentContainer.getFragment<Fragment>().findNavController()
                val navGraph = navController.navInflater.inflate(R.navigation.nav_device_rv_config)
                // The start page is set before the graph is assigned, because assigning the graph
                // navigates straight to its start.
                navGraph.setStartDestination(R.id.rvConfigParamsSettingsFrag)
                navController.graph = navGraph
            }
        }

        //左上角返回按钮处理，非初始化流程进入或从Home页中进入则显示，否则隐藏
        binding.titleBar.leftView.apply {
            // For example, isConfigInit true with isFromHomePage false gives GONE; every other
            // combination shows the button.
            visibility = if (isConfigInit && !isFromHomePage) View.GONE else View.VISIBLE
            setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }

        // Because this callback is always enabled, back never pops fragments inside the nav graph
        // and always ends the activity. Only the first-time flow opened outside the home page goes
        // to the device list first.
        onBackPressedDispatcher.addCallback {
            if (!isConfigInit) {
                finish()
            } else {
                if (!isFromHomePage) {
                    startActivity(
                        Intent(
                            this@DeviceRVConfigCreateActivity,
                            DeviceListActivityV2::class.java
                        )
                    )
                    finish()
                } else {
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same condition that hides the back button and sends back to the device list.
        if (isConfigInit && !isFromHomePage) {
            //初始化流程进入且不是从home页进入时，需要断开蓝牙
            ConnectManager.getInstance(this)?.takeIf { it.isBluetoothConnected }?.bleManager?.disConnection()
        }
    }

    /**
     * The step is passed to the indicator unchanged, and a null or empty title leaves the current
     * title in place.
     */
    fun setStep(step: Int, title: String? = null): Unit = binding.run {
        stepView.setStep(step)
        title?.takeIf { it.isNotEmpty() }?.let { titleBar.setTitle(it) }
    }
}
