/*
 * Shows per-input PV phase data in a list that is fed by InvPVInfo events on the "INV_PV_INFO"
 * LiveEventBus channel, while connMgr's timer runs in the PHASE_PV_INFO scene. initView builds the
 * adapter from phase params, preferring the IoT side and falling back to the device side, and sets
 * up an AC380 device picker. initData opens a loading dialog, and the first event closes it.
 * initView, onResume and the picker all write the Modbus slave address on connMgr, and onDestroy
 * resets it to 0 when the picker row is showing.
 */
package net.talritor.bluetticloud.ui.connectv2.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.FragmentDevicePvAndHa1DetailBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connect.fragment.DeviceConnBaseFragment
import net.talritor.bluetticloud.ui.connectv2.adpter.DevicePVHA1Adapter
import net.talritor.bluetticloud.ui.connectv2.bean.InvPVInfo
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup

class DevicePVAndHA1DetailFragment : DeviceConnBaseFragment() {

    private var ha1Adapter: DevicePVHA1Adapter? = null

    lateinit var binding: FragmentDevicePvAndHa1DetailBinding

    private var isDataInitialized: Boolean = false

    override fun getLayoutResId(): Int {
        return R.layout.fragment_device_pv_and_ha1_detail
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentDevicePvAndHa1DetailBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initData() {
        loadingDialog.show()
        // Observing with the fragment as lifecycle owner stops delivery once the fragment is gone.
        LiveEventBus.get("INV_PV_INFO", InvPVInfo::class.java)
            .observe(this) { pvInfo ->
                LogUtils.d("pvInfo HA1 :" + pvInfo.toString())
                updatePvInfo(pvInfo)
            }
    }

    private fun updatePvInfo(pvInfo: InvPVInfo) {
        // Only the first event closes the loading dialog; later events skip this.
        if (!isDataInitialized) {
            dataInitialized()
        }

        val devicePVPhaseParams =
            connMgr.deviceFunc.pvPhaseParams
        // The device pvNumber wins when non-zero, otherwise the event's totalNumber; e.g. pvNumber
        // 0 with totalNumber 3 gives 3, and missing params give 0.
        var pvNumber = devicePVPhaseParams?.pvNumber?.let {
            if (it != 0) {
                return@let it
            }
            return@let pvInfo.totalNumber
        } ?: 0

        // The list is trimmed to pvNumber entries: with pvNumber 2 and four phases only the first
        // two show; with pvNumber 6 all four show; with 0 the list becomes empty.
        if (pvNumber < pvInfo.phaseList.size) {
            ha1Adapter?.setList(pvInfo.phaseList.subList(0, pvNumber))
        } else {
            ha1Adapter?.setList(pvInfo.phaseList)
        }

        // An empty result swaps in a PlaceHolderView for the layout empty view set in initView.
        if (ha1Adapter?.data?.isEmpty() == true) {
            ha1Adapter?.setEmptyView(PlaceHolderView(requireContext()))
        }
        ha1Adapter?.notifyDataSetChanged()
    }

    private fun dataInitialized() {
        isDataInitialized = true
        loadingDialog.close()
    }

    override fun initView() {
        // If both sources are null no adapter is created, so the safe calls in updatePvInfo do
        // nothing.
        var pvPhaseParams = connMgr.iotFunc?.pvPhaseParams
        if (pvPhaseParams == null) {
            pvPhaseParams = connMgr.deviceFunc.pvPhaseParams
        }
        if (pvPhaseParams != null) {
            ha1Adapter = DevicePVHA1Adapter(pvPhaseParams).apply {
                setEmptyView(R.layout.layout_place_holder_view)
            }
            binding.rvHa1.adapter = ha1Adapter
            binding.rvHa1.layoutManager = LinearLayoutManager(requireContext())
        }
        // 获取 AC380 设备列表
        val list = mNodeList?.filter { it.modelNumber == DeviceModel.AC380.number }
        list?.getOrNull(0)?.let {
            connMgr.setModbusSlaveAddr(it.slaveAddress)
            binding.itemDevice.visibility = View.VISIBLE
            binding.itemDevice.setStartText("${DeviceModel.AC380.realName}${it.sn}")
            binding.itemDevice.setOnClickListener {
                // Options are rebuilt on each tap, so isSelected follows the address chosen last.
                val selectionList =
                    list.map {
                        SelectTextBean(
                            value = it.slaveAddress,
                            showName = "${DeviceModel.getFromNumber(it.modelNumber)?.realName}${it.sn}",
                            isSelected = connMgr.modbusSlaveAddr == it.slaveAddress
                        )
                    }
                BottomSelectPopup(
                    activity = requireActivity(),
                    titleText = getString(R.string.service_select_device),
                    options = selectionList.toMutableList(),
                    optionSelected = {
                        connMgr.setModbusSlaveAddr(selectionList[it].value ?: 0)
                        binding.itemDevice.setStartText(selectionList[it].showName)
                    }
                ).show()
            }
        }


    }

    override fun onResume() {
        super.onResume()
        connMgr.timerScene = TimerScene.PHASE_PV_INFO
        // The timer is started only if it is not already running, so returning to the screen does
        // not start it twice.
        if (!connMgr.isTimerRunning()) {
            connMgr.startTimer()
        }
        // Re-applies the first AC380 address on every resume and hides the row when there is none.
        val list = mNodeList?.filter { it.modelNumber == DeviceModel.AC380.number }
        list?.getOrNull(0)?.let {
            connMgr.setModbusSlaveAddr(it.slaveAddress)
            binding.itemDevice.visibility = View.VISIBLE
        } ?: let {
            binding.itemDevice.visibility = View.GONE
        }

        // This runs after the AC380 step, so when both nodes exist the AC_HUB address is the one
        // left set.
        mNodeList?.firstOrNull {
            it.modelNumber == DeviceModel.AC_HUB.number
        }?.let {
            connMgr.setModbusSlaveAddr(it.slaveAddress)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The address is reset only when the row is visible, which means an AC380 address was
        // applied.
        if (binding.itemDevice.isVisible) {
            connMgr.setModbusSlaveAddr(0)
        }
    }

}
