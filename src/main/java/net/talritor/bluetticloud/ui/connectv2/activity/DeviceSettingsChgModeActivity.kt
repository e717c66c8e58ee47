/*
 * Screen for choosing a device's charging mode and, where custom mode is supported, the maximum
 * grid charging current. Taps queue set tasks through connMgr: the mode goes to register 3065
 * below protocol 2000, or 2020 from 2000 up. Custom current goes to register 2214. The selection
 * on screen is redrawn only from LiveEventBus events, not from the tap itself. On protocol 2000+
 * it first shows cached deviceDataV2 values, queues read task 1100 if inverter base info is
 * missing, and refreshes the slider range and text as events arrive. A successful mode write shows
 * a toast and closes the screen after 1.5 s.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSettingChgModeActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connect.bean.DeviceSettableData
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout
import net.talritor.bluetticloud.ui.connectv2.bean.InvAdvancedSettings
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.ktxRunOnUiDelay
import kotlin.math.ceil

class DeviceSettingsChgModeActivity : BaseConnActivity(false), View.OnClickListener {
    private lateinit var binding: DeviceSettingChgModeActivityBinding

    /**
     * True only for ELITE200_V2 or PR200V2 with voltageType 0; on these the mode codes shift, so
     * standard is written as 2 and turbo as 3.
     */
    private val isPLP024: Boolean
        get() = listOf(DeviceModel.ELITE200_V2.realName, DeviceModel.PR200V2.realName).contains(connMgr.deviceModel) &&
                connMgr.baseConfig.voltageType == 0

    /**
     * Null advanced-settings params count as false, so the slider maximum then falls back to
     * valueRange.
     */
    private val hasGridInputCurrent: Boolean
        get() = connMgr.deviceFunc.invAdvSettingsParams?.maxGridInputCurrent == true

    override fun initView() {
        super.initView()
        binding = DeviceSettingChgModeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // itemCustom is not wired here; it gets the listener only in customViewInit, after custom
        // mode has been shown.
        binding.itemStandard.setOnClickListener(this)
        binding.itemSilent.setOnClickListener(this)
        binding.itemTurbo.setOnClickListener(this)
        binding.tvToCustom.setOnClickListener(this)

    }

    override fun initData() {
        super.initData()
        connMgr.timerScene = TimerScene.BASE_SETTINGS
        // Older protocols report the mode only through SETTABLE_DATA_CHANGE; no range or current
        // observers are registered on that path.
        if (connMgr.protocolVer < 2000) {
            LiveEventBus.get("SETTABLE_DATA_CHANGE", DeviceSettableData::class.java)
                .observe(this) { it ->
                    updateChgMode(it.chargingMode)
                }
        } else {
            // Shows the cached mode at once instead of waiting for the next event.
            connMgr.deviceDataV2.baseSettings?.let { updateChgMode(it.chargingMode) }
            if (connMgr.deviceDataV2.invBaseInfo == null) {
                // Inverter base info not read yet: queue the read task twice
                lifecycleScope.launch {
                    repeat(2) {
                        delay(100)
                        // The first queued read passes true as the second argument and the second
                        // read passes false.
                        connMgr.addTaskItem(connMgr.getReadTask(1100), it == 0)
                    }
                    cancel()
                }
            }
            LiveEventBus.get("INV_BASE_INFO", InvBaseInfo::class.java).observe(this) {
                // Base info changes valueRange, so the bounds are recomputed; with grid input
                // current support the maximum is gridMaxCurrentInput2, or the computed upper bound
                // if advanced settings are not cached.
                val range = valueRange
                binding.viewRangeValue.minValue = range[0]
                binding.viewRangeValue.maxValue = if (hasGridInputCurrent) {
                    connMgr.deviceDataV2.advSettings?.gridMaxCurrentInput2 ?: range[1]
                } else range[1]
            }
            LiveEventBus.get("BASE_SETTINGS_INFO", InvBaseSettings::class.java).observe(this) {
                updateChgMode(it.chargingMode)
            }
            LiveEventBus.get("ADVANCED_SETTINGS_INFO", InvAdvancedSettings::class.java).observe(this) {
                binding.viewRangeValue.progress = it.gridMaxCurrent
                updateGridCurrentDesc(it.gridMaxCurrent)
            }
        }
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java)
            .observe(this) {
                // Only results for the mode register count, so a 2214 current write never closes
                // the screen; result 4 produces neither toast nor finish.
                if (it.addr == if (connMgr.protocolVer < 2000) 3065 else 2020) {
                    if (it.result != 4) {
                        XToastUtils.showSuccess(this, getString(R.string.set_success))
                        ktxRunOnUiDelay(1500){
                            finish()
                        }
                    }
                }
            }
    }

    // Charging modes: 0 standard, 1 silent, 2 turbo (standard on PLP024), 3 turbo on PLP024, 4 custom
    private fun updateChgMode(chgMode: Int) {
        // Any incoming mode report ends a pending loading dialog.
        if (loadingDialog.isShowing) loadingDialog.close()
        binding.apply {
            itemStandard.isSelected =
                (if (isPLP024) chgMode == 2 else chgMode == 0)
            itemSilent.isSelected = chgMode == 1
            itemTurbo.isSelected =
                (if (isPLP024) chgMode == 3 else chgMode == 2)
            itemCustom.isSelected = chgMode == 4
            // Without chgModeCustom, llCustom and tvToCustom keep whatever visibility the layout
            // gives them.
            if (connMgr.deviceFunc.chgModeCustom) {
                llCustom.isVisible = chgMode == 4
                tvToCustom.isVisible = chgMode != 4
                if (chgMode == 4) {
                    // Runs on every mode-4 report, which reinstalls the callback and resets the
                    // progress to the cached gridMaxCurrent.
                    customViewInit()
                }
            }
        }
    }

    private fun updateGridCurrentDesc(gridMaxCurrent: Int) {
        var chgPower = connMgr.deviceDataV2.invBaseInfo?.invChgLimitL1Power ?: 0
        // Example: gridMaxCurrent 15 with rateVoltage 120 gives maxPower 1800.
        val maxPower = gridMaxCurrent * connMgr.rateVoltage
        // The range excludes maxPower itself. With maxPower 1800, a limit of 1500 is kept, while
        // 0, 1800 or 2000 are all shown as 1800.
        if (chgPower !in 1..<maxPower) chgPower = maxPower
        binding.viewRangeValue.setFuncDesc(getString(R.string.device_charging_power_custom) + ": ${chgPower}W" + "\n\n"+getString(R.string.device_charging_mode_custom_tips1))
    }

    override fun onClick(v: View?) {
        // Ignored clicks change nothing locally, and an accepted tap also changes nothing until
        // the device reports the new mode back.
        if (isIntercepted() || isAppReadOnly()) return
        when (v?.id) {
            binding.itemStandard.id -> {
                setChgModeTask(if (isPLP024) 2 else 0)
            }

            binding.itemSilent.id -> {
                setChgModeTask(1)
            }

            binding.itemTurbo.id -> {
                setChgModeTask(if (isPLP024) 3 else 2)
            }

            binding.itemCustom.id -> {
                setChgModeTask(4)
            }

            // This link and the custom row both request mode 4.
            binding.tvToCustom.id -> {
                setChgModeTask(4)
            }
        }
    }

    private fun customViewInit() {
        binding.llCustom.isVisible = true
        binding.tvToCustom.isVisible = false
        binding.itemCustom.setOnClickListener(this)
        val valueRange = valueRange
        binding.viewRangeValue.apply {
            isVisible = true
            this.minValue = valueRange[0]
            // Uses the same maximum rule as the INV_BASE_INFO observer.
            this.maxValue = if (hasGridInputCurrent) {
                connMgr.deviceDataV2.advSettings?.gridMaxCurrentInput2
                    ?: valueRange[1]
            } else valueRange[1]
            factor = 1f
            unit = "A"
            // Without cached advanced settings the slider starts at minValue.
            setProgress(connMgr.deviceDataV2.advSettings?.gridMaxCurrent ?: this.minValue)
            setCallBack(object : DeviceSettingRangeValueLayout.OnCallBackListener {
                override fun showInputView(value: Int) {
                    val title = getString(R.string.max_chg_current_of_grid)
                    DeviceViewUtils.showSetupValueDialog(
                        this@DeviceSettingsChgModeActivity,
                        title,
                        "$unit",
                        "$value",
                        minValue = minValue,
                        maxValue = maxValue,
                        factor = factor,
                        numOfDecimals = 2,
                        setBtnText = getString(R.string.confirm),
                        hintMsg = "${minValue}-$maxValue",
                        onCallback = { _, newValue ->
                            val showValue =
                                (newValue.toFloatOrNull() ?: 0f) * factor
                            this@apply.showValue = showValue.toInt()
                            updateGridCurrentDesc(this@apply.showValue)
                            gridCurrentSetup()
                        }
                    )
                }

                // Each slider change writes immediately, with no separate confirm step.
                override fun valueUpdate(value: Int) {
                    gridCurrentSetup()
                }
            })
        }
    }

    private fun gridCurrentSetup() {
        if (isIntercepted() || isAppReadOnly()) return
        val showValue = binding.viewRangeValue.showValue
        // Sends the view's current showValue to register 2214 and then calls settingLock on the
        // range view.
        this@DeviceSettingsChgModeActivity.addTaskItem(
            connMgr.getSetTask(2214, showValue),
            true
        )
        binding.viewRangeValue.settingLock()
    }

    private fun setChgModeTask(chgModeSet: Int) {
        this.addTaskItem(
            connMgr.getSetTask(if (connMgr.protocolVer < 2000) 3065 else 2020, chgModeSet),
            true
        )
    }

    private val valueRange: IntArray
        get() {
            // For AC380 and AC_HUB the bounds come from valRangeObj, using the advanced list when
            // advModeEnable is set; any missing entry becomes 0.
            return if (setOf(DeviceModel.AC380.realName, DeviceModel.AC_HUB.realName).contains(
                    connMgr.deviceModel
                )
            ) {
                if (connMgr.advModeEnable) intArrayOf(
                    connMgr.deviceFunc.valRangeObj?.maxGridChgCurrentAdv?.get(
                        0
                    ) ?: 0,
                    connMgr.deviceFunc.valRangeObj?.maxGridChgCurrentAdv?.get(1) ?: 0
                )
                else intArrayOf(
                    connMgr.deviceFunc.valRangeObj?.maxGridChgCurrent?.get(
                        0
                    ) ?: 0,
                    connMgr.deviceFunc.valRangeObj?.maxGridChgCurrent?.get(1) ?: 0
                )
            } else {
                // If no inverter base info is cached, the range stays [0, 0].
                var range = intArrayOf(0, 0)
                connMgr.deviceDataV2.invBaseInfo?.let {
                    if (it.inputRateCurrentL1 > 0) {
                        // A positive rated L1 input current gives the range [1, current].
                        range = intArrayOf(1, it.inputRateCurrentL1)
                    } else {
                        range = listOf(it.invChgLimitL1Power, it.invChgLimitL2Power, it.invChgLimitL3Power)
                            .filter { it > 0 }.takeIf { it.isNotEmpty() }
                            ?.let {
                                // Takes the average of the positive phase power limits, divides it
                                // by rateVoltage and rounds up. With limits 1800 and 2000 at 120
                                // V, the average 1900 gives 15.83, so the range is [1, 16].
                                intArrayOf(1, ceil(it.sum()/it.size.toDouble()/connMgr.rateVoltage).toInt())
                            } ?: range
                    }
                }
                return range
            }
        }
}
