/*
 * Lets the user set the DC charging voltage on the connected device and sends it as a write task.
 * The screen takes its starting settings and battery type from the launching intent, then keeps
 * them current from the "DCDC_INFO" and "DCDC_SETTINGS_INFO" bus events. The battery type and the
 * advanced-mode flag on connMgr together decide the allowed range, whether typed input is offered,
 * and the note text; updateViewForAdvMode applies all three. Slider changes and typed values both
 * end in setup, which queues the write and locks the range view.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.text.InputType
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceChargerSettingVoltActivityBinding
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCSettings
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.CommonDisclaimerPopup
import net.talritor.lib_base.utils.CommonUtils

class DCDCSettingsVoltageActivity : BaseConnActivity(false) {

    private lateinit var binding: DeviceChargerSettingVoltActivityBinding
    private var isInit = true
    /**
     * Replaced as a whole by the intent extra and then by every settings event; only voltSetDC1 is
     * read here.
     */
    private var chargerSettings = DCDCSettings()
    /**
     * Stays 1 until initData runs, and initData falls back to 0 when the intent has no battery
     * type.
     */
    private var batteryType: Int = 1

    /**
     * Returns [min, max] in whole volts. Battery type 1 gives 15–27, widened to 15–56 in advanced
     * mode. Any other type, including 0, gives 27–56 whatever the mode.
     */
    private fun getVoltRange(): IntArray {
        if (batteryType == 1) {
            return intArrayOf(15, if(!connMgr.advModeEnable) 27 else 56)
        } else {
            return intArrayOf(27, 56)
        }
    }

    override fun initView() {
        super.initView()
        binding = DeviceChargerSettingVoltActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutTitle.tvTitle.text = getString(R.string.device_charging_voltage)

        // Turning advanced mode off takes effect at once. Turning it on goes through the
        // disclaimer, and declining leaves the flag false.
        binding.advSettings.endImageView.setOnClickListener {
            if (binding.advSettings.isSelected) {
                connMgr.advModeEnable = false
                updateViewForAdvMode()
            } else {
                CommonDisclaimerPopup(this, content = getString(R.string.device_safety_disclaimer_content)) { agree ->
                    connMgr.advModeEnable = agree
                    updateViewForAdvMode()
                }.show()
            }
        }

        binding.viewRangeSetting.apply {
            //设置数值放大系数
            factor = 10f
            unit = "V"
            //设置数据更新监听
            setCallBack(object : DeviceSettingRangeValueLayout.OnCallBackListener {
                override fun showInputView(value: Int) {
                    // Taps that come within 500 ms of the previous one are ignored.
                    if (CommonUtils.isFastClicked(500L)) {
                        return
                    }
                    // Battery type 2 gets no typed input outside advanced mode, which matches
                    // isSupportInput in updateViewForAdvMode.
                    if (batteryType == 2 && !connMgr.advModeEnable) {
                        return
                    }
                    // The dialog shows the current value in volts and limits input to getVoltRange
                    // with one decimal. The answer is scaled back by 10, so "26.4" becomes 264;
                    // text that does not parse becomes 0.
                    DeviceViewUtils.showSetupValueDialog(
                        this@DCDCSettingsVoltageActivity,
                        getString(R.string.device_charging_voltage),
                        "V",
                        (value / 10f).toString(),
                        minValue = getVoltRange()[0],
                        maxValue = getVoltRange()[1],
                        numOfDecimals = 1,
                        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                        hintMsg = "${getVoltRange()[0]}-${getVoltRange()[1]}"
                    ) { _, vStr ->
                        showValue = ((vStr.toFloatOrNull() ?: 0f) * 10).toInt()
                        setup()
                    }
                }

                override fun valueUpdate(value: Int) {
                    // Slider changes are sent at once through the same path as typed values.
                    setup()
                }
            })

        }
    }

    override fun initData() {
        super.initData()

        intent.getParcelableExtra<DCDCSettings>("chargerSettings")
            ?.let { dcdcSettings ->
                if (isInit) {
                    isInit = false
                }
                batteryType = intent.getIntExtra("batteryType", 0)
                chargerSettings = dcdcSettings
                updateViewForAdvMode()
                // This runs after updateViewForAdvMode, so min and max already fit the battery
                // type when the stored voltage is applied.
                binding.viewRangeSetting.progress = chargerSettings.voltSetDC1
            }

        // Only a change of battery type refreshes the range, the input mode and the notes.
        LiveEventBus.get("DCDC_INFO", DCDCInfo::class.java).observe(this) {
            if (batteryType != it.batteryTypeInput) {
                batteryType = it.batteryTypeInput
                updateViewForAdvMode()
            }
        }
        // Each settings event moves the view to the voltage the device reports.
        LiveEventBus.get("DCDC_SETTINGS_INFO", DCDCSettings::class.java).observe(this) {
            if (isInit) {
                isInit = false
            }
            chargerSettings = it
            binding.viewRangeSetting.progress = chargerSettings.voltSetDC1
        }
    }

    private fun updateViewForAdvMode() {
        // Typed input is always allowed for type 1; other types allow it only in advanced mode.
        binding.viewRangeSetting.isSupportInput = batteryType == 1 || connMgr.advModeEnable
        // In advanced mode only msg1 is shown; otherwise msg2 follows it on a new line.
        binding.layoutTitle.tvNotes.text =
            if (connMgr.advModeEnable) getString(R.string.charger_voltage_setting_msg1)
            else StringBuilder().run {
                append(getString(R.string.charger_voltage_setting_msg1)).append("\n")
                    .append(
                        getString(
                            R.string.charger_voltage_setting_msg2
                        )
                    )
            }
                ?.toString()
        binding.viewRangeSetting.minValue = getVoltRange()[0]
        binding.viewRangeSetting.maxValue = getVoltRange()[1]
        binding.advSettings.isSelected = connMgr.advModeEnable
    }

    private fun setup(){
        // Nothing is queued while the device is disconnected; only a toast is shown.
        if (!connMgr.isDeviceConnected()) {
            XToastUtils.show(this, getString(R.string.device_disconnected))
            return
        }
        // The value is read before any popup, so a confirmed write sends the value that was
        // current when setup ran.
        val newValue = binding.viewRangeSetting.showValue
        // Advanced mode asks for a second confirmation. Cancelling queues nothing and leaves the
        // view unlocked.
        if (connMgr.advModeEnable) {
            CommonDisclaimerPopup(
                this,
                getString(R.string.common_reminder),
                getString(R.string.charger_voltage_setting_msg1),
                iconRes = R.mipmap.dark_ic_warn_lg,
                btnPositiveText = getString(R.string.confirm),
                btnNegativeText = getString(R.string.cancel)
            ) { result ->
                if (result){
                    // Queues a set task for 15601 carrying the value in tenths of a volt, then
                    // locks the range view.
                    addTaskItem(ProtocolParse.commonSetTask(15601, newValue), true)
                    binding.viewRangeSetting.settingLock()
                }
            }.show()
        }else{
            addTaskItem(ProtocolParse.commonSetTask(15601, newValue), true)
            binding.viewRangeSetting.settingLock()
        }
    }
}
