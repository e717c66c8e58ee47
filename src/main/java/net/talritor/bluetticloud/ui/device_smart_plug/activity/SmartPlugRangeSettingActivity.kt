/*
 * Shows and writes one smart plug setting, chosen by the "type" intent extra: a protection enable
 * switch, the overload or underload power threshold with its enable switch, or indicator
 * brightness. initView sets the title, range bounds, scale factor and target register for that
 * type, then wires the range view and the switch to queue write tasks. initData fills the views
 * whenever a SmartPlugSettingsBean arrives on the "SMART_PLUG_SETTINGS" event channel. setup()
 * sends the range view's showValue to regAddr, so regAddr must already be set by initView before
 * any range write.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.activity

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSmartPlugRangeSettingActivityBinding
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout
import net.talritor.bluetticloud.ui.device_smart_plug.bean.SmartPlugSettingsBean
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.SWITCH_OFF
import net.talritor.bluetticloud.widget.SWITCH_ON
import net.talritor.bluetticloud.widget.TextViewSwitch

class SmartPlugRangeSettingActivity : BaseConnActivity() {
    private lateinit var binding: DeviceSmartPlugRangeSettingActivityBinding
    /**
     * Register that setup() writes the range value to; initView assigns it for every type except
     * "protectionCtrl", where it stays 0.
     */
    private var regAddr = 0
    private val type: String? by lazy { intent.getStringExtra("type") }

    override fun initView() {
        super.initView()
        binding = DeviceSmartPlugRangeSettingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        var title: String? = null
        var desc: String? = null
        var min = 0
        var max = 100
        // Ratio between the stored value and the value typed in the dialog; it stays 1 unless the
        // type sets it, as both power thresholds do with 10.
        var factor = 1f
        var unit: String? = null
        when (type) {
            "protectionCtrl" -> {
                title = getString(R.string.device_protection_enable)
                desc = null
                binding.switchView.visibility = View.VISIBLE
            }

            "overloadProtection" -> {// 过载保护
                title = getString(R.string.device_overload_protection)
                desc = getString(R.string.smart_plug_overload_protection_desc)
                min = 1000
                max = 2500
                unit = "W"
                factor = 10f
                // The bounds of 1000..2500 and the factor are handed to the range view below, and
                // the same min and max appear as the dialog's "1000-2500" hint.
                regAddr = 14706
                binding.apply {
                    switchView.visibility = View.VISIBLE
                    viewRangeValue.visibility = View.VISIBLE
                    viewRangeValue.title = getString(R.string.device_protection_power)
                    viewRangeValue.stepProgress = 150f
                }
            }

            "underloadProtection" -> {// 欠载保护
                title = getString(R.string.device_underload_protection)
                desc = getString(R.string.smart_plug_underload_protection_desc)
                min = 0
                max = 1000
                unit = "W"
                factor = 10f
                regAddr = 14707 // 注意：欠载保护开关 14701
                binding.apply {
                    switchView.visibility = View.VISIBLE
                    viewRangeValue.title = getString(R.string.device_protection_power)
                    viewRangeValue.visibility = View.VISIBLE
                    viewRangeValue.stepProgress = 100f
                }
            }

            "indicatorBrightness" -> { // 指示灯亮度
                title = getString(R.string.device_indicator_brightness)
                desc = getString(R.string.device_indicator_brightness_desc)
                unit = "%"
                regAddr = 14708
                binding.viewRangeValue.funcDesc = desc
                binding.viewRangeValue.visibility = View.VISIBLE
            }
        }
        binding.tvTitle.text = title.toString()
        binding.switchView.desc = desc
        binding.viewRangeValue.apply {
            this.factor = factor
            minValue = min
            maxValue = max
            this.unit = unit
            callBack = (object : DeviceSettingRangeValueLayout.OnCallBackListener {
                // Any change made in the range view is sent at once, with no confirm step.
                override fun valueUpdate(value: Int) {
                    setup() // 一旦数据发生变化 直接设定
                }

                /**
                 * 查看点击数值后的弹框内容
                 */
                override fun showInputView(value: Int) {
                    // Converts the stored value to what the user sees: with factor 10, a stored
                    // 12000 is shown as "1200.0"; with factor 1 the integer is shown unchanged.
                    val currentValue = if (factor == 1f) value.toString() else (value / factor).toString()
                    DeviceViewUtils.showSetupValueDialog(
                        this@SmartPlugRangeSettingActivity, title.toString(), unit.toString(),
                        currentValue, null, min, max,
                        numOfDecimals = if (type == "indicatorBrightness") 0 else 1, inputType = if (factor == 1f) 2 else 8194,
                        hintMsg = "$min-$max"
                    ) { _, newValue ->
                        val fValue = newValue.toFloatOrNull() ?: 0f
                        // Scales the typed value back to stored units, e.g. "1500.5" times 10
                        // gives 15005; input that isn't a number becomes 0 and is sent as 0.
                        showValue = (fValue * factor).toInt()
                        setup()
                    }
                }
            })
        }
        binding.switchView.onViewClickListener = (object : TextViewSwitch.OnViewClickListener {
            override fun onClick(status: Int) {
                // Switch writes go to their own registers, not to the field regAddr, which holds
                // the range register that setup() writes.
                var switchRegAddr = 0
                var value = 0
                // Each switch command is a single bit in the written value, with separate bits for
                // on and off rather than one bit that is set or cleared.
                when (type) {
                    "protectionCtrl" -> {
                        switchRegAddr = 14700
                        val index = if (status == SWITCH_OFF) 1 else 0
                        // On sends 1 (bit 0) and off sends 2 (bit 1).
                        value = (1 shl index)
                    }

                    "overloadProtection" -> {
                        switchRegAddr = 14701
                        // Overload and underload share register 14701: on sends 16 (bit 4) and off
                        // sends 32 (bit 5).
                        val index = if (status == SWITCH_OFF) 5 else 4
                        value = (1 shl index) // 过载保护使能
                    }

                    "underloadProtection" -> {
                        switchRegAddr = 14701
                        // On sends 64 (bit 6) and off sends 128 (bit 7).
                        val index = if (status == SWITCH_OFF) 7 else 6
                        value = (1 shl index) // 欠载保护使能
                    }
                }
                // "indicatorBrightness" sets no switch register, so a click there sends nothing.
                if (switchRegAddr != 0) {
                    addTaskItem(connMgr.getSetTask(switchRegAddr, value), true)
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        // 获取数据显示
        LiveEventBus.get("SMART_PLUG_SETTINGS", SmartPlugSettingsBean::class.java).observe(this) {
            loadingDialog.close() // 请求成功 关闭加载的动画
            // A type with no switch of its own leaves this at SWITCH_ON and never applies it.
            var switch = SWITCH_ON
            when (type) {
                "protectionCtrl" -> {
                    // Only a value of exactly 1 shows the switch as on; any other number shows it
                    // off.
                    switch = if ((it.protectionCtrl[0] as Number).toInt() == 1) SWITCH_ON else SWITCH_OFF
                    binding.switchView.switchStatus = switch
                }

                "underloadProtection" -> {
                    binding.viewRangeValue.progress = it.underloadProtectionPower
                    // it.setEnable1 的顺序 位对应 index
                    switch = if ((it.setEnable1[3] as Number).toInt() == 1) SWITCH_ON else SWITCH_OFF
                    binding.switchView.switchStatus = switch
                }

                "overloadProtection" -> {
                    binding.viewRangeValue.progress = it.overloadProtectionPower
                    // it.setEnable1 的顺序 位对应 index
                    switch = if ((it.setEnable1[2] as Number).toInt() == 1) SWITCH_ON else SWITCH_OFF
                    binding.switchView.switchStatus = switch
                }

                "indicatorBrightness" -> {// 指示灯亮度
                    // Brightness has no switch, so only the range view's progress is updated.
                    binding.viewRangeValue.progress = it.indicatorLight
                }

            }
        }
    }

    fun setup() {
        // When disconnected, nothing is queued and settingLock() is not called, so the view is
        // left as the user set it.
        if (!connMgr.isDeviceConnected()) {
            XToastUtils.show(this, getString(R.string.device_disconnected))
            return
        }
        var showValue = binding.viewRangeValue.showValue
        // showValue is already in stored units (scaled by factor in the dialog callback), so it is
        // sent without further conversion.
        val task = ProtocolParse.commonSetTask(regAddr, showValue)
        addTaskItem(task, true)
        // Called only after the task has been queued, so a rejected disconnected write never
        // reaches it.
        binding.viewRangeValue.settingLock()
    }
}
