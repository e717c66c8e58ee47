/*
 * Shows the AC outputs of an AT1 device: smart-load port phases taken from "AT1_INFO" events and
 * two backup load rows fed by "INV_LOAD_INFO" events. Both observers keep their own state in
 * smartLoadList and otherLoadList, and updateView joins them, smart loads first, into the adapter.
 * Which ports and phases appear depends on connMgr's AT1 base settings, and names can come from
 * extended field data fetched for the device. onResume sets the timer scene and queues a settings
 * read when the settings are still missing.
 */
package net.talritor.bluetticloud.ui.connectv2.fragment

import android.os.Bundle
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.DeviceAt1OutputInfoFragmentBinding
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.fragment.DeviceConnBaseFragment
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseConfigItem
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.AT1PhaseInfoItem
import net.talritor.bluetticloud.ui.connectv2.bean.InvLoadInfo
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Parser
import net.talritor.bluetticloud.ui.connectv2.tools.AT1PornType
import net.talritor.bluetticloud.ui.device.data.bean.DeviceExtendFieldBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class AT1ACOutputInfoFragment : DeviceConnBaseFragment() {

    private lateinit var binding: DeviceAt1OutputInfoFragmentBinding

    /**
     * Null until the extend field request succeeds, so names built before that get null component
     * names.
     */
    private var deviceExtendField: DeviceExtendFieldBean? = null


    private val deviceBaseVM by viewModel<DeviceBaseModel>()

    // Smart load ports configured as normal loads
    private val slConfigList: MutableList<AT1BaseConfigItem>
        get() = ArrayList<AT1BaseConfigItem>().apply {
            // A getter, so every access rebuilds the list from the current settings; it is empty
            // while at1BaseSettings is null.
            connMgr.deviceDataV2.at1BaseSettings?.let { settings ->
                listOf<AT1BaseConfigItem>(
                    settings.configSL1,
                    settings.configSL2,
                    settings.configSL3
                )
                    .filterTo(this) { item -> item.type == AT1PornType.LOAD_NORMAL.value }
            }
        }

    /**
     * Replaced only when the new filtered list differs as a set, so reordering alone causes no
     * redraw.
     */
    private val smartLoadList = mutableListOf<AT1PhaseInfoItem>()
    /**
     * Holds the backup rows; updateView pads it in place to at least two entries.
     */
    private var otherLoadList = mutableListOf<AT1PhaseInfoItem>()

    private val outputAdapter by lazy { AT1ACOutputPhaseAdapter(R.layout.device_phase_info_item) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DeviceAt1OutputInfoFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId() = R.layout.device_at1_output_info_fragment

    override fun initView() {
        binding.rvOutputInfo.adapter = outputAdapter
        // Stays open until the first "AT1_INFO" event closes it.
        loadingDialog.show()
    }

    override fun initData() {

        // The three output lists are flattened and filtered down to ports listed in slConfigList;
        // with no settings loaded, nothing passes.
        LiveEventBus.get("AT1_INFO", AT1BaseInfo::class.java).observe(this) { info ->
            val supportPorn = slConfigList.map { it.porn }.toSet()
            listOf(
                info.outputSL1,
                info.outputSL2,
                info.outputSL3
            ).flatten().filter { supportPorn.contains(it.porn) }.let { list ->
                // Linked ports show two phases, others only the first one
                list.filter { item ->
                    slConfigList.firstOrNull { it.porn == item.porn }?.let {
                        // A port with linkageEnable 2 keeps phases 1 and 2; any other value, or a
                        // port missing from the config, keeps phase 1 only.
                        if (it.linkageEnable == 2) {
                            item.phase <= 2
                        } else {
                            item.phase == 1
                        }
                    } ?: (item.phase == 1)
                }.mapNotNull { item ->
                    item.freq = info.acFreq / 100f
                    // Items with a null port are dropped by mapNotNull.
                    item.porn?.let {
                        item.loadName = AT1Parser.getSmartLoadName(
                            requireContext(),
                            it,
                            item.phase,
                            deviceExtendField?.componentNames
                        )
                        item
                    }
                }

            }.let { newList ->
                otherLoadList.onEach { it.freq = info.acFreq / 100f }
                if (newList.toSet() != smartLoadList.toSet()) {
                    smartLoadList.clear()
                    smartLoadList.addAll(newList)
                    updateView()
                }
            }
            // Runs on every event, whether or not the list changed.
            loadingDialog.close()
        }

        LiveEventBus.get("INV_LOAD_INFO", InvLoadInfo::class.java)
            .observe(this) { info ->
                if (otherLoadList.isEmpty()) {
                    // On the first event, at most two phases become rows named "Backup L1" and
                    // "Backup L2". No redraw happens until a later event.
                    info.phaseList.take(2).mapIndexed { index, item ->
                        AT1PhaseInfoItem(
                            voltage = item.loadVoltage,
                            current = item.loadCurrent,
                            power = item.loadPower,
                            loadName = "Backup L${index + 1}"
                        )
                    }.let { otherLoadList.addAll(it) }
                } else {
                    // Later events update rows by index; phases beyond the existing rows are
                    // ignored.
                    info.phaseList.forEachIndexed { index, item ->
                        otherLoadList.getOrNull(index)?.let {
                            if (it.power != item.loadPower) {
                                it.power = item.loadPower
                            }
                            if (it.voltage != item.loadVoltage) {
                                it.voltage = item.loadVoltage
                            }
                            if (it.current != item.loadCurrent) {
                                it.current = item.loadCurrent
                            }
                        }
                    }
                    updateView()
                }
            }

        // The extend field request runs only when a full serial exists and the user is logged in.
        connMgr.iotSnFull?.let {
            if (BluettiUtils.isLogin(requireContext())) {
                deviceBaseVM.getDeviceExtendField(it).observe(this) { state ->
                    if (state is ApiResult.Success) {
                        this.deviceExtendField = state.data
                    }
                }
            }
        }
    }

    private fun updateView() {
        mutableListOf<AT1PhaseInfoItem>().apply {
            addAll(smartLoadList)
            // Pad the backup loads to two entries
            val size = 2 - otherLoadList.size
            for (i in 0 until size) {
                otherLoadList.add(
                    AT1PhaseInfoItem(
                        power = 0,
                        loadName = "Backup L${otherLoadList.size + 1}"
                    )
                )
            }
            // Only the first two backup rows are shown.
            addAll(otherLoadList.take(2))
        }.let { outputAdapter.setList(it) }
    }

    override fun onResume() {
        super.onResume()
        connMgr.timerScene = TimerScene.AT1_OUTPUT_INFO
        // Settings are requested only when missing, since slConfigList depends on them.
        if (connMgr.deviceDataV2.at1BaseSettings == null) {
            connMgr.getReadTask(17400).let { addTaskItem(it, true) }
        }
        // Checked first so a running timer is not started twice.
        if (!connMgr.isTimerRunning) {
            connMgr.startTimer()
        }
    }
}
