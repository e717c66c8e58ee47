/*
 * Smart plug settings screen built on the shared connected-device settings UI. It shows the
 * indicator-brightness and factory-reset rows and the third items section. When the plug is opened
 * from a parent scene, it hides the network, sharing, connection-mode, home and delete entries.
 * Values arrive through the SMART_PLUG_SETTINGS event and fill the brightness row. The
 * factory-reset dialog queues a write, and a matching DATA_SET_RESULT event closes this screen
 * together with the plug's home screen.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.activity

import android.content.Intent
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnSettingsActivityUI2
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceUpgradeActivityV2
import net.talritor.bluetticloud.ui.device_smart_plug.bean.SmartPlugSettingsBean
import net.talritor.lib_base.utils.AppManager
import unnamed.AnalyticsUtils

class SmartPlugSettingsActivity : BaseConnSettingsActivityUI2() {

    private var smartPlugSettings = SmartPlugSettingsBean()

    override fun initView() {
        super.initView()

        binding.kvvIndicatorBrightness.visibility = View.VISIBLE
        binding.containerItemsPart3.visibility = View.VISIBLE

        binding.kvvEmissionRate.visibility = View.GONE

        binding.itemFactoryReset.visibility = View.VISIBLE

        // Only parentSceneType 2 hides these rows; any other value, or a null deviceBean, leaves
        // them untouched.
        deviceBean?.apply {
            // smart plug opened as a child of a parent scene
            if (parentSceneType == 2) {
                binding.itemNetSetup.visibility = View.GONE
                binding.kvvShareMember.visibility = View.GONE
                binding.kvvConnMode.visibility = View.GONE
                binding.itemShowInHome.visibility = View.GONE
                binding.btnDelDevice.visibility = View.GONE
            }
        }

        itemsContainerLayoutVisible()

        // Brightness taps reach onClick below, which opens the range editor with type
        // indicatorBrightness.
        binding.kvvIndicatorBrightness.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()

        // Each settings push replaces the held bean and closes the loading dialog. Brightness is
        // shown as the raw indicatorLight value with a percent sign, so 40 becomes 40%.
        LiveEventBus.get("SMART_PLUG_SETTINGS", SmartPlugSettingsBean::class.java)
            .observe(this) {
                loadingDialog.close()
                smartPlugSettings = it
                binding.kvvIndicatorBrightness.setValue(
                    "${it.indicatorLight}%"
                )
            }
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java).observe(this) {
            // Only a successful result (result 1) for 0x396E ends this flow; that is the address
            // the factory-reset task below writes. Other addresses and failed results are ignored
            // here.
            if (it.addr == 0x396E && it.result == 1) {
                loadingDialog.close()
                // The plug's home screen is closed first, if it is open, so finishing this one
                // does not return the user to it.
                if (AppManager.getInstance().isActivityExist(SmartPlugHomeActivity::class.java)) {
                    AppManager.getInstance().finishActivity(SmartPlugHomeActivity::class.java)
                }
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This is applied on every resume, so it is set again whenever this screen returns to the
        // foreground.
        connMgr.timerScene = TimerScene.SMART_PLUG_INFO
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        when (v?.id) {
            binding.kvvIndicatorBrightness.id -> {
                addAnalyticsClickEvent("led_bright")
                startActivity(
                    Intent(
                        this,
                        SmartPlugRangeSettingActivity::class.java
                    ).putExtra("type", "indicatorBrightness")
                )
            }

            binding.itemUpgrade.id -> {
                addDeviceSettingsClickEvent("firmware_upgrade")
                // Upgrading is allowed only outside remote management, and only for internal
                // testers or the device owner; a null deviceBean counts as not the owner.
                startActivity(
                    Intent(this, DeviceUpgradeActivityV2::class.java).putExtra(
                        "device_bean",
                        deviceBean
                    ).putExtra(
                        "isAllowUpgrade",
                        connMgr.connScene != DeviceConnScene.REMOTE_MNG && (isInternalTester() || deviceBean?.isOwner == true)
                    )
                )
            }

            binding.itemFactoryReset.id -> {
                // The write is queued only after the user confirms. The screen closes later, when
                // the matching DATA_SET_RESULT arrives in initData.
                ShowDialogUtils.showCommonDialog(
                    this,
                    getString(R.string.device_factory_reset_tips3),
                    title = getString(R.string.device_factory_reset)
                ) {
                    //恢复出厂设置
                    addTaskItem(
                        ProtocolParse.commonSetTask(0x396E, 1),
                        true
                    )
                    addDeviceSettingsClickEvent("factory_reset")
                }


            }
        }
    }

    /**
     * Logs a set_device event with the chosen setting name under the setting key. Only the
     * brightness row uses it; the other items use addDeviceSettingsClickEvent.
     */
    private fun addAnalyticsClickEvent(settings: String) {
        AnalyticsUtils.logEvent("set_device") {
            putString("setting", settings)
        }
    }

}
