/*
 * Lets the user choose an hour and minute delay after which a smart plug toggles, then sends it to
 * the device. initView sets up the two wheels, keeps a zero delay from being selectable, and on
 * confirm queues two write tasks. initData loads the plug state from SmartPlugHomeActivity and
 * then keeps it current through the SMART_PLUG_INFO event. When a DATA_SET_RESULT for register
 * 14711 arrives, it shows a confirmation built from the chosen time and closes the screen.
 * updateView shows the power state, the hint text and the icon, based on whether the plug is on.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.activity

import android.graphics.Typeface
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zyyoona7.wheel.WheelView
import com.zyyoona7.wheel.adapter.ArrayWheelAdapter
import com.zyyoona7.wheel.listener.OnItemSelectedListener
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceSmartPlugDelaySwitchActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnectConstants
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.device_smart_plug.bean.SmartPlugInfoBean

class SmartPlugDelaySwitchActivity : BaseConnActivity(false) {

    private lateinit var binding: DeviceSmartPlugDelaySwitchActivityBinding
    /**
     * A null value is treated as powered off, both by updateView and by the result dialog.
     */
    private var smartPlugInfo: SmartPlugInfoBean? = null

    override fun initView() {
        super.initView()
        binding = DeviceSmartPlugDelaySwitchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.wvHour.setTypeface(Typeface.DEFAULT, true)
        binding.wvMin.setTypeface(Typeface.DEFAULT, true)
        binding.wvHour.data = ConnectConstants.hourFormatList
        binding.wvMin.data = ConnectConstants.minuteFormatList
        // Minute starts at position 1 and position 0 is excluded, so the initial selection of hour
        // position 0 cannot pair with minute position 0.
        binding.wvHour.setSelectedPosition(0)
        binding.wvMin.setSelectedPosition(1)
        binding.wvMin.setSelectableRange(1, ConnectConstants.minuteFormatList.size - 1)
        binding.wvHour.onItemSelectedListener =
            object : OnItemSelectedListener {
                override fun onItemSelected(wheelView: WheelView, adapter: ArrayWheelAdapter<*>, position: Int) {
                    // Minute position 0 is allowed only when the hour is not at position 0. On
                    // every hour change the minute jumps back to the lowest position it can take.
                    binding.wvMin.setSelectableRange(if (position == 0) 1 else 0, ConnectConstants.minuteFormatList.size - 1)
                    binding.wvMin.setSelectedPosition(if (position == 0) 1 else 0)
                }
            }
        binding.btnRight.setOnClickListener {
            // Queued before the delay write, so the device receives register 14701 with value
            // 0x100 first.
            addTaskItem(connMgr.getSetTask(14701, 0x100), true, 0, false)
            // The wheel items are parsed as decimal strings, and a missing selection becomes 0.
            val hour: Int = binding.wvHour.getSelectedItem<String>()?.toInt() ?: 0
            val min: Int = binding.wvMin.getSelectedItem<String>()?.toInt() ?: 0
            // Hour and minute are each sent as a two-digit hex byte into register 14711, for
            // example 1 h 30 min gives "01" + "1E" = "011E".
            addTaskItem(
                ProtocolParse.getMutiRegSetTask(
                    14711,
                    String.format("%02X", hour) + String.format("%02X", min),
                    1,
                    connMgr.modbusSlaveAddr
                ),
                false,
                0,
                true
            )
        }
    }

    override fun initData() {
        super.initData()
        // Seeds the screen from the shared plug state if it is present, then keeps it updated from
        // the SMART_PLUG_INFO event below.
        if (SmartPlugHomeActivity.smartPlugInfo.get() != null) {
            smartPlugInfo = SmartPlugHomeActivity.smartPlugInfo.get()
            updateView()
        }
        LiveEventBus.get("SMART_PLUG_INFO", SmartPlugInfoBean::class.java)
            .observe(this, Observer {
                smartPlugInfo = it
                updateView()
            })

        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java)
            .observe(this, Observer {
                // Only the result of the delay write (register 14711) opens the dialog, so the
                // 14701 result is ignored here.
                if (it.addr == 14711) {
                    val hour: Int = binding.wvHour.getSelectedItem<String>()?.toInt() ?: 0
                    val min: Int = binding.wvMin.getSelectedItem<String>()?.toInt() ?: 0
                    ShowDialogUtils.showCommonDialog(
                        this, getString(
                            if (smartPlugInfo?.powerStatus == 1) R.string.device_delay_switch_off_msg else R.string.device_delay_switch_on_msg,
                            StringBuilder().apply {
                                // Zero parts are left out, for example 0 h 5 min shows only the
                                // minute text.
                                if (hour > 0)
                                    append(getString(R.string.common_hour_value, hour))
                                if (min > 0)
                                    append(getString(R.string.common_min_value, min))
                            }.toString()
                        ), title = getString(R.string.common_reminder),
                        positiveText = getString(R.string.common_got_it),
                        cancelable = false,
                        cancelOnOutside = false
                    ) {
                        // The user confirming the non-cancelable dialog is the only path here that
                        // closes the screen.
                        finish()
                    }
                }
            })
    }


    private fun updateView() {
        // Anything but powerStatus 1, including null info, is shown as off.
        val powerOn = smartPlugInfo?.powerStatus == 1
        binding.tvPowerStatus.text = getString(
            if (powerOn) R.string.device_status_on else R.string.device_status_off
        )

        binding.tvTips.text = getString(
            if (powerOn) R.string.smart_plug_delay_switch_msg1 else R.string.smart_plug_delay_switch_msg2
        )
        binding.ivPowerStatus.setImageResource(
            if (powerOn) R.mipmap.smart_plug_ic_power_on_lg else R.mipmap.smart_plug_ic_power_off_lg
        )
    }
}
