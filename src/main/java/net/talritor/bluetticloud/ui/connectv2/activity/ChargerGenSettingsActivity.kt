/*
 * Shows a charger's generator settings and turns taps into device writes. initData subscribes to
 * DCDCSettings objects posted under the LiveEventBus key "DCDC_SETTINGS_INFO". Each event replaces
 * dcdcSettings and calls update, which redraws every row. Clicks only queue set tasks through
 * addTaskItem and never change a view themselves. The screen shows new values only when a later
 * settings event runs update again. The two voltage rows appear only when the generator type is 1.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.app.Activity
import android.view.View
import android.view.View.OnClickListener
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceChargerGenSettingsActivityBinding
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCSettings
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSettingsFuncDescDialog
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup

class ChargerGenSettingsActivity : BaseConnActivity(false), OnClickListener {

    private lateinit var binding: DeviceChargerGenSettingsActivityBinding
    /**
     * Set to true on the first settings event, so the loading dialog closes once rather than on
     * every later update.
     */
    private var isDataInitialized = false

    override fun initView() {
        super.initView()
        binding = DeviceChargerGenSettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolBar.rightView.setOnClickListener(this)
        binding.itemCloseDetection.setOnClickListener(this)
        binding.kvvGenType.setOnClickListener(this)
        binding.kvvVoltageStart.setOnClickListener(this)
        binding.kvvVoltageOff.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()

        LiveEventBus.get("DCDC_SETTINGS_INFO", DCDCSettings::class.java)
            .observe(this) {
                dcdcSettings = it
                update()
            }
    }

    /**
     * Holds a default DCDCSettings until the first event, and each event replaces it whole. Click
     * handlers read their current values from here, so a tap made before any event works from the
     * defaults.
     */
    private var dcdcSettings = DCDCSettings()

    /**
     * Values are stored in tenths and shown as volts; for example, voltSetDC3 125 is rendered as
     * "12.5V". The voltage rows are hidden unless genType is 1.
     */
    fun update() {
        if (!isDataInitialized) {
            isDataInitialized = true
            loadingDialog.close()
        }
        binding.itemCloseDetection.isSelected = dcdcSettings.genCheckEnable == 1
        binding.kvvGenType.value =
            getString(if (dcdcSettings.genType == 1) R.string.device_gen_type_smart else R.string.device_gen_type_normal)
        LogUtils.d("switch is ${dcdcSettings.genCheckEnable},type is ${dcdcSettings.genType}")
        binding.kvvVoltageStart.visibility =
            if (dcdcSettings.genType == 1) View.VISIBLE else View.GONE
        binding.kvvVoltageOff.visibility =
            if (dcdcSettings.genType == 1) View.VISIBLE else View.GONE
        binding.kvvVoltageStart.value = "${dcdcSettings.voltSetDC3/10f}V"
        binding.kvvVoltageOff.value = "${dcdcSettings.voltSet2DC3 / 10f}V"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.toolBar.rightView.id -> {
                DeviceSettingsFuncDescDialog(this, "charger_gen_settings").show()
            }

            binding.itemCloseDetection.id -> {
                // 1 turns detection on, 2 turns it off
                val switch = if (dcdcSettings.genCheckEnable == 1) 2 else 1
                // The value written comes from the last reported state. A genCheckEnable of 1
                // writes 2, and any other value writes 1.
                addTaskItem(connMgr.getSetTask(15625, switch), true)
            }

            binding.kvvGenType.id -> {
                showGenTypeBP(this, dcdcSettings.genType) { curr ->
                    // Generator type is written as a bit flag on the same register
                    val value = 1 shl (if (curr == 1) 2 else 3)
                    // Smart (1) writes 1 shl 2 = 4 and normal (2) writes 1 shl 3 = 8. Both go to
                    // 15625, the same address the detection switch uses.
                    addTaskItem(connMgr.getSetTask(15625, value), true)
                }
            }

            binding.kvvVoltageStart.id -> {
                // The range 120-135 is in tenths with factor 10, which matches the hint 12.0-13.5.
                // The current value is passed raw in tenths.
                DeviceViewUtils.showSetupValueDialog(
                    this,
                    binding.kvvVoltageStart.title.toString(),
                    "V",
                    dcdcSettings.voltSetDC3.toString(),
                    minValue = 120,
                    maxValue = 135,
                    factor = 10.0f,
                    inputType = 1 or 8192,
                    hintMsg = "12.0-13.5",
                    onCallback = { mDialog, value ->
                        value.toBigDecimalOrNull()?.let {
                            // Device stores voltage in units of 0.1 V
                            val input = it.multiply(BigDecimal(10.0f.toString()))
                            // Multiplying by BigDecimal("10.0") keeps decimal input exact, so
                            // "12.5" gives 125. Text that is not a number yields null, and nothing
                            // is sent. toInt drops any further fraction, so "12.34" sends 123.
                            addTaskItem(connMgr.getSetTask(15605, input.toInt()), true)
                        }
                    }
                )

            }

            binding.kvvVoltageOff.id -> {
                // The upper limit is the current start voltage. With voltSetDC3 125, the range is
                // 100-125 and the hint reads "10.0-12.5".
                DeviceViewUtils.showSetupValueDialog(
                    this,
                    binding.kvvVoltageOff.title.toString(),
                    "V",
                    dcdcSettings.voltSet2DC3.toString(),
                    minValue = 100,
                    maxValue = dcdcSettings.voltSetDC3,
                    factor = 10.0f,
                    inputType = 1 or 8192,
                    hintMsg = "10.0-${dcdcSettings.voltSetDC3 / 10f}",
                    onCallback = { mDialog, value ->
                        value.toBigDecimalOrNull()?.let {
                            val input = it.multiply(BigDecimal(10.0f.toString()))
                            // Uses the same tenths conversion as the start voltage but writes to
                            // 15611.
                            addTaskItem(connMgr.getSetTask(15611, input.toInt()), true)
                        }
                    }
                )
            }
        }
    }

    private fun showGenTypeBP(
        activity: Activity,
        currValue: Int,
        onItemSelect: (value: Int) -> Unit
    ) {
        val result = listOf(
            1 to getString(R.string.device_gen_type_smart),
            2 to getString(R.string.device_gen_type_normal),
        )

        val popupList = result.map {
            SelectTextBean(value = it.first, showName = it.second, isSelected = currValue == it.first)
        }

        // The option at the tapped position supplies the value passed to onItemSelect, and the
        // option equal to currValue is pre-marked as selected.
        BottomSelectPopup(activity, getString(R.string.device_gen_type), options = popupList.toMutableList()) { position ->
            popupList[position].value?.let {
                onItemSelect(it)
            }
        }.show()
    }
}
