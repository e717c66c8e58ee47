/*
 * Edits one numeric device setting, chosen by the "paramType" extra, through a range-value view
 * and writes each change to the device. getRangeSettingBean maps paramType to limits, unit,
 * scaling factor and target address. initView applies these to the view, and initData subscribes
 * to a LiveEventBus topic whose settings refresh the shown value. User edits flow through the
 * view's callback into setup, which queues write tasks on connMgr. For two types an advanced-mode
 * switch changes the range; advModeHandle gates enabling it behind a disclaimer and possibly a
 * password, and updateViewForAdvMode reapplies the limits.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSettingsSingleRangeActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.connect.bean.DeviceRangeSettingBean
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCSettings
import net.talritor.bluetticloud.ui.connectv2.bean.InvAdvancedSettings
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings
import net.talritor.bluetticloud.ui.connectv2.bean.MicroInvAdvSettings
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSecurityPasswordInputDialog
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSettingsFuncDescDialog
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.CommonAlertDialog
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.bluetticloud.widget.dialog.CommonDisclaimerPopup
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_mqtt.utils.TotpUtils
import kotlin.math.min

class DeviceSettingsSingleRangeActivity : BaseConnActivity(false) {

    private lateinit var binding: DeviceSettingsSingleRangeActivityBinding

    /**
     * Set on the first DCDC_SETTINGS_INFO event, so the over-limit reminder in
     * dcdcSettingsInfoHandle appears at most once per activity instance.
     */
    private var isDataInitialized = false

    private val deviceBean: DeviceBean? by lazy {
        intent.getParcelableExtra("device_bean")
    }

    /**
     * The lazy initializer also shows the advanced-mode row for two types, so binding must be
     * inflated before paramType is first read, or the lateinit access throws.
     */
    private val paramType: String? by lazy {
        intent.getStringExtra("paramType").apply {
            val showAdvEntryParamType = setOf(
                "grid_current_phase",
                "dcdc_max_chg_current",
            )
            if (this in showAdvEntryParamType) {
                binding.itemAdvMode.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Optional extras from the caller; for A80P power presets it supplies "invRateAcPower" as the
     * upper limit.
     */
    private val params: Bundle? by lazy {
        intent.getBundleExtra("params")
    }
    /**
     * Replaced by each BASE_SETTINGS_INFO event; starts as a default instance until the first one
     * arrives.
     */
    private var invBaseSettings: InvBaseSettings = InvBaseSettings()

    /**
     * Builds a new bean on every call from the current paramType, deviceBean and connMgr state; an
     * unknown type yields null, which leaves the view unconfigured and makes setup write nothing.
     */
    private fun getRangeSettingBean(): DeviceRangeSettingBean? {
        return when (paramType) {
            "dcdc_max_chg_current" -> {
                // 最大电池充电电流
                DeviceRangeSettingBean(
                    isSupportInput = true,
                    seekBarVisible = true,
                    minValue = 1,
                    maxValue = 55,
                    unit = "A",
                    factor = 10.0f,
                    numOfDecimals = 1,
                    regAddr = 0x3cf6,
                )
            }

            "custom_charging_mode" -> {
                // 自定义充电模式
                DeviceRangeSettingBean(
                    funcDesc = getString(R.string.device_charging_mode_custom_tips1),
                    isSupportInput = true,
                    seekBarVisible = true,
                    minValue = 50,
                    maxValue = 100,
                    unit = "W",
                    regAddr = 0x07e4,
                )
            }

            "pre_power" -> {
                // 电池放电功率 / 负载功率 预设
                val maxValue = if (deviceBean?.sceneType == 1) {
                    // 最大800W
                    800
                } else {
                    // The A80P check looks at both the connected model and every sub-device in
                    // deviceBean; a missing bundle falls back to 0xFFFF, which equals the 65535
                    // default.
                    if (connMgr.deviceModel == "A80P" || deviceBean?.devices?.any { it.model == "A80P" } == true) {
                        // A80P的最大值从参数中获取
                        params?.getInt("invRateAcPower") ?: 0xFFFF
                    } else {
                        65535
                    }
                }
                // The seek bar is hidden here, so the preset can only be changed by typing a
                // value.
                DeviceRangeSettingBean(
                    funcDesc = getString(R.string.device_consumption_power_preset_desc),
                    isSupportInput = true,
                    seekBarVisible = false,
                    minValue = 0,
                    maxValue = maxValue,
                    unit = "W",
                    regAddr = if (deviceBean?.sceneType == 1) {
                        // The write address also depends on sceneType 1, matching the 800 W cap
                        // chosen above.
                        0x09c9
                    } else {
                        0x0814
                    },
                )
            }

            "grid_current_phase" -> {
                // 单分类最大并网输入电流
                val range = connMgr.deviceFunc.valRangeObj
                // Limits come from index 0 and 1 of the device's maxGridChgCurrent range; a
                // missing range gives 0..0. Input starts disabled and is enabled later by the
                // advanced settings event.
                DeviceRangeSettingBean(
                    isSupportInput = false,
                    seekBarVisible = false,
                    minValue = range?.maxGridChgCurrent?.get(0) ?: 0,
                    maxValue = range?.maxGridChgCurrent?.get(1) ?: 0,
                    unit = "A",
                    regAddr = 0x08a6,
                )
            }

            else -> null
        }
    }

    companion object {
        /**
         * Passes title, paramType and oldValue as plain extras; oldValue is the raw register
         * value, so for factor 10 a current of 5.5 A is passed as 55.
         */
        fun start(
            context: Context,
            title: String,
            paramType: String,
            oldValue: Int,
            bean: DeviceBean? = null,
            bundle: Bundle? = null
        ) {
            context.startActivity(Intent(context, DeviceSettingsSingleRangeActivity::class.java)
                .putExtra("title", title)
                .putExtra("paramType", paramType)
                .putExtra("oldValue", oldValue)
                .putExtra("params", bundle)
                .putExtra("device_bean", bean))
        }
    }

    override fun initView() {
        super.initView()
        // Inflating here, before getRangeSettingBean runs, satisfies the paramType initializer's
        // need for binding.
        binding = DeviceSettingsSingleRangeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init data
        getRangeSettingBean()?.let { rangeSettingBean ->
            binding.layoutTitle.apply {
                tvTitle.text = intent.getStringExtra("title")
                // Notes are hidden when empty or null.
                tvNotes.isVisible = !rangeSettingBean.notes.isNullOrEmpty()
                tvNotes.text = rangeSettingBean.notes
            }
            binding.viewRangeValue.apply {
                setFuncDesc(rangeSettingBean.funcDesc)
                setSupportInput(rangeSettingBean.isSupportInput)
                setSeekBarVisible(rangeSettingBean.seekBarVisible)
                setMinValue(rangeSettingBean.minValue)
                setMaxValue(rangeSettingBean.maxValue)
                setFactor(rangeSettingBean.factor)
                setUnit(rangeSettingBean.unit)
                // The initial progress comes from the caller's raw value; it is overwritten once
                // the matching settings event arrives in initData.
                setProgress(intent.getIntExtra("oldValue", 0))
                setCallBack(object : DeviceSettingRangeValueLayout.OnCallBackListener {
                    // The dialog works in display units: with factor 10 a raw 550 is shown as
                    // 55.0. The limits passed are min/max times factor, so 1..55 becomes 10..550.
                    override fun showInputView(value: Int) {
                        DeviceViewUtils.showSetupValueDialog(
                            activity = this@DeviceSettingsSingleRangeActivity,
                            title = intent.getStringExtra("title")?.toString() ?: "null",
                            unit = unit.toString(),
                            oldValue = if (factor == 1f) {
                                // With factor 1 the value is shown as an integer, avoiding a
                                // trailing ".0".
                                value.toString()
                            } else {
                                (value / factor).toString()
                            },
                            minValue = (minValue * factor).toInt(),
                            maxValue = (maxValue * factor).toInt(),
                            factor = factor,
                            numOfDecimals = rangeSettingBean.numOfDecimals,
                            onCallback = { _, newValue ->
                                setShowValue((newValue.toFloatOrNull() ?: 0f).times(factor).toInt())
                                setup()
                            },
                            inputType = if (factor == 1f) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                        )
                    }

                    // Seek bar changes are written immediately, with no confirmation.
                    override fun valueUpdate(value: Int) {
                        setup()
                    }
                })
            }
        }

        // Only the battery charging current page has a help icon; the title bar's click listener
        // opens its function description.
        if (paramType == "dcdc_max_chg_current") {
            binding.titleBar.apply {
                showRightIcon(true)
                setRightIcon(getThemeAttr(R.attr.tool_bar_ic_help).resourceId)
                setOnClickListener {
                    DeviceSettingsFuncDescDialog(
                        activity = this@DeviceSettingsSingleRangeActivity,
                        funcName = "dcdc_max_chg_current",
                    ).show()
                }
            }
        }

        // 高级模式开关
        binding.itemAdvMode.endImageView.setOnClickListener {
            // For grid_current_phase the switch writes straight to the device instead of using
            // advModeHandle; the reported state comes back via ADVANCED_SETTINGS_INFO.
            when (paramType) {
                "grid_current_phase" -> {
                    // The written value is a single bit: 1 shl 13 = 8192 when the switch is
                    // currently selected, otherwise 1 shl 12 = 4096.
                    connMgr.getSetTask(0x08c2, 1 shl if (it.isSelected) 13 else 12).let { taskItem ->
                        addTaskItem(taskItem, true)
                    }
                }

                "dcdc_max_chg_current" -> {
                    advModeHandle()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // Each type listens to the settings topic that carries its current value; observers are
        // bound to this activity's lifecycle.
        when (paramType) {
            "grid_current_phase" -> {
                // 单分类最大并网输入电流
                LiveEventBus.get("ADVANCED_SETTINGS_INFO", InvAdvancedSettings::class.java)
                    .observe(this) { settings ->
                        loadingDialog.close()
                        updateView(settings.gridMaxCurrent)
                        binding.itemAdvMode.isSelected = settings.gridMaxInputCurrentEnable == 1
                        // When the feature is disabled the description shows the current
                        // gridMaxCurrent, and input stays off; once enabled the description is
                        // cleared and input is allowed.
                        binding.viewRangeValue.setFuncDesc(
                            if (settings.gridMaxInputCurrentEnable != 1) {
                                getString(
                                    R.string.device_grid_max_input_current_phase_tips1,
                                    settings.gridMaxCurrent
                                )
                            } else {
                                null
                            }
                        )
                        binding.viewRangeValue.setSupportInput(settings.gridMaxInputCurrentEnable == 1)
                    }
            }

            "pre_power" -> {
                // 电池放电功率 / 负载功率 预设
                if (connMgr.sysScene == DeviceSysScene.BALCONY_PV && connMgr.getProtocolVer() >= 2007) {
                    // 电池放电读取MICRO_INV_ADV_SETTINGS
                    LiveEventBus.get("MICRO_INV_ADV_SETTINGS", MicroInvAdvSettings::class.java)
                        .observe(this) { settings ->
                            loadingDialog.close()
                            // Discharge power is capped for display: with an A80 sub-device a
                            // reported 1200 shows as 800, and without one as 1000.
                            val hasA80 = deviceBean?.devices?.find { it.model == "A80" } != null
                            val maxValue: Int = if (hasA80) 800 else 1000
                            updateView(value = min(maxValue, settings.batteryDischargePower))
                        }
                } else {
                    // 其余场景读取BASE_SETTINGS
                    if (connMgr.sysScene == DeviceSysScene.BALCONY_PV_2) {
                        // Without any A80P sub-device the view's maximum drops to 1000.
                        val canSelectA80P = deviceBean?.devices?.any { it.model == "A80P" } == true
                        if (!canSelectA80P) {
                            getRangeSettingBean()?.maxValue = 1000
                            binding.viewRangeValue.maxValue = 1000
                        }
                    }
                    LiveEventBus.get("BASE_SETTINGS_INFO", InvBaseSettings::class.java)
                        .observe(this) {
                            invBaseSettings = it
                            // For A80P devices the maximum follows the reported rateAcPower on
                            // every update, before the preset value is applied.
                            if (connMgr.deviceModel == "A80P" || deviceBean?.devices?.find { device -> device.model == "A80P" } != null) {
                                getRangeSettingBean()?.maxValue = it.rateAcPower
                                binding.viewRangeValue.maxValue = it.rateAcPower
                            }
                            updateView(value = it.loadPowerSet)
                        }
                }
            }

            "custom_charging_mode" -> {
                // 自定义充电模式，读取 高级设置 相关设置值
                LiveEventBus
                    .get("ADVANCED_SETTINGS_INFO", InvAdvancedSettings::class.java)
                    .observe(this) { settings ->
                        loadingDialog.close()
                        // This page shows gridMaxPower, while setup writes the chosen value to a
                        // different address after switching the mode.
                        updateView(value = settings.gridMaxPower)
                    }
            }

            "dcdc_max_chg_current" -> {
                // 最大电池充电电流
                binding.itemAdvMode.isSelected = connMgr.advModeEnable
                // If advanced mode is already on when entering, the wider maximum is applied at
                // once: 80 for D400S, 75 otherwise.
                if (connMgr.advModeEnable) {
                    binding.viewRangeValue.maxValue = if (connMgr.deviceModel == DeviceModel.D400S.realName) 80 else 75
                }
                LiveEventBus
                    .get("DCDC_SETTINGS_INFO", DCDCSettings::class.java)
                    .observe(this) { dcdcSettings ->
                        dcdcSettingsInfoHandle(dcdcSettings)
                    }
            }
        }
    }

    /**
     * 最大电池充电电流 的处理
     *
     * @param dcdcSettings
     */
    private fun dcdcSettingsInfoHandle(dcdcSettings: DCDCSettings) {
        // Only the first event is checked; later events just refresh the progress.
        if (!isDataInitialized) {
            isDataInitialized = true
            if (connMgr.advModeEnable) {
                // 进入页面高级模式已打开，不用处理
            } else {
                // 进入页面高级模式已关闭，需校验电流值
                val outCurrent = (dcdcSettings.outputCurrentDC3 / 10)
                // outputCurrentDC3 is in tenths with integer division, so 600 becomes 60 and
                // exceeds a maximum of 55, while 559 becomes 55 and does not.
                if (outCurrent > binding.viewRangeValue.maxValue) {
                    // The 500 ms delay postpones the reminder dialog after the first event
                    // arrives.
                    ktxRunOnUiDelay(500L) {
                        CommonAlertDialog.Builder(this@DeviceSettingsSingleRangeActivity)
                            .setTitle(getString(R.string.common_reminder))
                            .setMessage(
                                getString(
                                    R.string.max_chg_current_msg1,
                                    55
                                ), Gravity.START
                            )
                            .setPositiveButton(getString(R.string.device_adv_mode)) { dialog, _ ->
                                if (CommonUtils.isFastClicked()) return@setPositiveButton
                                // The advanced-mode button reuses the switch logic, including the
                                // disclaimer and password steps.
                                dialog.dismiss()
                                // 进入高级模式复用高级模式开关的逻辑，弹出确认和密码框
                                advModeHandle()
                            }
                            .setPositiveButton2(getString(R.string.device_normal_mode)) { dialog, _ ->
                                dialog.dismiss()
                                // 按照页面设置的最大值覆盖下发到设备端
                                val value = binding.viewRangeValue.maxValue
                                // Normal mode writes the page maximum scaled to raw units: 55 × 10
                                // = 550.
                                addTaskItem(connMgr.getSetTask(0x3cf6, (value * binding.viewRangeValue.factor).toInt()), true)
                            }.setNegativeButton { dialog, _ ->
                                // just close dialog
                                dialog.dismiss()
                            }.create().show()
                    }
                }
            }
        }
        // Runs on every event, including the first, so the view always reflects the device's
        // latest raw current.
        updateView(value = dcdcSettings.outputCurrentDC3)
    }

    /**
     * 更新值
     *
     * @param value
     */
    private fun updateView(value: Int) {
        binding.viewRangeValue.setProgress(value)
    }

    /**
     * 获取最新值并下发
     *
     */
    private fun setup() {
        // No write is queued when the connection is intercepted or the app is read-only, and the
        // view is not locked.
        if (isIntercepted() || isAppReadOnly()) {
            return
        }
        val value = binding.viewRangeValue.showValue
        if (paramType == "custom_charging_mode") {
            // custom charging mode
            // 更换系统模式
            lifecycleScope.launch {
                // Mode 3 is written first; the 200 ms delay spaces it from the value write that
                // follows.
                addTaskItem(connMgr.getSetTask(0x07e4, 3), true)
                delay(200)
                addTaskItem(connMgr.getSetTask(0x08a5, value))
                // The coroutine cancels itself after its two writes.
                this.cancel()
            }
        } else {
            // A null bean returns before settingLock, so the view stays unlocked.
            val ranges = getRangeSettingBean() ?: return
            val taskItem = connMgr.getSetTask(ranges.regAddr, value)
            addTaskItem(taskItem, true)
        }
        // Called after queuing the write, for both paths.
        binding.viewRangeValue.settingLock()
    }

    private fun advModeHandle() {
        // Turning the mode off needs no confirmation; turning it on needs the disclaimer to be
        // accepted first.
        if (connMgr.advModeEnable) {
            // 关闭高级模式
            connMgr.advModeEnable = false
            updateViewForAdvMode()
        } else {
            CommonDisclaimerPopup(
                activity = this,
                content = getString(R.string.device_safety_disclaimer_content),
            ) {
                // A declined disclaimer leaves the mode unchanged.
                if (it) {
                    // 已录入过密码且非最大电池充电电流时，不用弹框录入密码
                    if (connMgr.settingsPasswordInput && paramType != "dcdc_max_chg_current") {
                        connMgr.advModeEnable = true
                        updateViewForAdvMode()
                    } else {
                        // 弹出输入密码框，需要校验密码
                        DeviceSecurityPasswordInputDialog(this) { inputPassword ->
                            val devicePassword = connMgr.deviceFunc.invAdvSettingsParams?.securityPassword
                            // A second accepted password is an HOTP built from model plus serial
                            // number, keyed with the serial number.
                            val newDevicePassword = TotpUtils.generateHotp(
                                connMgr.deviceModel + connMgr.deviceSn, connMgr.deviceSn
                            )
                            // Either match succeeds; settingsPasswordInput is set only here, so
                            // later pages other than the charging current page can skip the
                            // password.
                            if (inputPassword == devicePassword || newDevicePassword == inputPassword
                            ) {
                                // 通过校验打开高级设置
                                connMgr.advModeEnable = true
                                connMgr.settingsPasswordInput = true
                                updateViewForAdvMode()
                            } else {
                                XToastUtils.show(
                                    activity = this,
                                    message = getString(R.string.device_login_password_error),
                                )
                            }
                        }.show()
                    }
                }
            }.show()
        }
    }

    /**
     * Syncs the switch state and locks the view, then for the charging current page resets the
     * limits for the new mode.
     */
    private fun updateViewForAdvMode() {
        binding.itemAdvMode.isSelected = connMgr.advModeEnable
        binding.viewRangeValue.settingLock()
        if (paramType == "dcdc_max_chg_current") {
            binding.viewRangeValue.apply {
                minValue = 1
                // Limits in display amps: 80 for D400S in advanced mode, 75 for other models, 55
                // in normal mode.
                maxValue = if (connMgr.advModeEnable && connMgr.deviceModel == DeviceModel.D400S.realName) {
                    80
                } else if (connMgr.advModeEnable) {
                    75
                } else {
                    55
                }
                if (!connMgr.advModeEnable) {
                    val currValue = showValue
                    // showValue is raw, so it is compared with maxValue × factor: leaving advanced
                    // mode at 700 (70 A) writes 550 (55 A).
                    if (currValue > maxValue * factor) {
                        // 模式切换成非增强模式，若当前值大于非增强模式的最大值需要覆盖下发
                        addTaskItem(connMgr.getSetTask(0x3cf6, (maxValue * factor).toInt()), true)
                    }
                }
            }
        }
    }
}
