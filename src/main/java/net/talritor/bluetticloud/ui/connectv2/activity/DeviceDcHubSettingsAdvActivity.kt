/*
 * Shows the DC hub's advanced settings and turns taps into queued device writes. The latest
 * DCHUBSettings snapshot arrives over LiveEventBus and is kept in a field. Each event refreshes
 * the recovery switch and voltage views, and the click handlers read that field for their starting
 * values. Changing the voltage goes through four steps in order: a DC-enabled check, a level
 * picker, a safety disclaimer and a password check. onResume sets the timer scene and starts the
 * timer when it is not already running.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceDcHubSettingsAdvActivityBinding
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceSettingsSingleSwitchActivity
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.bean.DCHUBSettings
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSecurityPasswordInputDialog
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.CommonDisclaimerPopup
import net.talritor.lib_mqtt.utils.TotpUtils

/**
 * DC hub advanced settings
 */
class DeviceDcHubSettingsAdvActivity : BaseConnActivity() {
    /**
     * Inflated in initView; the observer registered in initData writes to its views, so initView
     * has to have run first.
     */
    private lateinit var binding: DeviceDcHubSettingsAdvActivityBinding
    /**
     * Holds default values until the first bus event, so taps made before then use the defaults.
     */
    private var dchubSettings: DCHUBSettings = DCHUBSettings()

    override fun initView() {
        super.initView()
        binding = DeviceDcHubSettingsAdvActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only the end image reacts to taps, not the whole row. The next screen receives the
        // current recovery value as its starting state.
        binding.itemPowerAutoCtrl.getEndImageView().setOnClickListener {
            DeviceSettingsSingleSwitchActivity.start(this, "system_switch_recovery", dchubSettings.switchRecoveryEnable)
            addDeviceSettingsClickEvent("save_main_switch_status")
        }
        binding.kvvVoltagePlatform.setOnClickListener {
            // While dcEnable is 1 the voltage cannot be changed; a reminder dialog is shown and
            // the handler returns before any picker opens.
            if (dchubSettings.dcEnable == 1) {
                ShowDialogUtils.showCommonDialog(
                    this,
                    message = getString(R.string.device_system_switch_close_to_set_tips),
                    title = getString(R.string.common_reminder),
                    positiveText = getString(R.string.common_got_it),
                    showNegativeButton = false,
                    positiveMethod = {}
                )

                return@setOnClickListener
            }
            // The picker is preselected with the current dcVoltageSet and passes the chosen level
            // on to the disclaimer.
            DeviceViewUtils.showVoltLevelSelectDialog(this, dchubSettings.dcVoltageSet) { voltLevel ->
                CommonDisclaimerPopup(
                    this,
                    content = getString(R.string.device_safety_disclaimer_content),
                    callBack = { isAgree ->
                        if (isAgree) {
                            DeviceSecurityPasswordInputDialog(this) {
                                // The entry is accepted if it equals either the stored security
                                // password or an HOTP code generated from model plus serial with
                                // the serial as second argument.
                                val manufactureSetParams =
                                    connMgr.getDeviceFunc().invAdvSettingsParams
                                val pwd =
                                    manufactureSetParams?.securityPassword
                                val dynamicPassword = TotpUtils.generateHotp(
                                    connMgr.getDeviceModel() + connMgr.getDeviceSn(),
                                    connMgr.getDeviceSn()
                                )
                                if (it != pwd && dynamicPassword != it) {
                                    XToastUtils.show(
                                        this,
                                        getString(R.string.device_login_password_error)
                                    )
                                    // On a mismatch nothing is queued and the settings-password
                                    // flag stays as it was.
                                    return@DeviceSecurityPasswordInputDialog
                                }
                                // The flag is set before the write task is queued.
                                connMgr.setSettingsPasswordInput(true)
                                // The level is shifted into the high byte, so level 2 is sent as
                                // 0x0200.
                                addTaskItem(connMgr.getSetTask(0x3D86, (voltLevel shl 8)), true)
                            }.show()
                        }
                    }
                ).show()
            }

        }
        // Writes 0x10 to the same 0x3D86 address used for the voltage, but only after the user
        // confirms the dialog.
        binding.btnFactoryReset.setOnClickListener {
            ShowDialogUtils.showCommonDialog(
                this,
                title = getString(R.string.device_factory_setting_tips1),
                positiveMethod = {
                    addTaskItem(connMgr.getSetTask(0x3D86, 0x10), true)
                    addDeviceSettingsClickEvent("factory_reset")
                }
            )
        }
    }

    override fun initData() {
        super.initData()
        // The observer is tied to this activity's lifecycle.
        LiveEventBus.get("DC_HUB_SETTINGS", DCHUBSettings::class.java)
            .observe(this) {
                // Every event closes the loading dialog, whatever its content.
                loadingDialog.close()
                dchubSettings = it
                binding.itemPowerAutoCtrl.setSelected(dchubSettings.switchRecoveryEnable == 1)
                binding.kvvVoltagePlatform.setValue(
                    when(dchubSettings.dcVoltageSet){
                        1 -> "12V"
                        2 -> "24V"
                        else ->"--"
                    }
                )
            }
    }

    override fun onResume() {
        super.onResume()
        // The scene is set on every resume, even when the timer is already running and is left as
        // it is.
        connMgr.setTimerScene(TimerScene.DC_HUB)
        if (!connMgr.isTimerRunning()) {
            connMgr.startTimer()
        }
    }
}
