/*
 * Shows the DC ports of a panel with their power, switch state and custom names, plus the total DC
 * power from the shared device model. Three separate streams feed it: base settings and the DC
 * info list arrive over LiveEventBus, and the extend-field names come from the view model. Each
 * stream stores its value and calls tryUpdateAdapterData, which waits until the DC list and enable
 * levels are both present. It then skips the refresh when nothing has changed. Renaming a port
 * uploads the changed name map, and tapping a switch queues a single-bit write for address 0x4012.
 */
package net.talritor.bluetticloud.ui.connectv2.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.FragmentDevicePanelPornDcPowerBinding
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.fragment.DeviceConnBaseFragment
import net.talritor.bluetticloud.ui.connectv2.adpter.PanelPornDCPowerAdapter
import net.talritor.bluetticloud.ui.connectv2.bean.PanelBaseSettings
import net.talritor.bluetticloud.ui.connectv2.bean.PanelDCACItem
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceExtendFieldBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.utils.XPopupUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.xpopup.BottomInputCommonPopup
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DevicePanelPornDCPowerFragment: DeviceConnBaseFragment() {

    /**
     * Obtained with Koin's sharedViewModel, so it is the activity-scoped instance and dcPower
     * reflects the same model the host activity uses.
     */
    private val deviceBaseVM: DeviceBaseModel by sharedViewModel()

    /**
     * Null when the activity was started without "device_bean"; that choice decides the
     * extend-field lookup key and the isDirect flag below.
     */
    private val deviceBean by lazy {
        requireActivity().intent.getParcelableExtra<DeviceBean>("device_bean")
    }

    private var baseSettings: PanelBaseSettings? = null

    /**
     * Snapshots of the inputs last pushed to the adapter, compared on every call to
     * tryUpdateAdapterData.
     */
    private var lastEnableLevels: List<Int>? = null
    private var lastDCPowerList: List<Int>? = null
    private var lastCustomNames: Map<*, *>? = null

    override fun getLayoutResId() = net.talritor.bluetticloud.R.layout.fragment_device_panel_porn_dc_power

    private lateinit var binding: FragmentDevicePanelPornDcPowerBinding

    private var dcList: List<PanelDCACItem>? = null

    private var deviceExtendField: DeviceExtendFieldBean? = null

    private var dcPowerAdapter: PanelPornDCPowerAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentDevicePanelPornDcPowerBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        deviceBaseVM.dcPower.observe(viewLifecycleOwner) {
            binding.tvTotalAllPower.text = "${it}W"
        }
    }

    override fun initData() {
        LiveEventBus.get("PANEL_SETTINGS_BASE", PanelBaseSettings::class.java).observe(this) {
            baseSettings = it
            LogUtils.d("刷新端口开关状态:" + it)
            tryUpdateAdapterData()
        }

        LiveEventBus.get("PANEL_DC_INFO", List::class.java).observe(this) { list ->
            val typedList = list.filterIsInstance<PanelDCACItem>()
            typedList.forEachIndexed { index, item ->
                item.pornName = "DC:${index + 1}"
            }
            dcList = typedList
            tryUpdateAdapterData()
        }

        // Looks names up by serial number when a device bean exists, otherwise by the connection's
        // Bluetooth name.
        deviceBaseVM.getDeviceExtendField(if (deviceBean != null) "${
            deviceBean?.sn
        }" else "${getConnMgr().getBtName()}").observe(this) {
            // Results other than Success are ignored, so deviceExtendField stays null and names
            // render as empty.
            if (it is ApiResult.Success) {
                deviceExtendField = it.data
                LogUtils.d("获取AC、DC端口自定义名称: $deviceExtendField")
                tryUpdateAdapterData()
            }
        }
    }

    private fun tryUpdateAdapterData() {
        // Returns early until both the DC list and dcEnableLevel1 have arrived; missing custom
        // names are treated as an empty map instead.
        val dcList = dcList ?: return
        val enableLevels = baseSettings?.dcEnableLevel1 ?: return
        val deviceExtendField = this.deviceExtendField?.componentNames ?: emptyMap()
        val dcPowerList = dcList.map { it.power }


        val enableLevelsChanged = lastEnableLevels != enableLevels
        val dcPowerChanged = lastDCPowerList != dcPowerList
        val customNamesChanged = lastCustomNames != deviceExtendField

        // Switch levels, powers and custom names are compared, so a change to any of them
        // refreshes the list.
        if (!enableLevelsChanged && !dcPowerChanged && !customNamesChanged) {
            LogUtils.d("dcList 和开关状态都未变化，跳过刷新")
            return
        }

        // Stored as copies so the next comparison is against the values actually rendered.
        lastEnableLevels = enableLevels.toList()
        lastDCPowerList = dcPowerList
        lastCustomNames = deviceExtendField.toMap()

        // For index 0 the name key is "panelDC1Name". A missing name becomes "" and a missing
        // enable level becomes 0.
        val adapterData = dcList.mapIndexed { index, item ->
            val customName = deviceExtendField["panelDC${index + 1}Name"] ?: ""
            val enableLevel = enableLevels.getOrElse(index) { 0 }
            item.copy().apply {
                relayForceEnable = enableLevel
                this.customName = customName
                // Not logged in gives true; logged in with a device bean gives false; logged in
                // without one gives true.
                this.isDirect = if (!BluettiUtils.isLogin(requireContext()) || deviceBean != null) !BluettiUtils.isLogin(requireContext()) else true
            }
        }

        LogUtils.d("更新DC端口数据: $adapterData")
        // Before initView creates the adapter this is a no-op, and the merged data is not kept for
        // later.
        dcPowerAdapter?.setList(adapterData)
    }

    override fun initView() {
        binding.rvTotalDc.apply {
            dcPowerAdapter = PanelPornDCPowerAdapter()
            this.adapter = dcPowerAdapter
            this.layoutManager = LinearLayoutManager(this.context)
        }

        dcPowerAdapter?.onEditPornNameClickListener = { position ->
            XPopupUtils.showInputCommonBP(requireContext(), getString(R.string.device_load_name), object : BottomInputCommonPopup.OnConfirmListener {
                override fun onConfirm(content: String) {
                    val field = deviceExtendField ?: return
                    updateDcPortName(position, content)
                    // The local name map is already changed before upload. Nothing is sent if the
                    // extend-field fetch has not succeeded, and the adapter only shows the new
                    // name after a successful upload.
                    deviceBaseVM.updateDeviceExtendField("${deviceBean?.sn}", field)
                        .observe(viewLifecycleOwner) { apiResult ->
                            when {
                                // Only the edited row is updated, rather than re-running the full
                                // merge.
                                apiResult is ApiResult.Success -> {
                                    LogUtils.d("更新DC端口名称成功:" + apiResult.data)
                                    dcPowerAdapter?.updatePortName(position, content)
                                }
                                apiResult is ApiResult.Error -> {
                                    XToastUtils.showError(requireActivity(), "${apiResult.exception.msg}")
                                }
                            }
                        }
                }
            })
        }

        // A port whose relayForceEnable is 1 is sent an off command; any other value sends on.
        dcPowerAdapter?.onSwitchClickListener = { item, index ->
            val isOn = item.relayForceEnable != 1
            sendDcSwitchCommand(index, isOn)
        }
    }

    /**
     * Copies the current names into a new mutable map, sets the "panelDC{n}Name" key and assigns
     * the map back. Nothing changes while deviceExtendField is null.
     */
    fun updateDcPortName(index: Int, name: String) {
        val key = "panelDC${index + 1}Name"
        val rawMap = deviceExtendField?.componentNames ?: emptyMap()
        val map = rawMap.toMutableMap()
        map[key] = name
        deviceExtendField?.componentNames = map
    }

    // Each DC port uses two bits: the even bit switches it on, the odd bit switches it off
    private fun sendDcSwitchCommand(position: Int, isOn: Boolean) {
        val index = position + 1

        // The bit equals position * 2, plus 1 for off; e.g. position 2 switched off gives index 3
        // and bit 5. Positions 6 and above return without sending anything.
        val bitPosition = when (index) {
            1 -> if (isOn) 0 else 1
            2 -> if (isOn) 2 else 3
            3 -> if (isOn) 4 else 5
            4 -> if (isOn) 6 else 7
            5 -> if (isOn) 8 else 9
            6 -> if (isOn) 10 else 11
            else -> return
        }

        // Only one bit is set per command, so bit 5 yields value 32.
        val value = 1 shl bitPosition
        val task = getConnMgr().getSetTask(0x4012, value)
        addTaskItem(task, true)

        LogUtils.d("DC控制, 发送 DC$index ${if (isOn) "开" else "关"} 指令，值=$value")
    }

    override fun onResume() {
        super.onResume()
        // The scene is set on every resume, but the timer is started only if it is not already
        // running.
        getConnMgr().setTimerScene(TimerScene.PANEL_DC_INFO)
        if (!getConnMgr().isTimerRunning()) getConnMgr().startTimer()
    }
}
