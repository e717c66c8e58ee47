/*
 * Screen for viewing and changing two device settings through connMgr: a charging-mode switch and
 * a power slider limited to 100–1400 W. Starting values come from connMgr.deviceDataV2. Later
 * values arrive through LiveEventBus events. User changes are queued with addTaskItem as set tasks
 * under codes 2020 and 2213. initView must run before initData, because the observers write into
 * binding.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.text.InputType
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSettingCustomChargingModeActivityBinding
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout
import net.talritor.bluetticloud.ui.connectv2.bean.InvAdvancedSettings
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings
import net.talritor.bluetticloud.widget.SWITCH_OFF
import net.talritor.bluetticloud.widget.SWITCH_ON
import net.talritor.bluetticloud.widget.TextViewSwitch

/**
 * 自定义充电模式
 */
class DeviceSettingsCustomChargingModeActivity : BaseConnActivity(false) {

    private lateinit var binding: DeviceSettingCustomChargingModeActivityBinding

    override fun initView() {
        super.initView()
        binding = DeviceSettingCustomChargingModeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The switch shows on only when chargingMode is exactly 4; any other value, or a null
        // baseSettings, shows off.
        binding.switchView.switchStatus = if (connMgr.deviceDataV2.baseSettings?.chargingMode == 4) SWITCH_ON
            else SWITCH_OFF
        binding.switchView.onViewClickListener = (object :
            TextViewSwitch.OnViewClickListener {
            override fun onClick(view: Int) {
                //view 1，2 ---------- 开，关
                if (isIntercepted() || isAppReadOnly()) return
                // Off sends 0 and on sends 4 under code 2020, the same value the display check
                // above tests for.
                addTaskItem(connMgr.getSetTask(2020, if (view == SWITCH_OFF) 0 else 4), true)
            }
        })

        binding.viewRangeValue.minValue = 100
        binding.viewRangeValue.maxValue = 1400
        binding.viewRangeValue.factor = 1.0f
        binding.viewRangeValue.unit = "W"
        // When advanced settings have not loaded yet, the slider starts at minValue, which is 100.
        binding.viewRangeValue.setProgress(connMgr.deviceDataV2.advSettings?.gridMaxPower?:binding.viewRangeValue.minValue)
        binding.viewRangeValue.setCallBack(object : DeviceSettingRangeValueLayout.OnCallBackListener{
            override fun showInputView(value: Int) {
                // The dialog is pre-filled with the value divided by factor; with factor 1 the
                // integer is used as is, so 800 shows as "800".
                DeviceViewUtils.showSetupValueDialog(
                    this@DeviceSettingsCustomChargingModeActivity,
                    getString(R.string.device_charging_power_custom),
                    binding.viewRangeValue.unit.toString(),
                    if(binding.viewRangeValue.factor==1f) value.toString()
                    else (value/binding.viewRangeValue.factor).toString(),
                    null,
                    binding.viewRangeValue.minValue,
                    binding.viewRangeValue.maxValue,
                    binding.viewRangeValue.factor,
                    0,
                    if(binding.viewRangeValue.factor==1f) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER,
                    false,
                    null,
                    null,
                    "${binding.viewRangeValue.minValue}-"+"${binding.viewRangeValue.maxValue}",
                    null,
                    null,
                    false,
                    { _, newValue: String ->
                        binding.viewRangeValue.setShowValue(((newValue.toFloatOrNull()?:0f) * binding.viewRangeValue.factor).toInt())
                        // Non-numeric input becomes 0 before it is scaled; with factor 1, "750.6"
                        // becomes 750, and setup then sends that value.
                        setup()
                    }
                )

            }

            override fun valueUpdate(value: Int) {
                // Each slider value change is sent straight away, just as a value confirmed in the
                // dialog is.
                setup()
            }
        })
    }

    override fun initData() {
        super.initData()
        // Incoming events overwrite the displayed state using the same rule as initView.
        LiveEventBus.get("BASE_SETTINGS_INFO",InvBaseSettings::class.java).observe(this){
            binding.switchView.switchStatus = if (it.chargingMode == 4) SWITCH_ON
                else SWITCH_OFF

        }
        LiveEventBus.get("ADVANCED_SETTINGS_INFO",InvAdvancedSettings::class.java).observe(this){
            // Progress is set straight from the event, with no fallback to minValue.
            binding.viewRangeValue.progress = it.gridMaxPower

        }
    }

    /**
     * Sends the slider's shown value under code 2213, then calls settingLock; it does nothing when
     * the connection is intercepted or the app is read-only.
     */
    private fun setup(){
        if (isIntercepted() || isAppReadOnly()) return
        val setup = binding.viewRangeValue.showValue
        addTaskItem(connMgr.getSetTask(2213, setup), true)
        binding.viewRangeValue.settingLock()
    }
}
