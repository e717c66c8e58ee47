/*
 * Lets the user pick one of two DC-DC charging modes and writes the choice to the device. initData
 * builds the list with the entry matching the "mode" extra preselected, and a tap leaves only the
 * tapped entry selected. The complete button queues a write to address 15614. A DATA_SET_RESULT
 * event for that address then closes the loading dialog, returns CODE_SETUP_SUCCESS and finishes
 * the screen.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDcdcChgModeSelectActivityBinding
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCChgMode
import net.talritor.bluetticloud.ui.device.tools.DeviceConstants

class DCDCChgModeSelectActivity : BaseConnActivity(false) {
    private lateinit var binding: DeviceDcdcChgModeSelectActivityBinding

    private val chargingModeAdapter by lazy {
        ChargingModeAdapter()
    }

    /**
     * Mode read from the "mode" extra, 1 when absent; any value other than 1 or 2 leaves neither
     * entry preselected.
     */
    private var currentMode = 1

    override fun initView() {
        super.initView()
        binding = DeviceDcdcChgModeSelectActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        chargingModeAdapter.setOnItemClickListener { adapter, _, position ->
            val chg = adapter.getItem(position) as DCDCChgMode
            chargingModeAdapter.data.forEach {
                it.selected = false
            }
            chg.selected = true
            chargingModeAdapter.notifyDataSetChanged()
        }
        binding.recyclerView.adapter = chargingModeAdapter
        binding.btnComplete.setOnClickListener {
            val chg = chargingModeAdapter.data.find {
                it.selected
            }

            // Falls back to mode 1 when nothing is selected; the mode goes into the upper byte, so
            // mode 2 is written as 2 shl 8 = 512.
            val value = chg?.value ?: 1
            addTaskItem(connMgr.getSetTask(15614, value shl 8), true)
        }
    }

    override fun initData() {
        super.initData()
        currentMode = intent.getIntExtra("mode", 1)

        val chargingModes = arrayOf(
            DCDCChgMode(
                getString(R.string.device_battery_charging),
                R.mipmap.img_battery_charging,
                1,
                currentMode == 1
            ),
            DCDCChgMode(
                getString(R.string.device_pv_charging),
                R.mipmap.img_pv_charging,
                2,
                currentMode == 2
            )
        )

        chargingModeAdapter.setList(chargingModes.toList())


        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java)
            .observe(this) {
                // Results are ignored unless currActivityIsThis holds, and only a result for
                // address 15614 ends the screen; results for other addresses leave the dialog
                // open.
                if (!currActivityIsThis) {
                    return@observe
                }
                if (it.addr == 15614){
                    loadingDialog.close()
                    setResult(DeviceConstants.CODE_SETUP_SUCCESS)
                    finish()
                }
            }

    }
}
