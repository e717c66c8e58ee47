/*
 * Shows live readings for six DC hub output ports and lets the user choose which AC380 node the
 * connection manager addresses. initView sets the Modbus slave address to the first AC380 node,
 * wires up the node picker and fills the list with six titled placeholder rows. initData then
 * listens for the "DC_HUB_INFO" event and swaps in any port whose readings changed, matching ports
 * to rows by position. onResume selects the DC_HUB timer scene and starts the timer if it is idle.
 * onDestroy sets the slave address back to 0 if the picker was shown.
 */
package net.talritor.bluetticloud.ui.connectv2.fragment

import android.os.Bundle
import android.view.View

import com.jeremyliao.liveeventbus.LiveEventBus

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDcHubOutputFragmentBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connect.fragment.DeviceConnBaseFragment
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceDcHubInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceDcHubOutputInfo
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup

/**
 * DC Hub输出信息Fragment
 * 显示DC Hub的各个输出接口信息，包括功率、电压、电流等
 */
class DchubOutputInfoFragment : DeviceConnBaseFragment() {

    lateinit var binding: DeviceDcHubOutputFragmentBinding

    override fun getLayoutResId(): Int {
        return R.layout.device_dc_hub_output_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before calling super, so binding is already set when the base class's
        // onViewCreated runs.
        binding = DeviceDcHubOutputFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }
    
    private lateinit var detailsAdapter: DeviceDcHubOutputDetailsAdapter

    override fun initView() {

        // Closed only in initData, when the first DC_HUB_INFO event arrives.
        loadingDialog.show()
        // If there is no node list or no AC380 node, the slave address is left alone and the
        // picker keeps its layout visibility.
        connMgr.getNodeInfo()?.nodeList?.let { nodeList ->
            nodeList.filter { it.modelNumber == DeviceModel.AC380.number }.let { list ->
                list.getOrNull(0)?.let {
                    connMgr.setModbusSlaveAddr(it.slaveAddress)
                    // The picker shows only for the AC_HUB IoT model; list.isNotEmpty() always
                    // holds here, because element 0 exists.
                    binding.itemDevice.visibility =
                        if (connMgr.getIotModel() == DeviceModel.AC_HUB.realName && list.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.itemDevice.startText = "${DeviceModel.AC380.realName}${it.sn}"
                    binding.itemDevice.setOnClickListener {
                        // Options are built on each click, so isSelected reflects the slave
                        // address chosen most recently.
                        val options = list.map {
                            val model = DeviceModel.getFromNumber(it.modelNumber)
                            SelectTextBean(
                                value = it.slaveAddress,
                                showName = "${model?.realName}${it.sn}",
                                isSelected = connMgr.getModbusSlaveAddr() == it.slaveAddress,
                            )
                        }
                        BottomSelectPopup(
                            requireActivity(),
                            getString(R.string.device_working_mode),
                            options = options.toMutableList(),
                        ) {
                            // A null slave address in the chosen option falls back to 0.
                            connMgr.setModbusSlaveAddr(options[it].value ?: 0)
                            binding.itemDevice.startText = options[it].showName
                        }.show()
                    }
                }
            }

        }

        detailsAdapter = DeviceDcHubOutputDetailsAdapter().apply {
            setEmptyView(PlaceHolderView(requireContext()))
            setList(
                mutableListOf(
                    DeviceDcHubOutputInfo(title = getString(R.string.device_cigarette_lighter_1)),
                    DeviceDcHubOutputInfo(title = getString(R.string.device_cigarette_lighter_2)),
                    DeviceDcHubOutputInfo(title = getString(R.string.device_usb_a)),
                    DeviceDcHubOutputInfo(title = getString(R.string.device_type_c_1)),
                    DeviceDcHubOutputInfo(title = getString(R.string.device_type_c_2)),
                    DeviceDcHubOutputInfo(title = getString(R.string.device_anderson_interface)),
                )
            )
        }
        binding.rvOutputInfo.adapter = detailsAdapter
        // The starting row comes from the host activity's "targetPosition" extra and defaults to
        // 0, the first row.
        binding.rvOutputInfo.smoothScrollToPosition(
            requireActivity().intent.getIntExtra(
                "targetPosition", 0
            )
        )
    }

    override fun initData() {
        LiveEventBus.get("DC_HUB_INFO", DeviceDcHubInfo::class.java)
            .observe(this) { dcHubInfo ->
                loadingDialog.close()
                // This order must match the six rows seeded in initView, because updates are
                // matched to rows by position.
                val infoList = mutableListOf(
                    dcHubInfo.cigaretteLighter1Output,
                    dcHubInfo.cigaretteLighter2Output,
                    dcHubInfo.usbAOutput,
                    dcHubInfo.typeC1Output,
                    dcHubInfo.typeC2Output,
                    dcHubInfo.andersonOutput
                )
                // Only j == index passes the check, so index 2 pairs with usbAOutput. A null port
                // keeps its current row. A row is replaced only when power, voltage or current
                // differs, so unchanged readings cause no redraw. The replacement object brings
                // its own title and titleRes, not the seeded title.
                detailsAdapter.data.forEachIndexed { index, data ->
                    infoList.forEachIndexed{ j, newData->
                        if (index == j &&
                            (newData != null && (data.power != newData.power || data.voltage != newData.voltage || data.current != newData.current))) {
                            detailsAdapter.data[index] = newData
                            detailsAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // 设置定时器场景
        connMgr.setTimerScene(TimerScene.DC_HUB)
        // Skips startTimer when the timer is already running.
        if (!connMgr.isTimerRunning()) {
            connMgr.startTimer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 如果有选中的其他设备，取消选中
        if (binding.itemDevice.visibility == View.VISIBLE) {
            connMgr.setModbusSlaveAddr(0)
        }
    }


}
