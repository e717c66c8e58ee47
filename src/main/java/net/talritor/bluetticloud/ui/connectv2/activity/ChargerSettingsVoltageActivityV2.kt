/*
 * Runs a three-step screen that changes a DC-DC charger's DC1 charging voltage. In step 1 the user
 * must tick a confirmation. In step 2 they pick a voltage from a model list or type a custom one,
 * and it is sent to the device as a register write. Step 3 shows a 90-second countdown before the
 * Done button unlocks. The current settings and battery type come from intent extras or from
 * LiveEventBus channels, and isInit makes sure the shown value is seeded only once. The chosen
 * value is held in volts and becomes tenths of a volt whenever it is compared or sent.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.MyCountDownTimer
import net.talritor.bluetticloud.databinding.DeviceChargerSettingVoltActivityV2Binding
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCSettings
import net.talritor.bluetticloud.ui.device.view.StepData
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.CommonDisclaimerPopup
import net.talritor.lib_base.utils.CommonUtils

class ChargerSettingsVoltageActivityV2 : BaseConnActivity(false), View.OnClickListener {
    lateinit var binding: DeviceChargerSettingVoltActivityV2Binding
    /**
     * The chosen voltage in volts; it is multiplied by 10 for the device, so 28.5 becomes 285.
     */
    private var valueSet: Float = 0f

    // Allowed charging voltage range in volts, depending on the input battery type
    private val voltRange: IntArray
        get() {
            // This is computed again on every read, so a battery type that arrives later on
            // DCDC_INFO changes the limits the next time the custom dialog opens.
            return if (batteryType == 1)
                intArrayOf(15, 56)
            else
                intArrayOf(27, 56)
        }
    /**
     * Stays true until the first settings object seeds the display. Later settings updates then
     * only refresh chargerSettings and do not overwrite a value the user has already picked.
     */
    private var isInit: Boolean = true
    /**
     * The latest settings reported by the device; its voltSetDC1 is the baseline setup() uses to
     * spot an unchanged value.
     */
    private var chargerSettings: DCDCSettings = DCDCSettings()
    /**
     * initData replaces this with the intent extra, which falls back to 0, and 0 selects the 27-56
     * V range.
     */
    private var batteryType: Int = 1

    /**
     * Called by intent seeding, the first bus seeding, a model pick and the custom dialog; it
     * shows the number followed by a "V" unit span sized to text_size_primary.
     */
    internal fun setValueSet(value: Float) {
        valueSet = value
        binding.tvValueSet.text = TextViewUtils.sizeSpan(
            "${value}V",
            mutableListOf("V"),
            resources.getDimension(R.dimen.text_size_primary).toInt()
        )
    }

    override fun initView() {
        super.initView()
        binding = DeviceChargerSettingVoltActivityV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.stepView.setList(
            mutableListOf(
                StepData(
                    getString(R.string.charger_volt_set_step1),
                    "1"
                ),
                StepData(
                    getString(R.string.charger_volt_set_step2),
                    "2"
                ),
                StepData(
                    getString(R.string.charger_volt_set_step3),
                    "3"
                )
            )
        )
        // Starts on step 1 with only the confirmation group visible.
        binding.stepView.setStep(1)
        binding.groupStep1.visibility = View.VISIBLE
        binding.tvNotes.text = getString(R.string.charger_volt_set_msg4)
        binding.titleBar.leftView.setOnClickListener(this)
        binding.btnModelSelect.setOnClickListener(this)
        binding.btnCustom.setOnClickListener(this)
        binding.tvOperationConfirm.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
        // System back goes through the title-bar handler, so both paths share the rule that step 3
        // returns to step 2.
        onBackPressedDispatcher.addCallback {
            binding.titleBar.leftView.callOnClick()
        }
    }

    override fun initData() {
        super.initData()
        // When settings are passed in, they seed the display at once and clear isInit so the first
        // bus event does not seed again.
        intent.getParcelableExtra<DCDCSettings>("chargerSettings")?.let {
            if (isInit) {
                isInit = false
            }
            batteryType = intent.getIntExtra("batteryType", 0)
            chargerSettings = it
            setValueSet(it.voltSetDC1 / 10F)
        }
        // Keeps batteryType in line with the input battery type the device reports, which changes
        // voltRange.
        LiveEventBus.get("DCDC_INFO", DCDCInfo::class.java).observe(this) {
            if (batteryType != it.batteryTypeInput)
                batteryType = it.batteryTypeInput
        }
        // Seeds the display only if the intent did not; every event still replaces
        // chargerSettings, so the unchanged check compares against fresh device data.
        LiveEventBus.get("DCDC_SETTINGS_INFO", DCDCSettings::class.java).observe(this) {
            if (isInit) {
                isInit = false
                batteryType = intent.getIntExtra("batteryType", 0)
                setValueSet(it.voltSetDC1 / 10F)
            }
            chargerSettings = it
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.titleBar.leftView.id -> {
                // currentStep is zero-based here. From step 3 back cancels the countdown, shows
                // step 2 again and re-enables the button as "next step"; from any other step it
                // closes the screen.
                if (binding.stepView.currentStep + 1 == 3) {
                    binding.stepView.setStep(2)
                    binding.groupStep2.visibility = View.VISIBLE
                    binding.tvNotes.text = getString(R.string.charger_voltage_setting_msg1)
                    setupCountDown.cancel()
                    binding.btnConfirm.isEnabled = true
                    binding.btnConfirm.text = getString(R.string.next_step)
                } else finish()
            }

            binding.tvOperationConfirm.id -> {
                // Acts as a checkbox; step 1 checks the selected state before it lets the user go
                // on.
                v?.let { it.isSelected = !it.isSelected }
            }

            binding.btnConfirm.id -> {
                // One-based step number: step 1 needs the confirmation, step 2 runs the write, and
                // step 3 closes the screen.
                when (binding.stepView.currentStep + 1) {
                    1 -> {
                        if (!binding.tvOperationConfirm.isSelected) {
                            XToastUtils.show(
                                this,
                                getString(R.string.device_add_smart_plug_notes_confirm_tips)
                            )
                        } else {
                            binding.stepView.setStep(2)
                            binding.tvNotes.text = getString(R.string.charger_voltage_setting_msg1)
                            binding.groupStep1.visibility = View.GONE
                            binding.groupStep2.visibility = View.VISIBLE
                            // Reveals the setting area that holds the model and custom buttons.
                            binding.clSetting.visibility = View.VISIBLE
                        }
                    }

                    2 -> setup()
                    3 -> finish()
                }
            }

            binding.btnModelSelect.id -> {
                // Ignores taps within 500 ms of the last one, so the picker cannot open twice.
                if (CommonUtils.isFastClicked(500))
                    return
                activityLauncher.launch(
                    Intent(
                        this,
                        ChargerVoltageSelectActivity::class.java
                    )
                )
            }

            binding.btnCustom.id -> {
                if (CommonUtils.isFastClicked(500))
                    return
                // Custom entry opens only after the disclaimer is accepted. The dialog is
                // prefilled with the current value, allows one decimal and is limited to
                // voltRange. Input that does not parse as a number is stored as 0.
                CommonDisclaimerPopup(
                    this,
                    content = getString(R.string.device_safety_disclaimer_content),
                    callBack = {
                        DeviceViewUtils.showSetupValueDialog(
                            this,
                            getString(R.string.device_charging_voltage),
                            "V",
                            valueSet.toString(),
                            minValue = voltRange[0],
                            maxValue = voltRange[1],
                            numOfDecimals = 1,
                            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                            hintMsg = "${voltRange[0]}-${voltRange[1]}",
                            onCallback = { _, value ->
                                setValueSet(value.toFloatOrNull() ?: 0f)
                                binding.tvModelSelected.visibility = View.VISIBLE
                                binding.tvModelSelected.text =
                                    getString(R.string.charger_volt_set_custom_selected)
                            }
                        )
                    }
                ).show()
            }
        }
    }

    /**
     * Handles the result from ChargerVoltageSelectActivity; a cancelled result or a missing result
     * intent changes nothing.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.let {
                val valueSelected = it.getIntExtra("valueSelected", 0)
                // A value is taken only with RESULT_OK and a positive whole voltage; the label
                // names the picked model from "modelSelected".
                if (result.resultCode == Activity.RESULT_OK && valueSelected > 0) {
                    setValueSet(valueSelected.toFloat())
                    binding.tvModelSelected.visibility = View.VISIBLE
                    binding.tvModelSelected.text = getString(
                        R.string.charger_volt_set_model_selected,
                        it.getStringExtra("modelSelected")
                    )
                }
            }
        }

    /**
     * Falls into three cases. If the device is disconnected it shows a toast. If the value matches
     * the device in tenths, for example 28.5 V giving 285 against a voltSetDC1 of 285, it shows a
     * toast and sends nothing. Otherwise it asks for confirmation and then queues the write.
     */
    private fun setup() {
        if (!connMgr.isDeviceConnected()) {
            XToastUtils.show(this, getString(R.string.device_disconnected))
        } else if ((valueSet * 10).toInt() == chargerSettings.voltSetDC1) {
            XToastUtils.show(this, getString(R.string.charger_volt_set_msg3))
        } else
            CommonDisclaimerPopup(
                this,
                getString(R.string.common_reminder),
                getString(R.string.charger_voltage_setting_msg1),
                iconRes = R.mipmap.dark_ic_warn_lg,
                btnPositiveText = getString(R.string.confirm),
                btnNegativeText = getString(R.string.cancel),
                callBack = {
                    if (it) {
                        // Register 15601: DC1 charging voltage, in units of 0.1 V
                        addTaskItem(
                            ProtocolParse.commonSetTask(
                                15601,
                                (valueSet * 10).toInt()
                            ),
                            true
                        )
                        // Moves to the waiting step; Done stays disabled until the countdown ends
                        // or the user goes back.
                        binding.stepView.setStep(3)
                        binding.groupStep2.visibility = View.GONE
                        binding.btnConfirm.isEnabled = false
                        binding.tvNotes.text = getString(R.string.charger_volt_set_wait_msg)
                        setupCountDown.start()
                    }
                }
            ).show()
    }

    /**
     * Created on first use. It runs for 90 seconds and ticks every second; onClick cancels it when
     * the user backs out of step 3.
     */
    private val setupCountDown: MyCountDownTimer by lazy {
        object : MyCountDownTimer(90000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                super.onTick(millisUntilFinished)
                // Shows the Done text followed by the remaining whole seconds in parentheses.
                binding.btnConfirm.text =
                    String.format(
                        "%s(%ss)",
                        getString(R.string.done),
                        millisUntilFinished / 1000
                    )
            }

            /**
             * When the wait ends, Done is enabled again, and in step 3 it closes the screen.
             */
            override fun onFinish() {
                super.onFinish()
                binding.btnConfirm.isEnabled = true
                binding.btnConfirm.text =
                    getString(R.string.done)
            }
        }
    }
}
