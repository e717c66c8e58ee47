/*
 * Lets the user view and change the grid input current limit written to register 2272, within a
 * range derived from the device's voltage type and inverter base info. initData seeds state from
 * cached settings and then listens on three event-bus channels for base info, advanced settings
 * and the write result. value2Set holds the pending value; its setter recomputes the explanatory
 * notes on each change. Editing is possible only after advanced mode is enabled. Enabling it takes
 * a disclaimer and, once per connection manager, a password check. Confirm sends the write, and
 * the activity finishes with a success code when register 2272 reports back.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceSettingGridCurrentInput2ActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.DeviceSpec
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout
import net.talritor.bluetticloud.ui.connectv2.bean.InvAdvancedSettings
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseInfo
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSecurityPasswordInputDialog
import net.talritor.bluetticloud.ui.device.tools.DeviceConstants
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_mqtt.utils.TotpUtils

class DeviceSettingsGridCurrentInput2Activity :
    BaseConnActivity(), View.OnClickListener {
    /**
     * Assigned in initView, so every member that touches the views must run after it.
     */
    lateinit var binding: DeviceSettingGridCurrentInput2ActivityBinding
    /**
     * Pending value in amps. It differs from invAdvSettings.gridMaxCurrentInput2 until the write
     * succeeds; back and confirm compare the two to detect unsaved edits.
     */
    var value2Set = 0
        set(value) {
            field = value

            // phaseType is the single-phase voltage (volCate 0) and splitPhaseType the split-phase
            // voltage (volCate 1). For example, a US spec gives 120 and 240.
            val phaseType = getVoltBySpecs(connMgr.getBaseConfig().specs, 0)
            val splitPhaseType = getVoltBySpecs(connMgr.getBaseConfig().specs, 1)
            val limitation =
                if (connMgr.getBaseConfig().voltageType == 1) 3840 else 1920
            // For example, with a US spec, voltageType 0 and a value of 20: 120 × 20 = 2400, which
            // exceeds 1920, so the first note group and its divider are shown.
            val showNotes1 = phaseType * value > limitation
            val value1 = phaseType * value
            val value2 = splitPhaseType * value

            binding.groupNotes1.isVisible = showNotes1
            binding.lineNotes.isVisible = showNotes1

            //表述1
            binding.tvNotes1Value.text = StringBuilder().apply {
                append(
                    getString(
                        R.string.max_grid_input_current_cond1_value1_ap300,
                        phaseType,
                        value1,
                        limitation
                    )
                )
                // The split-phase line is added only when voltageType is 0 and phaseMode is 2. In
                // the example above it would report 240 × 20 = 4800.
                if (connMgr.getBaseConfig().voltageType == 0) {
                    if (invAdvSettings.phaseMode == 2) {
                        appendLine().appendLine().append(
                            getString(
                                R.string.max_grid_input_current_cond1_value2_ap300,
                                phaseType,
                                splitPhaseType,
                                value2
                            )
                        )
                    }
                }
            }.toString()

            // The second note is always filled, whether or not the first note group is visible.
            binding.tvNotes2Value.text = StringBuilder().apply {
                append(
                    getString(
                        R.string.max_grid_input_current_cond2_value1_ap300,
                        phaseType,
                        value1
                    )
                )
                if (connMgr.getBaseConfig().voltageType == 0) {
                    if (invAdvSettings.phaseMode == 2) {
                        appendLine().appendLine().append(
                            getString(
                                R.string.max_grid_input_current_cond2_value2_ap300,
                                phaseType,
                                splitPhaseType,
                                value2
                            )
                        )
                    }
                }
            }.toString()
        }
    /**
     * Last settings received from the device. gridMaxCurrentInput2 is the saved value,
     * gridMaxCurrent is the threshold for the lower-value warning, and advLoginPassword is the
     * first source for the advanced-mode password.
     */
    var invAdvSettings = InvAdvancedSettings()
    /**
     * Set on the first ADVANCED_SETTINGS_INFO event only. Until then, the option buttons and the
     * advanced toggle ignore taps. Data seeded from the cache in initData does not set it.
     */
    private var isDataInitialized = false

    override fun initView() {
        super.initView()
        // Resize mode keeps the value dialog and its keyboard from covering the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = DeviceSettingGridCurrentInput2ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutTitle.apply {
            tvTitle.text = getString(R.string.max_input_current_of_grid)
            tvNotes.text = getString(R.string.max_input_current_of_grid_notes1)
        }
        // setRangeView must follow the binding inflation, because it reads
        // binding.viewRangeSetting.
        setRangeView()
        binding.itemAdv.run {
            isVisible = true
            endImageView.setOnClickListener(this@DeviceSettingsGridCurrentInput2Activity)
        }

        binding.tvOptions1.setOnClickListener(this)
        binding.tvOptions2.setOnClickListener(this)
        binding.tvOptions3.setOnClickListener(this)
        binding.titleBar.leftView.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        connMgr.setTimerScene(TimerScene.ADVANCE_SETTINGS)
        // Cached settings fill the screen at once, before the device sends a fresh copy.
        connMgr.getDeviceDataV2().advSettings?.let {
            this.invAdvSettings = it
            value2Set = invAdvSettings.gridMaxCurrentInput2
            updateView()
        }
        if (connMgr.getDeviceDataV2().invBaseInfo == null) {
            // Request the inverter base info twice, 100 ms apart
            lifecycleScope.launch {
                for (i in 0 until 2) {
                    delay(100)
                    // Only the first queued read passes true as the second argument.
                    connMgr.addTaskItem(connMgr.getReadTask(1100), i == 0)
                }
                cancel()
            }
        }

        LiveEventBus.get("INV_BASE_INFO", InvBaseInfo::class.java)
            .observe(this) {
                // New base info can change the L1 rated current, so the range bounds are
                // recomputed here.
                val range = getValueRange()
                binding.viewRangeSetting.apply {
                    minValue = range[0]
                    maxValue = range[1]
                }
            }
        LiveEventBus.get("ADVANCED_SETTINGS_INFO", InvAdvancedSettings::class.java)
            .observe(this) { advSettings ->
                if (!isDataInitialized) {
                    isDataInitialized = true
                    loadingDialog.close()
                    invAdvSettings = advSettings
                    value2Set = advSettings.gridMaxCurrentInput2
                    updateView()
                }
            }

        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java).observe(this) {
            // Only the result for register 2272 closes this screen; results for other addresses
            // are ignored.
            if (it.addr == 2272) {
                loadingDialog.close()
                setResult(DeviceConstants.CODE_SETUP_SUCCESS)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // If there are unsaved edits, the user must confirm before leaving; cancelling the dialog
        // keeps the screen open.
        if (value2Set != invAdvSettings.gridMaxCurrentInput2) {
            ShowDialogUtils.showCommonDialog(
                this,
                message = getString(R.string.device_value_change_set_cancel_tips),
                title = getString(R.string.common_reminder),
                positiveMethod = {
                    super.onBackPressed()
                }
            )
        } else {
            super.onBackPressed()
        }
    }


    private fun updateView() {
        updateViewForAdvMode()
        // The slider shows the saved device value, not value2Set.
        binding.viewRangeSetting.progress = invAdvSettings.gridMaxCurrentInput2
    }

    private fun setRangeView() {
        val range = getValueRange()
        val view = binding.viewRangeSetting
        view.unit = "A"
        view.minValue = range[0]
        view.maxValue = range[1]
        // Manual input starts off; updateViewForAdvMode turns it on together with advanced mode.
        view.isSupportInput = false

        view.setCallBack(object : DeviceSettingRangeValueLayout.OnCallBackListener {
            override fun showInputView(value: Int) {
                DeviceViewUtils.showSetupValueDialog(
                    this@DeviceSettingsGridCurrentInput2Activity,
                    getString(R.string.max_input_current_of_grid),
                    "A",
                    value.toString(),
                    minValue = view.minValue,
                    maxValue = view.maxValue,
                    hintMsg = "${view.minValue}-${view.maxValue}"
                ) { _, newValue ->
                    value2Set = newValue.toFloatOrNull()?.toInt() ?: 0
                    view.showValue = value2Set
                    view.progress = value2Set
                    // A manual value clears the preset highlight, because it may not match any
                    // preset.
                    optionSelected(null)
                }
            }

            override fun valueUpdate(value: Int) {
                // Dragging the slider replaces any preset choice.
                value2Set = value
                optionSelected(null)
            }
        })
    }

    private fun getVoltBySpecs(specs: Int, volCate: Int): Int {
        return when (specs) {
            DeviceSpec.US.value -> if (volCate == 1) 240 else 120
            DeviceSpec.JP.value -> if (volCate == 1) 200 else 100
            // These specs use one voltage for both categories. Unlisted specs fall back to the
            // connection's rated voltage.
            DeviceSpec.EU.value, DeviceSpec.AF.value, DeviceSpec.DE.value, DeviceSpec.UK.value -> 230
            DeviceSpec.AU.value -> 240
            DeviceSpec.CN.value -> 220
            else -> connMgr.getRateVoltage()
        }
    }

    override fun onClick(v: View?) {
        // Every click is dropped while isIntercepted reports true.
        if (isIntercepted()) return
        when (v?.id) {
            binding.itemAdv.endImageView.id -> {
                if (!isDataInitialized) return
                if (isAppReadOnly()) return
                advModeHandle()
            }

            binding.tvOptions1.id, binding.tvOptions2.id, binding.tvOptions3.id -> {
                if (!isDataInitialized) return
                if (isAppReadOnly()) return
                optionSelected(v)
            }

            binding.titleBar.leftView.id -> onBackPressed()
            binding.btnConfirm.id -> {
                if (isAppReadOnly()) return
                // If the value is unchanged, the screen closes without sending a write.
                if (value2Set == invAdvSettings.gridMaxCurrentInput2) {
                    finish()
                } else {
                    setup(value2Set)
                }
            }
        }
    }

    /**
     * A null view clears all three preset highlights. A preset view is highlighted alone, and its
     * tag, if numeric, becomes the pending value. A non-numeric tag changes only the highlight.
     */
    fun optionSelected(v: View?) {
        val views = listOf(
            binding.tvOptions1,
            binding.tvOptions2,
            binding.tvOptions3,
        )
        if (v == null) {
            views.forEach { it.isSelected = false }
            return
        }
        val viewIds = views.map { it.id }
        // Views other than the three presets are ignored.
        if (!viewIds.contains(v.id)) return

        views.forEach { it.isSelected = it.id == v.id }
        v.tag.toString().toIntOrNull()?.let { optValue ->
            value2Set = optValue
            binding.viewRangeSetting.progress = optValue
        }
    }

    private fun setup(value: Int) {
        if (isIntercepted()) return
        // Setting a value below gridMaxCurrent needs an extra confirmation that shows both
        // numbers. Above or equal, the write is sent at once. Either path locks the range view
        // until the result event closes the screen.
        if (value < invAdvSettings.gridMaxCurrent) {
            ShowDialogUtils.showCommonDialog(
                this,
                message = getString(R.string.max_input_current_of_grid_notes3, value.toString(), invAdvSettings.gridMaxCurrent.toString()),
                title = getString(R.string.common_reminder),
                positiveMethod = {
                    addTaskItem(connMgr.getSetTask(2272, value), true)
                    binding.viewRangeSetting.settingLock()
                }
            )
        } else {
            addTaskItem(connMgr.getSetTask(2272, value), true)
            binding.viewRangeSetting.settingLock()
        }
    }

    private fun advModeHandle() {
        // Turning advanced mode off needs no confirmation. Turning it on requires agreeing to the
        // disclaimer first.
        if (connMgr.advModeEnable) {
            connMgr.advModeEnable = false
            updateViewForAdvMode()
            binding.viewRangeSetting.settingLock()
        } else {
            ShowDialogUtils.showCommonDialog(
                this,
                message = getString(R.string.device_safety_disclaimer_content),
                title = getString(R.string.device_safety_disclaimer_title),
                positiveText = getString(R.string.common_agree),
                negativeText = getString(R.string.common_disagree),
                positiveMethod = {
                    if (connMgr.settingsPasswordInput) {
                        connMgr.advModeEnable = true
                        updateViewForAdvMode()
                        binding.viewRangeSetting.settingLock()
                    } else {
                        DeviceSecurityPasswordInputDialog(this) { input ->
                            val password = invAdvSettings.advLoginPassword.takeUnless {
                                it.isNullOrEmpty()
                            } ?: connMgr.getDeviceFunc().invAdvSettingsParams?.securityPassword
                            // The input is also accepted if it matches a one-time code generated
                            // from the model and serial; a null code never matches.
                            val dynamicPassword = TotpUtils.generateHotp(
                                "${connMgr.getDeviceModel()}${connMgr.getDeviceSn()}",
                                connMgr.getDeviceSn()
                            )
                            // On a match, advanced mode is enabled and the password is marked as
                            // entered for later toggles.
                            if (input == password || (dynamicPassword != null && dynamicPassword == input)) {
                                connMgr.advModeEnable = true
                                connMgr.settingsPasswordInput = true
                                updateViewForAdvMode()
                                binding.viewRangeSetting.settingLock()
                            } else {
                                // On a wrong password, advanced mode stays off and the dialog
                                // closes after the toast.
                                XToastUtils.show(
                                    this,
                                    getString(R.string.device_login_password_error)
                                )
                            }
                        }.show()
                    }
                }
            ).show()
        }
    }

    fun updateViewForAdvMode() {
        // The seek bar, manual input and confirm button all follow the shared advanced-mode flag,
        // so the value can be changed only in advanced mode.
        connMgr.advModeEnable.let { advMode ->
            binding.itemAdv.isSelected = advMode
            binding.viewRangeSetting.run {
                seekBarVisible = advMode
                isSupportInput = advMode
            }
            binding.btnConfirm.isVisible = advMode
        }
    }

    private fun getValueRange(): IntArray {
        // The minimum is always 10. The default maximum is 50 when voltageType is 1, otherwise 15.
        // A rated L1 current above 10 replaces the default, so 32 gives a range of 10–32.
        val defaultMaxValue = if (connMgr.getBaseConfig().voltageType == 1) 50 else 15
        var maxValue = defaultMaxValue
        connMgr.getDeviceDataV2().invBaseInfo?.let {
            it.gridInputRateCurrentL1
                ?.takeIf { value -> value > 10 }
                ?.also { value -> maxValue = value }
        }
        // AT1 devices are further capped at the configured grid maxCurrent divided by 100. For
        // example, 2500 gives 25, so the range becomes 10–25. A capped value of 10 or less, or a
        // missing one, falls back to the default.
        if (connMgr.getIotModel() == DeviceModel.AT1.realName) {
            val at1MaxValue = connMgr.getDeviceDataV2().at1BaseSettings?.configGrid?.maxCurrent?.div(100)
                ?.takeIf { it > 10 }
                ?: defaultMaxValue
            maxValue = minOf(maxValue, at1MaxValue)
        }
        return intArrayOf(10, maxValue)
    }
}
