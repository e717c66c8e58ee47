/*
 * Advanced panel settings screen with two controls: a recovery-switch entry that opens a
 * single-switch editor, and a factory reset behind a confirmation dialog. Settings arrive through
 * "PANEL_SETTINGS_BASE" events, which replace the cached PanelBaseSettings and refresh the switch
 * label. onResume points the connection manager's timer at the scene of the same name and starts
 * the timer if it is idle.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DevicePanelSettingsAdvActivityBinding
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceSettingsSingleSwitchActivity
import net.talritor.bluetticloud.ui.connectv2.bean.PanelBaseSettings

class PanelSettingsAdvActivity : BaseConnActivity() {
    private lateinit var binding: DevicePanelSettingsAdvActivityBinding
    /**
     * Holds default values until the first event arrives. A click before then passes the default
     * sysSwitchRecovery to the editor.
     */
    private var panelBaseSettings: PanelBaseSettings = PanelBaseSettings()
    override fun initView() {
        super.initView()
        binding = DevicePanelSettingsAdvActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.kvvSysSwitchRecovery.setOnClickListener {
            DeviceSettingsSingleSwitchActivity.start(
                this,
                "system_switch_recovery",
                panelBaseSettings.sysSwitchRecovery
            )
            addDeviceSettingsClickEvent("save_main_switch_status")
        }
        binding.btnFactoryReset.setOnClickListener {
            ShowDialogUtils.showCommonDialog(this, message = getString(R.string.device_factory_setting_tips1)) {
                // 16404: factory reset register
                addTaskItem(connMgr.getSetTask(16404, 1), true)
                addDeviceSettingsClickEvent("factory_reset")
            }
        }
    }

    override fun initData() {
        super.initData()
        LiveEventBus.get("PANEL_SETTINGS_BASE", PanelBaseSettings::class.java)
            .observe(this) {
                loadingDialog.close()
                panelBaseSettings = it
                // Only 1 counts as enabled. Any other value shows as disabled.
                binding.kvvSysSwitchRecovery.setValue(if (it.sysSwitchRecovery == 1) getString(R.string.device_status_enabled) else getString(R.string.device_status_disabled))
            }
    }

    override fun onResume() {
        super.onResume()
        connMgr.setTimerScene(TimerScene.PANEL_SETTINGS_BASE)
        // The running check keeps a resume from starting the timer a second time.
        if(!connMgr.isTimerRunning){
            connMgr.startTimer()
        }
    }
}
