/*
 * Shows the AC output ports of a connected panel device, with each port's power, relay state and
 * user-chosen name, and lets the user rename or switch a port. Port power and relay levels arrive
 * as event-bus messages, and custom names come from the device's extend field, fetched through the
 * shared view model. Each source stores its value and calls tryUpdateAdapterData, which builds the
 * list only once both the port list and the relay levels are present. Renaming writes the name
 * into the extend field and saves it, while switching queues a set task through the connection
 * manager.
 */
package net.talritor.bluetticloud.ui.connectv2.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.FragmentDevicePanelPornAcPowerBinding
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.fragment.DeviceConnBaseFragment
import net.talritor.bluetticloud.ui.connectv2.adpter.PanelPornACPowerAdapter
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

/**
 * AC功率
 */
class DevicePanelPornACPowerFragment : DeviceConnBaseFragment() {

    private lateinit var binding: FragmentDevicePanelPornAcPowerBinding
    internal val deviceBaseVM by sharedViewModel<DeviceBaseModel>()
    internal var deviceExtendField: DeviceExtendFieldBean? = null
    internal var acPowerAdapter: PanelPornACPowerAdapter? = null
    /**
     * Read from the activity's intent under "device_bean"; when null, the serial lookup and
     * isDirect below take their fallback paths.
     */
    internal val deviceBean by lazy { requireActivity().intent.getParcelableExtra<DeviceBean>("device_bean") }

    /** 端口开关状态 */
    private var baseSettings: PanelBaseSettings? = null
    private var acList: List<PanelDCACItem>? = null

    /** 保存上次处理的端口开关状态 */
    private var lastEnableLevels: List<Int>? = null
    /**
     * Snapshots of the last values pushed to the adapter; tryUpdateAdapterData compares against
     * them to skip identical refreshes.
     */
    private var lastACPowerList: List<Int>? = null
    private var lastComponentNames: Map<*, *>? = null

