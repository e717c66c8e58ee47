/*
 * Shows a smart plug's live AC output: power, voltage, current and frequency. initView inflates
 * the layout. initData then subscribes to the "SMART_PLUG_INFO" LiveEventBus channel and rewrites
 * all four rows whenever a SmartPlugInfoBean is posted.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.activity

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.databinding.DeviceOutputDetailsActivityBinding
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.numberAccuracyHandle
import net.talritor.bluetticloud.ui.device_smart_plug.bean.SmartPlugInfoBean
import kotlin.math.abs

class SmartPlugOutputDetailsActivity : BaseConnActivity(false) {

    private lateinit var binding: DeviceOutputDetailsActivityBinding

    override fun initView() {
        super.initView()
        binding = DeviceOutputDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The frequency row is shown here because updateView fills it.
        binding.itemFreq.visibility = View.VISIBLE
    }

    override fun initData() {
        super.initData()
        // The observer is bound to this activity's lifecycle, so updates stop when it is
        // destroyed. binding is lateinit, so events must not reach updateView before initView has
        // run.
        LiveEventBus.get("SMART_PLUG_INFO", SmartPlugInfoBean::class.java).observe(this) {
            updateView(it)
        }
    }

    private fun updateView(smartPlugInfo: SmartPlugInfoBean) {
        // Power goes through toInt and abs, so a negative acPower reading shows as positive watts.
        // Each reading is passed to numberAccuracyHandle with its own scale and digit count.
        binding.itemPower.setEndText("${numberAccuracyHandle(abs(smartPlugInfo.acPower.toInt()),10,1)}W")
        binding.itemVoltage.setEndText("${numberAccuracyHandle(smartPlugInfo.acVoltage,100,2)}V")
        binding.itemCurrent.setEndText("${numberAccuracyHandle(smartPlugInfo.acCurrent,100,2)}A")
        binding.itemFreq.setEndText("${numberAccuracyHandle(smartPlugInfo.acFreq,100,2)}Hz")
    }
}
