/*
 * Shows the combined output of the AT1 smart load ports that are configured as PV, as a list.
 * onResume points the connection manager's polling timer at AT1 output info. initData listens for
 * "AT1_INFO" events and reduces each event to two phase rows. It does this by summing the first
 * two phase entries of every PV-configured port, then hands the rows to updatePvInfo. The loading
 * dialog opened in initData closes on the first update that arrives after base settings are
 * loaded.
 */
package net.talritor.bluetticloud.ui.connectv2.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.FragmentDevicePvAndAt1DetailBinding
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.fragment.DeviceConnBaseFragment
import net.talritor.bluetticloud.ui.connectv2.adpter.DevicePVAT1Adapter
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseConfigItem
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.AT1PhaseInfoItem
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Porn
import net.talritor.bluetticloud.ui.connectv2.tools.AT1PornType
import net.talritor.bluetticloud.widget.PlaceHolderView

class DevicePVAndAT1DetailFragment : DeviceConnBaseFragment() {
    private lateinit var binding: FragmentDevicePvAndAt1DetailBinding
    private val at1PvList: MutableList<AT1PhaseInfoItem> = mutableListOf()
    private var at1Adapter: DevicePVAT1Adapter? = null
    private var isDataInitialized = false

    /**
     * Keeps only the SL1–SL3 configs whose type equals the PV type value. It returns an empty list
     * while base settings are not loaded, so every combined row then sums to zero.
     */
    private fun getSlConfigList(): List<AT1BaseConfigItem> {
        val at1Settings = connMgr.deviceDataV2.at1BaseSettings
        return if (at1Settings != null) {
            listOf(
                at1Settings.configSL1, at1Settings.configSL2, at1Settings.configSL3
            ).filter { it.type == AT1PornType.PV.value }
        } else arrayListOf()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentDevicePvAndAt1DetailBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_device_pv_and_at1_detail
    override fun initData() {
        loadingDialog.show()
        LiveEventBus.get(
            "AT1_INFO", AT1BaseInfo::class.java
        ).observe(this) {
            LogUtils.d("pvInfo:$it")

            val slConfigList = getSlConfigList()
            // The set collapses duplicate ports, so no port is summed twice.
            val pornTypes = slConfigList.map { it.porn }.toSet()

            val allPhaseValues = mapOf(
                AT1Porn.SMART_LOAD_1.name to it.outputSL1.take(2),
                AT1Porn.SMART_LOAD_2.name to it.outputSL2.take(2),
                AT1Porn.SMART_LOAD_3.name to it.outputSL3.take(2)
            )

            // A null port, or one outside the three smart load ports, finds no entry and is
            // dropped.
            val selectedLists = pornTypes.mapNotNull { type -> allPhaseValues[type?.name] }

            // Sum each phase across all PV-configured smart load ports
            val combinedList = (0..1).map { i ->
                val nonNullList = selectedLists.mapNotNull { it.getOrNull(i) }
                AT1PhaseInfoItem(
                    voltage = nonNullList.sumOf { item -> (BigDecimal(item.voltage.toString())) }
                        .toFloat(),
                    current = nonNullList.sumOf { item -> BigDecimal(item.current.toString()) }
                        .toFloat(),
                    power = nonNullList.sumOf { item -> item.power },
                    freq = (nonNullList.maxOfOrNull { item -> BigDecimal(item.freq.toString()) }
                        ?: BigDecimal.ZERO).toFloat()
                )
            }
            updatePvInfo(combinedList)
        }
    }

    private fun updatePvInfo(combinedList: List<AT1PhaseInfoItem>) {
        // Events that arrive before at1BaseSettings exists still refresh the list, but the loading
        // dialog stays open.
        if (!isDataInitialized) {
            connMgr.deviceDataV2.at1BaseSettings?.let {
                dataInitialized()
            }
        }
        at1PvList.clear()
        at1PvList.addAll(combinedList)
        at1Adapter?.setList(combinedList)
        if (at1Adapter?.data?.isEmpty() == true) {
            at1Adapter?.setEmptyView(PlaceHolderView(requireContext()))
        }
        at1Adapter?.notifyDataSetChanged()
    }

    private fun dataInitialized() {
        isDataInitialized = true
        loadingDialog.close()
    }

    override fun initView() {
        val pvPhaseParams = connMgr.iotFunc?.pvPhaseParams ?: connMgr.deviceFunc.pvPhaseParams
        // Without phase params the adapter is never created, so later updates reach only
        // at1PvList.
        if (pvPhaseParams == null) return

        at1Adapter = DevicePVAT1Adapter().apply {
            setEmptyView(R.layout.layout_place_holder_view)
        }
        binding.rvAt1.adapter = at1Adapter
        binding.rvAt1.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Slave address 0 and the AT1 output scene are set before the timer starts, so polling
        // requests AT1 output data.
        connMgr.modbusSlaveAddr = 0
        connMgr.timerScene = TimerScene.AT1_OUTPUT_INFO
        if (!connMgr.isTimerRunning) {
            //发送请求当前data
            connMgr.startTimer()
        }
    }

}