    override fun getLayoutResId(): Int = R.layout.fragment_device_panel_porn_ac_power

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned before the base call, so anything that call runs can already
        // reach the views.
        binding = FragmentDevicePanelPornAcPowerBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        deviceBaseVM.acPower.observe(viewLifecycleOwner) {
            binding.tvTotalAllPower.text = "${it}W"
        }
    }

    override fun initData() {
        LiveEventBus.get("PANEL_SETTINGS_BASE", PanelBaseSettings::class.java).observe(this) { settings ->
            LogUtils.d("刷新端口开关状态:$settings")
            baseSettings = settings
            tryUpdateAdapterData()
        }

        LiveEventBus.get("PANEL_AC_INFO", List::class.java).observe(this) { _acList ->
            val portNames = listOf("AC 1S", "AC 3S", "AC 6S", "AC 8S")
            // At most four items are kept, and each is named by its position, so the third becomes
            // "AC 6S"; the name is set on the received objects themselves.
            val mappedList = _acList.filterIsInstance<PanelDCACItem>().take(4).mapIndexed { index, item ->
                item.apply { pornName = portNames.getOrNull(index) ?: "" }
            }
            acList = mappedList
            LogUtils.d("刷新AC列表功率:$acList")
            tryUpdateAdapterData()
        }
        // 获取DC、AC端口自定义名称
        val deviceSN = if (deviceBean == null) getConnMgr().getBtName().toString()  else deviceBean?.sn.toString()
        deviceSN?.let {
            deviceBaseVM.getDeviceExtendField(it).observe(this) { result ->
                if (result is ApiResult.Success) {
                    deviceExtendField = result.data
                    LogUtils.d("获取AC、DC端口自定义名称: ${result.data}")
                    tryUpdateAdapterData()
                }
            }
        }
    }

    /**
     * 尝试更新适配器数据
     * 仅当 acList 和 baseSettings 都已获取，且开关状态或 AC 功率已变化时才更新
     */
    private fun tryUpdateAdapterData() {
        val acList = acList ?: return
        // Returning here shows nothing until both the AC list and the relay levels have arrived;
        // missing names only default to an empty map.
        val currentEnableLevels = baseSettings?.acEnableLevel1 ?: return
        val componentNames = deviceExtendField?.componentNames ?: emptyMap()

        val currentACPowerList = acList.map { it.power }
        val isEnableLevelsUnchanged = lastEnableLevels == currentEnableLevels
        LogUtils.d("currentEnableLevels:${currentEnableLevels},lastEnableLevels:${lastEnableLevels}")
        val isACPowerListUnchanged = lastACPowerList == currentACPowerList
        val isComponentNamesUnchanged = lastComponentNames == componentNames

        // 如果 AC 功率和开关状态都未发生变化，跳过更新
        if (isEnableLevelsUnchanged && isACPowerListUnchanged && isComponentNamesUnchanged) {
            LogUtils.d("acList 和开关状态都未变化，跳过刷新")
            return
        }
        // 更新上次处理的状态
        lastEnableLevels = currentEnableLevels.toList()
        lastACPowerList = currentACPowerList
        lastComponentNames = componentNames.toMap()

        // Example: index 1 reads key "panelAC2Name" and currentEnableLevels[1], or level 0 if the
        // levels list is shorter than the AC list.
        val updatedList = acList.mapIndexed { index, panelACItem ->
            val customName = componentNames["panelAC${index + 1}Name"] ?: ""
            val relayForceEnable = currentEnableLevels.getOrElse(index) { 0 } // 如果索引越界，使用默认值 0
            // Fields are set on the result of copy() rather than on the items held in acList.
            panelACItem.copy().apply {
                this.relayForceEnable = relayForceEnable
                this.customName = customName
                // Direct mode is set when the user is not logged in or there is no device bean.
                isDirect = !BluettiUtils.isLogin(requireContext()) || deviceBean == null
            }
        }
        LogUtils.d("更新AC端口数据: $updatedList")


        acPowerAdapter?.setList(updatedList)
    }


    override fun initView() {
        binding.rvAcTotal.apply {
            acPowerAdapter = PanelPornACPowerAdapter()
            adapter = acPowerAdapter
            layoutManager = LinearLayoutManager(context)
        }

        acPowerAdapter?.onEditPornNameClickListener = { index ->
            XPopupUtils.showInputCommonBP(requireContext(), getString(R.string.device_load_name), object : BottomInputCommonPopup.OnConfirmListener {
                override fun onConfirm(content: String) {
                    updateAcPortName(index, content)
                    // The name is placed in the local extend field first; if no extend field has
                    // loaded, nothing is saved and the adapter is not updated.
                    val extendField = deviceExtendField ?: return
                    deviceBaseVM.updateDeviceExtendField(deviceBean?.sn.toString(), extendField).observe(viewLifecycleOwner) {
                        if (it is ApiResult.Success) {
                            LogUtils.d("更新AC端口名称成功:${it.data}")
                            // The visible name changes only after the save returns success.
                            acPowerAdapter?.updatePortName(index, content)
                        } else if (it is ApiResult.Error) {
                            XToastUtils.showError(requireActivity(),it.exception.msg.toString())
                        }
                    }
                }
            })

        }
        acPowerAdapter?.onSwitchClickListener = { item, position ->
            val isOpen = item.relayForceEnable != 1
            // 发送AC指令
            sendAcSwitchCommand(position, isOpen)
        }

    }

    fun updateAcPortName(index: Int, name: String) {
        // Index 0 maps to key "panelAC1Name", the same key tryUpdateAdapterData reads.
        val key = "panelAC${index + 1}Name"
        val map = deviceExtendField?.componentNames?.toMutableMap() ?: HashMap<String, String>()
        map[key] = name
        deviceExtendField?.componentNames = map
    }

    /**
     * 发送 AC 开关控制指令
     * @param acIndex AC 通道索引 (0-3)
     * @param isOpen 是否开启
     */
    private fun sendAcSwitchCommand(acIndex: Int, isOpen: Boolean) {
        // Each port owns two adjacent bits: open uses bit 2·(n−1) and close uses the next one.
        // Closing AC3 gives offset 5, so commandValue is 1 shl 5 = 32. Indexes outside 0–3 return
        // without sending anything.
        val enableOffset = when (acIndex + 1) {
            1 -> if (isOpen) 0 else 1
            2 -> if (isOpen) 2 else 3
            3 -> if (isOpen) 4 else 5
            4 -> if (isOpen) 6 else 7
            else -> return  // 不应该发生
        }

        val commandValue = 1 shl enableOffset  // 使用位运算计算指令值
        // The value is passed with 16400 to getSetTask, and the resulting task is queued through
        // addTaskItem.
        val task = getConnMgr().getSetTask(16400, commandValue)
        addTaskItem(task, true)

        LogUtils.d("AC控制, 发送 AC${acIndex + 1} ${if (isOpen) "开" else "关"} 指令，值=${commandValue}")
    }
    override fun onResume() {
        super.onResume()
        // The scene is set on every resume, but the timer is started only when it is not already
        // running.
        getConnMgr().setTimerScene(TimerScene.PANEL_AC_INFO)
        if (!getConnMgr().isTimerRunning()) {
            getConnMgr().startTimer()
        }
        LogUtils.d("AC 定时器启动")
    }
}
