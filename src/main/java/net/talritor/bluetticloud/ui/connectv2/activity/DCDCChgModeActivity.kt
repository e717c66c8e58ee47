/*
 * Shows a device's DC-DC charge mode and lets the user enter battery-pack data for it. Settings
 * come first from the cached `connMgr.deviceDataV2.dcdcSettings` in `initData`, then from each
 * "DCDC_SETTINGS_INFO" bus event, and every arrival replaces `dcdcSettings` and re-runs
 * `updateView`. Each row click opens a selector, switch screen, popup or value dialog. Battery
 * entries update the fields and the displayed totals. Confirm validates the totals and queues a
 * two-register write through `addTaskItem`, while `interceptClick` blocks most edits when `dcCtrl`
 * is 1.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceDcdcChgModeActivityBinding
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceSettingsSingleSwitchActivity
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCSettings
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSettingsFuncDescDialog
import net.talritor.bluetticloud.ui.device.tools.DeviceConstants
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.getSpValue

class DCDCChgModeActivity : BaseConnActivity(false), View.OnClickListener {

    private lateinit var binding: DeviceDcdcChgModeActivityBinding

    /**
     * Latest settings snapshot. It stays a default instance until the cache or the bus supplies
     * one, and it is replaced whole rather than edited here.
     */
    private var dcdcSettings: DCDCSettings = DCDCSettings()
    /**
     * Per-unit voltage picked in the popup: 12, 24 or 48. It is 0 until a choice is made, so both
     * totals read 0.
     */
    private var batteryVolt: Int = 0
    /**
     * 0 means not entered yet. The value dialogs then start with empty text instead of "0".
     */
    internal var batteryCapacity: Int = 0
    internal var batteryNumSeries: Int = 0
    internal var batteryNumParallel: Int = 0

    override fun initView() {
        super.initView()
        binding = DeviceDcdcChgModeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolBar.rightView.setOnClickListener(this)

        binding.kvvChgMode.setOnClickListener(this)
        binding.kvvSelfAdaptionMode.setOnClickListener(this)
        binding.kvvVoltagePlatform.setOnClickListener(this)
        binding.kvvBatteryCapacity.setOnClickListener(this)
        binding.kvvBatteryNumSeries.setOnClickListener(this)
        binding.kvvBatteryNumParallel.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        // A cached snapshot is shown at once. Without one, the rows keep their layout text until
        // the first bus event arrives.
        connMgr.deviceDataV2.dcdcSettings?.let {
            dcdcSettings = it
            updateView()
        }
        // The observer is tied to this activity's lifecycle, so updates stop with it.
        LiveEventBus.get("DCDC_SETTINGS_INFO", DCDCSettings::class.java)
            .observe(this) {
                dcdcSettings = it
                updateView()
            }
    }

    private fun updateView() {
        binding.kvvChgMode.setValue(
            when (dcdcSettings.chgModeDC3) {
                1 -> getString(R.string.device_battery_charging)
                2 -> getString(R.string.device_pv_charging)
                3 -> getString(R.string.device_lead_acid_charging)
                else -> "--"
            }
        )
        binding.kvvSelfAdaptionMode.setValue(
            if (dcdcSettings.selfAdaptionEnable == 2) {
                getString(R.string.device_status_enabled)
            } else {
                getString(R.string.device_status_disabled)
            }
        )
        // The self-adaption row appears only for mode 1 and the battery-capacity group only for
        // mode 3, so a mode change from the bus also switches these.
        binding.kvvSelfAdaptionMode.visibility =
            if (dcdcSettings.chgModeDC3 == 1) View.VISIBLE else View.GONE
        binding.groupBatteryCapacity.visibility =
            if (dcdcSettings.chgModeDC3 == 3) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The help icon is not gated by `interceptClick` and can reopen the tips dialog at any
            // time.
            binding.toolBar.rightView.id -> {
                // Tips
                DeviceSettingsFuncDescDialog(this, "dcdc_chg_mode_desc", "device_dcdc_chg_mode_desc_showed").show()
            }
            binding.kvvChgMode.id -> {
                // The current mode is passed in, and the outcome arrives in `resultLauncher`.
                if (interceptClick()) return
                resultLauncher.launch(
                    Intent(this, DCDCChgModeSelectActivity::class.java)
                        .putExtra("mode", dcdcSettings.chgModeDC3)
                )
            }
            binding.kvvSelfAdaptionMode.id -> {
                // Converts the device's 2/other encoding to the 1/0 the switch screen receives.
                // This row is not blocked by `interceptClick`.
                DeviceSettingsSingleSwitchActivity.start(
                    this,
                    "dcdc_self_adaption_enable",
                    if (dcdcSettings.selfAdaptionEnable == 2) 1 else 0
                )
            }
            binding.btnConfirm.id -> {
                if (interceptClick()) return
                // The total voltage must be exactly 48 (e.g. 12V × 4 series, 24V × 2, 48V × 1) and
                // the total capacity 1–2400 Ah. For example, 200 Ah × 12 parallel = 2400 passes,
                // while × 13 = 2600 shows the tips dialog instead.
                if (batteryVoltTotal == 48 && batteryCapacityTotal != 0 && batteryCapacityTotal <= 2400) {
                    batteryCapacitySet()
                } else {
                    ShowDialogUtils.showCommonDialog(
                        this,
                        message = getString(R.string.device_battery_settings_tips1),
                        messageGravity = Gravity.START,
                        title = getString(R.string.common_reminder),
                        positiveText = getString(R.string.common_got_it),
                        cancelable = false
                    ) { }
                }
            }
            binding.kvvVoltagePlatform.id -> {
                if (interceptClick()) return
                val list = mutableListOf(
                    SelectTextBean(value = 12, showName = "12V"),
                    SelectTextBean(value = 24, showName = "24V"),
                    SelectTextBean(value = 48, showName = "48V"),
                )
                // 电池设置
                BottomSelectPopup(this, getString(R.string.device_adv_voltage_platform), options = list) {
                    // A bean without a value falls back to 0, which zeroes the voltage total.
                    batteryVolt = list[it].value ?: 0
                    binding.kvvVoltagePlatform.setValue(batteryVolt.toString() + "V")
                    updateBatteryDataCalc()
                }.show()
            }
            binding.kvvBatteryCapacity.id -> {
                if (interceptClick()) return
                DeviceViewUtils.showSetupValueDialog(
                    this,
                    getString(R.string.device_battery_capacity),
                    "Ah",
                    batteryCapacity.let {
                        if (it != 0) it.toString() else ""
                    },
                    minValue = 1,
                    maxValue = 999,
                    hintMsg = "1-999"
                ) { _, value ->
                    value.toIntOrNull()?.let {
                        binding.kvvBatteryCapacity.setValue(it.toString() + "Ah")
                        batteryCapacity = it
                        updateBatteryDataCalc()
                    }
                }
            }
            binding.kvvBatteryNumSeries.id -> {
                if (interceptClick()) return
                DeviceViewUtils.showSetupValueDialog(
                    this,
                    getString(R.string.device_battery_num_in_series),
                    oldValue = batteryNumSeries.let {
                        if (it != 0) it.toString() else ""
                    },
                    minValue = 1,
                    maxValue = 99,
                    hintMsg = "1-99"
                ) { _, value ->
                    value.toIntOrNull()?.let {
                        // Series count multiplies `batteryVolt` in `batteryVoltTotal`.
                        binding.kvvBatteryNumSeries.setValue(it.toString())
                        batteryNumSeries = it
                        updateBatteryDataCalc()
                    }
                }
            }
            binding.kvvBatteryNumParallel.id -> {
                if (interceptClick()) return
                DeviceViewUtils.showSetupValueDialog(
                    this,
                    getString(R.string.device_battery_num_in_parallel),
                    oldValue = batteryNumParallel.let {
                        if (it != 0) it.toString() else ""
                    },
                    minValue = 1,
                    maxValue = 99,
                    hintMsg = "1-99"
                ) { _, value ->
                    value.toIntOrNull()?.let {
                        // Parallel count multiplies `batteryCapacity` in `batteryCapacityTotal`.
                        binding.kvvBatteryNumParallel.setValue(it.toString())
                        batteryNumParallel = it
                        updateBatteryDataCalc()
                    }
                }
            }
        }
    }

    /**
     * Registered as a property initializer so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only the success code gives feedback; cancels or other codes are silent.
        if (it.resultCode == DeviceConstants.CODE_SETUP_SUCCESS) {
            XToastUtils.showSuccess(this, getString(R.string.set_success))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After an 800 ms delay, the tips dialog shows only while the
        // "device_dcdc_chg_mode_desc_showed" preference is false.
        ktxRunOnUiDelay(800L) {
            if (!getSpValue("device_dcdc_chg_mode_desc_showed", false)) {
                // Tips
                DeviceSettingsFuncDescDialog(this, "dcdc_chg_mode_desc", "device_dcdc_chg_mode_desc_showed").show()
            }
        }
    }

    /**
     * Called after each battery input so both totals always match the current fields.
     */
    fun updateBatteryDataCalc() {
        binding.tvVoltTotal.text = batteryVoltTotal.toString() + "V"
        binding.tvCapacityTotal.text = batteryCapacityTotal.toString() + "Ah"
    }

    /**
     * Product of capacity and parallel count, 0 while either is unset.
     */
    private val batteryCapacityTotal: Int
        get() = batteryCapacity * batteryNumParallel

    /**
     * Product of per-unit voltage and series count, e.g. 12 × 4 = 48.
     */
    private val batteryVoltTotal: Int
        get() = batteryVolt * batteryNumSeries

    private fun batteryCapacitySet() {
        // Capacity is sent in tenths of Ah as 8 hex digits: 2400 Ah → 24000 → "00005DC0".
        val hex = String.format("%08X", batteryCapacityTotal * 10)
        // Low word first, then high word
        val firstPart = hex.substring(4, 8)
        // Continuing the example, the low word "5DC0" goes before the high word "0000", giving
        // "5DC00000".
        val secondPart = hex.substring(0, 4)
        val hexString = firstPart + secondPart
        // Writes 2 registers starting at 15616 with the word-swapped value.
        addTaskItem(ProtocolParse.getMutiRegSetTask(15616, hexString, 2, 0), true)
    }

    private fun interceptClick(): Boolean {
        // When `dcCtrl` is 1, the user sees a message and the caller returns before opening any
        // editor or sending a write.
        if (dcdcSettings.dcCtrl == 1) {
            XToastUtils.show(
                this,
                getString(R.string.device_chg_mode_set_msg1)
            )
            return true
        }
        return false
    }
}
