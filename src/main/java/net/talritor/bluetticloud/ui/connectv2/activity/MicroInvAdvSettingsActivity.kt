/*
 * Shows and edits a micro-inverter's advanced settings over the connection inherited from
 * BaseConnActivity. initView inflates the layout and hides the discharge-power row and the restore
 * button unless the connected model, and for the row also the scene type and protocol version,
 * allow them. initData sets the timer scene and observes the "MICRO_INV_ADV_SETTINGS" bus event.
 * That event closes the loading dialog and refreshes both the stored settings and the displayed
 * value. Clicks either queue a write task through connMgr, open the certificate screen read-only,
 * or ask for confirmation before a restore.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.MicroInvAdvSettingsActivityBinding
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.bean.MicroInvAdvSettings
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.ktxRunOnUiDelay
import kotlin.math.min

class MicroInvAdvSettingsActivity : BaseConnActivity(), View.OnClickListener {

    private lateinit var binding: MicroInvAdvSettingsActivityBinding

    /**
     * Read lazily from the intent on first use. If the extra is absent this is null, so both
     * sceneType checks fail and the discharge-power row stays hidden.
     */
    private val deviceBean: DeviceBean? by lazy {
        intent.getParcelableExtra("device_bean")
    }

    /**
     * Holds defaults until the first bus event replaces it, so the edit dialog is prefilled from
     * defaults before any data arrives.
     */
    private var microInvAdvSettings = MicroInvAdvSettings()

    override fun initView() {
        super.initView()
        binding = MicroInvAdvSettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // All three conditions must hold: sceneType 1, model "D100S" and protocolVer 2006 still
        // hides the row, while protocolVer 2007 shows it.
        binding.kvvBatteryDischargePower.isVisible =
            (deviceBean?.sceneType == 1 || deviceBean?.sceneType == 2)
                    && (connMgr.deviceModel in arrayOf("D100S", "D100P"))
                    && connMgr.protocolVer >= 2007
        binding.btnRestoreDefault.isVisible =
            (connMgr.deviceModel in arrayOf("D100S", "D100P"))
        binding.kvvBatteryDischargePower.setOnClickListener(this)
        binding.itemCertInfo.setOnClickListener(this)
        binding.btnRestoreDefault.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        connMgr.setTimerScene(TimerScene.ADVANCE_SETTINGS)
        // Bound to this activity's lifecycle, so each event received replaces the whole settings
        // object.
        LiveEventBus.get("MICRO_INV_ADV_SETTINGS", MicroInvAdvSettings::class.java)
            .observe(this) {
                loadingDialog.close()
                microInvAdvSettings = it
                // Shown value is capped at 800 W when an A80/A80P is attached, otherwise at 1000 W
                binding.kvvBatteryDischargePower.setValue(
                    "${min(
                        if (deviceBean?.devices?.any { item -> item.model in arrayOf("A80", "A80P") } == true) 800 else 1000,
                        microInvAdvSettings.batteryDischargePower
                    )}W"
                )
            }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.kvvBatteryDischargePower.id -> {
                // Input is limited to 0–800, and text that does not parse as an integer is sent to
                // setting 2505 as 0.
                DeviceViewUtils.showSetupValueDialog(
                    this,
                    getString(R.string.device_battery_discharge_power),
                    "W",
                    microInvAdvSettings.batteryDischargePower.toString(),
                    minValue = 0,
                    maxValue = 800,
                    hintMsg = "0-800",
                    onCallback = { _, value ->
                        addTaskItem(
                            connMgr.getSetTask(2505, value.toIntOrNull() ?: 0)
                        )
                        addDeviceSettingsClickEvent("battery_discharge_power")
                    }
                )
            }
            binding.itemCertInfo.id -> {
                // Opens the certificate screen with editing turned off.
                startActivity(
                    Intent(this, DeviceCertSettingsActivity::class.java)
                        .putExtra("isEditEnable", false)
                )
            }
            binding.btnRestoreDefault.id -> {
                // The restore task, value 16 to setting 2232, is queued only after the user
                // confirms.
                ShowDialogUtils.showCommonDialog(
                    this,
                    message = getString(R.string.device_restore_default_msg),
                    positiveMethod = {
                        addTaskItem(connMgr.getSetTask(2232, 16))
                        ktxRunOnUiDelay(1500) {
                            XToastUtils.show(
                                this@MicroInvAdvSettingsActivity,
                                getString(R.string.device_restore_default_success)
                            )
                        }
                        addDeviceSettingsClickEvent("reset")
                    }
                )
            }
        }
    }
}
