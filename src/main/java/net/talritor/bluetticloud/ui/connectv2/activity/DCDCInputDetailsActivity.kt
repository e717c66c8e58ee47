/*
 * Shows voltage, power and current details for a DC-DC device, with the title and rows chosen by
 * device model and by the "type" extra. Values come first from the "dcdcInfo" parcelable extra, if
 * present, and then from each DCDC_INFO event, and both pass through updateView. Models other than
 * CHARGER1, CHARGER2 and D400S get no title change and no values written.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceOutputDetailsActivityBinding
import net.talritor.bluetticloud.ui.connect.numberAccuracyHandle
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCInfo

/**
 * [DCDCInputDetailsActivity]
 * dcdc 输入详情页面
 *
 */
class DCDCInputDetailsActivity : BaseConnActivity(false) {
    private lateinit var binding: DeviceOutputDetailsActivityBinding

    /**
     * Defaults to 1; only type 1 changes the title and row visibility, and for chargers it picks
     * input rather than output voltage.
     */
    private val type by lazy { intent.getIntExtra("type", 1) }

    override fun initView() {
        super.initView()
        binding = DeviceOutputDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if(type == 1){
            when(connMgr.deviceModel){
                DeviceModel.CHARGER2.realName, DeviceModel.CHARGER1.realName -> {
                    binding.titleBar.setTitle(getString(R.string.device_input_details_info))

                    // Chargers keep only the voltage row visible, though updateView still fills
                    // the hidden power and current rows.
                    binding.tvNotes.visibility = View.VISIBLE

                    binding.itemPower.visibility = View.GONE
                    binding.itemCurrent.visibility = View.GONE
                    binding.llItems.setPadding(0,0,0,0)
                }
                DeviceModel.D400S.realName -> {
                    binding.titleBar.setTitle(getString(R.string.device_pv_info_details))

                    binding.tvNotes.visibility = View.GONE

                    binding.itemPower.visibility = View.VISIBLE
                    binding.itemCurrent.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initData() {
        super.initData()

        intent.getParcelableExtra<DCDCInfo>("dcdcInfo")?.let {
            updateView(it)
        }

        LiveEventBus.get("DCDC_INFO", DCDCInfo::class.java).observe(this){
            updateView(it)
        }

    }

    private fun updateView(dcdcInfo: DCDCInfo){
        when(connMgr.deviceModel){
            DeviceModel.CHARGER2.realName, DeviceModel.CHARGER1.realName -> {
                binding.itemPower.setEndText("%dW".format(dcdcInfo.dcOutputPower))
                // Type 1 shows dcInputVolt and any other type dcOutputVolt, while power and
                // current always come from the output fields.
                binding.itemVoltage.setEndText("%sV".format(if(type == 1) dcdcInfo.dcInputVolt else dcdcInfo.dcOutputVolt))
                binding.itemCurrent.setEndText("%sA".format(dcdcInfo.dcOutputCurrent))
            }
            DeviceModel.D400S.realName -> {
                binding.itemPower.setEndText("${dcdcInfo.dc1Power}W")
                // D400S voltage goes through numberAccuracyHandle with 10 and 1, current is
                // converted to Int first and passed with 100 and 2, and power is shown unchanged.
                binding.itemVoltage.setEndText("${numberAccuracyHandle(dcdcInfo.dc1Voltage, 10, 1)}V")
                binding.itemCurrent.setEndText("${numberAccuracyHandle(dcdcInfo.dc1Current.toInt(), 100, 2)}A")
            }
        }
    }
}
