/*
 * Lets the user turn SOC holding on or off and choose its low limit. Both are written to address
 * 2075 through connMgr.getSetTask and addTaskItem. The switch sends a small value in the low bits,
 * and the slider sends its percentage shifted into the high byte. updateView copies baseSettings
 * into both widgets. It runs once from initData and again on every BASE_SETTINGS_INFO event, so
 * the screen follows the device after each write.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.databinding.DeviceRvSettingsSocActivityBinding
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings
import net.talritor.bluetticloud.widget.SWITCH_OFF
import net.talritor.bluetticloud.widget.SWITCH_ON
import net.talritor.bluetticloud.widget.TextViewSwitch

class DeviceRVSettingsSOCActivity : BaseConnActivity(false) {
    private lateinit var binding: DeviceRvSettingsSocActivityBinding

    override fun initView() {
        super.initView()
        binding = DeviceRvSettingsSocActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.switchView.onViewClickListener = (object : TextViewSwitch.OnViewClickListener {
            override fun onClick(clickPosition: Int) {
                if (isIntercepted() || isAppReadOnly()) return
                // A click reported as SWITCH_OFF gives status 1 and value 2 (1 shl 1). Any other
                // position gives status 0 and value 1.
                val status = if (clickPosition == SWITCH_OFF) 1 else 0
                val value = 1.shl(status)
                addTaskItem(
                    connMgr.getSetTask(2075, value),
                    true
                )
            }
        })
        binding.viewRangeValue.apply {
            visibility = View.VISIBLE
            minValue = 1
            maxValue = 80
            unit = "%"
            // Falls back to minValue (1) until baseSettings has loaded.
            setProgress(connMgr.deviceDataV2.baseSettings?.socHoldingLow ?: minValue)
            setCallBack(object : DeviceSettingRangeValueLayout.OnCallBackListener {
                override fun valueUpdate(value: Int) {
                    if (isIntercepted() || isAppReadOnly()) return
                    val hexNum = String.format("%02X", value)
                    //十六进制转十进制
                    val decimal = (hexNum + "00").toInt(16)
                    addTaskItem(
                        connMgr.getSetTask(2075, decimal),
                        true
                    )
                    binding.viewRangeValue.settingLock()
                }

                override fun showInputView(value: Int) {

                }
            })
        }
    }

    override fun initData() {
        super.initData()
        updateView()
        LiveEventBus.get("BASE_SETTINGS_INFO", InvBaseSettings::class.java)
            .observe(this) {
                updateView()
            }
    }


    /**
     * Does nothing while baseSettings is null, and the next BASE_SETTINGS_INFO event fills the
     * widgets.
     */
    private fun updateView() {
        connMgr.deviceDataV2.baseSettings?.apply {
            binding.switchView.switchStatus = if (socHoldingLowEnable == 1) SWITCH_ON else SWITCH_OFF
            binding.viewRangeValue.progress = socHoldingLow
        }
    }
}
