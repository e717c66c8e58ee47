/*
 * Lists the S1 sub-devices of a parent system device passed in the intent. From the list the user
 * can open a sub-device, repair its mesh networking, view its faults or upgrade it, rename it, or
 * delete one or several units in edit mode. Event-bus observers registered in initData refresh
 * rows from IoT status and node-info broadcasts, and feed Wi-Fi and mesh data into the repair
 * flow. They also navigate once the MQTT subscription for the tapped row succeeds. The click
 * handlers set clickPos and clickFrag before connecting, and the observers and resetUnitMesh read
 * them later. onResume schedules a reconnection of the parent system after 2 s, which any row tap
 * cancels.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import net.talritor.bluetticloud.common.MyCountDownTimer
import net.talritor.bluetticloud.databinding.DeviceSubDevicesListActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnStatus
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.DeviceListItemAction
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceCurrentFaultActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotInfo
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotStatus
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeMeshItem
import net.talritor.bluetticloud.ui.connectv2.bean.IOTSettingsInfo
import net.talritor.bluetticloud.ui.connectv2.bean.IoTWifiMesh
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceUpdateNameDialog
import net.talritor.bluetticloud.ui.device_smart_plug.activity.SmartPlugHomeActivity
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.NetworkUtil
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import net.talritor.bluetticloud.R

/**
 * 子设备列表页面（仅限 S1 子设备）
 */
class DeviceSubDeviceListActivity : BaseConnActivity(false), View.OnClickListener {


    /**
     * Used by deleteDevice to unbind sub-devices from the parent system.
     */
    private val deviceVM: DeviceBaseModel by viewModel()

    /**
     * Source of the rows. deleteDevice and the device_bean_update event replace it, and it is
     * handed back to the caller with result code 100.
     */
    private var systemDeviceBean: DeviceBean? = null

    private lateinit var binding: DeviceSubDevicesListActivityBinding

    internal lateinit var deviceAdapter: DeviceSubDeviceAdapter

    /**
     * Index of the last tapped row. resetUnitMesh and the CONNECTION_STATUS observer read it
     * later, asynchronously, so each tap handler updates it first.
     */
    private var clickPos = 0

    /**
     * The setter drives all edit-mode UI and touches deviceAdapter and binding, so it must only be
     * assigned after initView has created both.
     */
    private var isEditMode: Boolean = false
        set(value) {
            field = value
            deviceAdapter.isEditMode = value
            deviceAdapter.notifyDataSetChanged()
            binding.clBottom.visibility = if (value) View.VISIBLE else View.GONE
            binding.groupDel.visibility = if (value) View.VISIBLE else View.GONE
            // The action button is hidden in both modes. initView, onRestart and deleteDevice show
            // it again only when the list is empty.
            binding.btnAction.visibility = View.GONE
            // The add entry is hidden in edit mode or at 8 or more rows. For example, with 8 S1
            // units it stays hidden even after leaving edit mode.
            binding.titleBar.rightView.visibility =
                if (value || deviceAdapter.data.size >= 8) View.GONE else View.VISIBLE
        }

    /**
     * The delayed reconnection started in onResume. Row and child taps cancel it so it cannot
     * override a connection the user just asked for.
     */
    private var systemReconnectionJob: Job? = null
    /**
     * Collects the Wi-Fi name and password, BSSID and mesh id from event-bus replies. While the
     * BSSID is empty, a repair first reads mesh info instead of publishing.
     */
    private var iotInfo: DeviceIotInfo = DeviceIotInfo()
    /**
     * The result callback is empty. The launcher only opens SmartPlugHomeActivity for a tapped
     * row.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    private var isNodeInfoInit = true

    /**
     * Records which action started the current sub-device connection. The CONNECTION_STATUS
     * observer navigates by it. Only LIST_ITEM navigates immediately, inside cloudModeConnCheck.
     */
    private var clickFrag = DeviceListItemAction.NONE
    private val subDeviceConnTimer by lazy { SubDeviceConnTimer(this) }


    override fun initView() {
        super.initView()
        binding = DeviceSubDevicesListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle(getString(R.string.device_smart_plug_list))
        // May be null, in which case the list starts empty.
        systemDeviceBean = intent.getParcelableExtra("device_bean")
        deviceAdapter = DeviceSubDeviceAdapter().apply {
            setEmptyView(PlaceHolderView(this@DeviceSubDeviceListActivity))
            // In edit mode a tap toggles selection. Otherwise it connects to that sub-device and
            // opens its page.
            setOnItemClickListener { _, _, position ->
                clickPos = position
                //手动操作取消定时任务
                systemReconnectionJob?.cancel()
                if (isEditMode) {
                    handleItemChecked(position)
                } else {
                    // 执行跳转动作（子设备点击进入操作页面，检测连接然后监听状态确保页面打开）
                    clickFrag = DeviceListItemAction.LIST_ITEM
                    cloudModeConnCheck(data[position])
                    addClickFuncEvent("link_unit")
                }
            }
            addChildClickViewIds(
                R.id.iv_edit_name,
                R.id.iv_action,
                R.id.iv_check,
                R.id.iv_delete
            )
            setOnItemChildClickListener { adapter, view, position ->
                clickPos = position
                //手动操作取消定时任务
                systemReconnectionJob?.cancel()
                // Child clicks read the row through the generic adapter, hence the cast.
                val item = adapter.data[position] as DeviceBean
                when (view.id) {
                    R.id.iv_edit_name -> { // 编辑名称
                        // mqtt手机专属云可编辑名称（非远程）
                        if (connMgr.getConnScene() != DeviceConnScene.REMOTE_MNG) {
                            showUpdateNamePopup(position)
                        }
                    }

                    R.id.iv_action -> { // 修复子联网 or 跳转
                        when {
                            // Branches are checked in order, so a repair beats a warning or error,
                            // which beats an upgrade. For example, meshOnline 0 with upgrade 1
                            // leads to a repair. A null nodeInfo matches no branch and the tap
                            // does nothing.
                            item.nodeInfo?.meshOnline == 0 -> { // 修复联网
                                addClickFuncEvent("repair_unit")
                                loadingDialog.show()
                                // The BSSID is cached in iotInfo after the first mesh read, so
                                // later repairs publish directly.
                                if (iotInfo.wifiBSSid.isNullOrEmpty()) {
                                    // 读取wifi 获取 BSSID
                                    readWifiMeshInfo()
                                } else {
                                    resetUnitMesh()
                                }
                            }

                            item.nodeInfo?.warning == 1 || item.nodeInfo?.error == 1 -> { // 跳转故障页面
                                clickFrag = DeviceListItemAction.VIEW_ERROR
                                addClickFuncEvent("alarm_unit")
                                cloudModeConnCheck(item)
                            }

                            item.nodeInfo?.upgrade == 1 -> { // 跳转升级页面
                                clickFrag = DeviceListItemAction.UPGRADE
                                addClickFuncEvent("upgrade_unit")
                                cloudModeConnCheck(item)
                            }
                        }
                    }

                    R.id.iv_check -> { // 选择
                        handleItemChecked(position)
                    }

                    R.id.iv_delete -> { // 删除
                        deleteDevice(item)
                    }
                }
            }
            // Returns true to mark the long press as handled. It only enters edit mode, and
            // leaving is done through the title bar's left view.
            setOnItemLongClickListener { _, _, _ ->
                if (!isEditMode) {
                    this@DeviceSubDeviceListActivity.isEditMode = true
                }
                true
            }
            // Devices of other models in the parent's list are not shown.
            setList(systemDeviceBean?.devices?.filter { it.model == "S1" })
        }
        binding.rvSubDevice.adapter = deviceAdapter

        // An empty list shows the bottom bar with the add button.
        if (deviceAdapter.data.isEmpty()) {
            binding.clBottom.visibility = View.VISIBLE
            binding.btnAction.visibility = View.VISIBLE
        }

        // At 8 units the add entry in the title bar is hidden.
        if (deviceAdapter.data.size >= 8) {
            binding.titleBar.rightView.visibility = View.GONE
        }

        //增加子设备
        binding.run {
            titleBar.rightView.setOnClickListener(this@DeviceSubDeviceListActivity)
            titleBar.leftView.setOnClickListener(this@DeviceSubDeviceListActivity)
            tvCheckAll.setOnClickListener(this@DeviceSubDeviceListActivity)
            btnAction.setOnClickListener(this@DeviceSubDeviceListActivity)
            btnDel.setOnClickListener(this@DeviceSubDeviceListActivity)
        }
    }

    override fun initData() {
        super.initData()
        // Selects the node-info scene for the connection manager's timer. systemReconnection sets
        // the same scene again.
        connMgr.setTimerScene(TimerScene.NODE_INFO)
        LiveEventBus.get("IOT_DEVICE_STATUS", DeviceIotStatus::class.java)
            .observe(this) { iotStatus ->
                val plugs = deviceAdapter.data.filter {
                    // A row matches if its sn equals either the IoT SN or the product SN. Only the
                    // first match is updated.
                    it.sn in arrayOf(iotStatus.iotSN, iotStatus.productSN)
                }
                //检测IOT 是否需要更改开关状态
                plugs.firstOrNull()?.let { plug ->
                    var hasChanged = false
                    // Null fields in the status leave the row unchanged, and the list is redrawn
                    // only when a value actually differs.
                    iotStatus.acSwitch?.let { acSwitch ->
                        if (acSwitch != plug.acswitch) {
                            //保存新开关状态
                            plug.acswitch = acSwitch
                            hasChanged = true
                        }
                    }
                    iotStatus.iotSession?.let { sessionState ->
                        if (sessionState != plug.sessionState) {
                            plug.sessionState = sessionState
                            hasChanged = true
                        }
                    }
                    if (hasChanged) {
                        runOnUiThread {
                            deviceAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }

        LiveEventBus.get("DEVICE_NODE_INFO", DeviceNodeInfo::class.java)
            .observe(this) { deviceNodeInfo ->
                //版本号不为 1 则忽略
                if (deviceNodeInfo.version != 1) return@observe
                deviceAdapter.data.forEachIndexed { index, device ->
                    var hasChanged = false
                    deviceNodeInfo.nodeList.forEach { nodeInfo ->
                        if (device.subSn == nodeInfo.sn) {
                            // Existing node info is replaced only when one of the four status
                            // flags differs, which avoids redrawing the row for nothing. A row
                            // without node info takes the matching entry as it is.
                            device.nodeInfo?.let { old ->
                                if (nodeInfo.sn == old.sn && (nodeInfo.meshOnline != old.meshOnline
                                            || nodeInfo.upgrade != old.upgrade
                                            || nodeInfo.warning != old.warning
                                            || nodeInfo.error != old.error)
                                ) {
                                    device.nodeInfo = nodeInfo
                                    hasChanged = true
                                }
                            } ?: kotlin.run {
                                device.nodeInfo = nodeInfo
                                hasChanged = true
                            }
                        }
                    }
                    if (hasChanged) {
                        deviceAdapter.notifyItemChanged(index)
                    }
                }
                // Rows with no node info, or whose subSn is absent from this payload, get a
                // placeholder holding only the subSn. For example, if the rows are A and B and the
                // payload lists only A, B's earlier info is replaced by the placeholder. The full
                // redraw runs once per such row.
                deviceAdapter.data.filter { item ->
                    item.nodeInfo == null || !deviceNodeInfo.nodeList.map { it.sn }
                        .contains(item.subSn)
                }.forEach {
                    it.nodeInfo =
                        DeviceNodeMeshItem(
                            sn = it.subSn
                        )
                    deviceAdapter.notifyDataSetChanged()
                }
            }

        LiveEventBus.get("CONNECTION_STATUS", ConnStatus::class.java)
            .observe(this) { connStatus ->
                if(!isInForeground()) return@observe
                if (connStatus === ConnStatus.MQTT_DEVICE_SUBSCRIBE_SUCCESS) {
                    val deviceTopic =  connMgr.getDeviceCurrentTopic()
                    if(deviceTopic == null) return@observe
                    // Acts only if the current topic contains the tapped row's subSn. getOrNull
                    // guards a clickPos past the list end, and in that case the text "null" is
                    // searched for.
                    if (deviceTopic.contains(deviceAdapter.data.getOrNull(clickPos)?.subSn.toString())) {
                        // Stops the sub-device timer started in cloudModeConnCheck and the
                        // manager's timer now that the subscription succeeded.
                        subDeviceConnTimer.cancelTimer()
                        connMgr.cancelTimer()
                        when (clickFrag) {
                            DeviceListItemAction.VIEW_ERROR -> {
                                loadingDialog.close()
                                DeviceCurrentFaultActivity.start(
                                    this@DeviceSubDeviceListActivity,
                                    9
                                )
                            }
                            DeviceListItemAction.UPGRADE -> {
                                loadingDialog.close()
                                startActivity(
                                    Intent(this, DeviceUpgradeActivityV2::class.java)
                                        .putExtra(
                                            "device_bean",
                                            deviceAdapter.data.getOrNull(
                                                clickPos
                                            )
                                        )
                                        .putExtra("needToDisconnect", true)
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }

        LiveEventBus.get("IOT_SETTINGS_INFO", IOTSettingsInfo::class.java)
            .observe(this) {
                // Stores the Wi-Fi credentials and then asks the device for mesh info.
                iotInfo.wifiName = it.wifiSSID
                iotInfo.wifiPassword = it.wifiPassword
                readWifiMeshInfo()
            }

        LiveEventBus.get("IOT_WIFI_MESH", IoTWifiMesh::class.java)
            .observe(this) {
                if(!isInForeground()) return@observe
                // Only the first mesh reply is used while the BSSID is empty. readWifiMeshInfo may
                // send two reads, and a second reply then finds the BSSID set, so resetUnitMesh
                // runs once.
                if (iotInfo.wifiBSSid.isNullOrEmpty()) {
                    iotInfo.wifiBSSid = it.wifiBSSid
                    iotInfo.meshId = it.wifiMeshId
                    resetUnitMesh()
                }
            }

        LiveEventBus.get("device_bean_update", DeviceBean::class.java)
            .observe(this) { bean ->
                bean?.let {
                    // Keeps the parent bean current and returns it to the caller with result code
                    // 100.
                    systemDeviceBean = it
                    setResult(100, Intent().apply {
                        putExtra("device_bean", systemDeviceBean)
                    })
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Cleared so that a late subscribe success after returning here does not open a fault or
        // upgrade page.
        clickFrag = DeviceListItemAction.NONE
        // After 2 s the parent system is reconnected. A row tap within that window cancels it.
        systemReconnectionJob = lifecycleScope.launch {
            delay(2000)
            systemReconnection()
            cancel()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The list is rebuilt only when the number of S1 units changed. For example, 3 rows
        // against a bean now holding 4 S1 units leads to a rebuild and new visibilities. A null
        // bean also leads to a rebuild, with an empty list.
        if (systemDeviceBean != null && systemDeviceBean?.devices != null && deviceAdapter.data.size == systemDeviceBean?.devices?.filter { it.model == "S1" }?.size) return
        deviceAdapter.setList(systemDeviceBean?.devices?.filter { it.model == "S1" })
        binding.titleBar.rightView.visibility =
            if (deviceAdapter.data.size < 8) View.VISIBLE else View.GONE
        binding.clBottom.visibility =
            if (deviceAdapter.data.size == 0) View.VISIBLE else View.GONE
        binding.btnAction.visibility =
            if (deviceAdapter.data.size == 0) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The empty-state button and the title-bar add entry both open the add guide with
            // scene 4.
            binding.btnAction.id -> {
                startActivity(Intent(this, DeviceSysAddDeviceGuideActivity::class.java)
                    .putExtra("device_bean", systemDeviceBean)
                    .putExtra("scene", 4)
                )
                addClickFuncEvent("add_unit")
            }

            binding.titleBar.rightView.id -> {
                startActivity(Intent(this, DeviceSysAddDeviceGuideActivity::class.java)
                    .putExtra("device_bean", systemDeviceBean)
                    .putExtra("scene", 4)
                )
                addClickFuncEvent("add_unit")

            }

            // In edit mode, back leaves edit mode instead of closing the screen.
            binding.titleBar.leftView.id -> {
                if (isEditMode) {
                    isEditMode = false
                } else {
                    finish()
                }
            }

            binding.tvCheckAll.id -> {
                // Toggles select-all, copies its state to every row and shows the selected count
                // on the delete button.
                v!!.isSelected = !v.isSelected
                deviceAdapter.data.forEach {
                    it.isSelected = v.isSelected
                }
                deviceAdapter.notifyDataSetChanged()
                //更新删除按钮
                binding.btnDel.text =
                    "${getString(R.string.del)}(${deviceAdapter.data.count { it.isSelected }})"
            }

            binding.btnDel.id -> {
                // With nothing selected, no request is sent.
                if (deviceAdapter.data.none { it.isSelected }) return
                deleteDevice()
            }
        }
    }

    /**
     * Sends up to two reads of register 12002, 500 ms apart, while the Wi-Fi name is still empty.
     * It stops early once the IOT_SETTINGS_INFO observer has filled it in.
     */
    private fun readWifiInfo() {
        lifecycleScope.launch {
            repeat(2) {
                if (iotInfo.wifiName.isNullOrEmpty()) {
                    val task = connMgr.getReadTask(12002)
                    connMgr.addTaskItem(task)
                    delay(500)
                } else {
                    cancel()
                    return@launch
                }
            }
            cancel()
        }
    }

    /**
     * Same pattern for register 13500. It stops once the IOT_WIFI_MESH observer has stored a
     * BSSID.
     */
    private fun readWifiMeshInfo() {
        lifecycleScope.launch {
            repeat(2) {
                if (iotInfo.wifiBSSid.isNullOrEmpty()) {
                    val task = connMgr.getReadTask(13500)
                    connMgr.addTaskItem(task)
                    delay(500)
                } else {
                    cancel()
                    return@launch
                }
            }
            cancel()
        }
    }

    /**
     * Starts the base class's countdown, then publishes the BSSID (register 13509) and 500 ms
     * later the mesh id (register 13500) to the topic "model/subSn" of the row at clickPos.
     * clearTask empties the queue first. If the mesh id is empty, nothing is published, though the
     * countdown still runs.
     */
    private fun resetUnitMesh() {
        countDownTimer.start()
        val item = deviceAdapter.getItem(clickPos)
        val mqttTopic = "${item.model}/${item.subSn}"
        lifecycleScope.launch {
            if (!iotInfo.meshId.isNullOrEmpty()) {
                connMgr.clearTask()
                //BSSID
                connMgr.mqttPublishTopic(
                    mqttTopic, ProtocolParse.getMutiRegSetTask(13509, iotInfo.wifiBSSid.toString(), 3)
                )
                delay(500)
                //meshID
                connMgr.mqttPublishTopic(
                    mqttTopic,
                    ProtocolParse.commonSetASCIITask(13500, 3, iotInfo.meshId.toString())
                )
            }
            cancel()
        }
    }

    private fun cloudModeConnCheck(device: DeviceBean) {
        // An offline device or no network aborts with a toast, before the current device is
        // disconnected.
        if (device.sessionState == DeviceState.Offline) {
            XToastUtils.show(this, getString(R.string.device_offline_tips))
            return
        }
        //手机专属云模式：云端连接可用再连接mqtt
        if (!NetworkUtil.isAvailable(this)) {
            XToastUtils.show(this, getString(R.string.http_network_disconnection))
            return
        }
        //断开MQTT 连接
        connMgr.disconnectDevice()
        //连接点击的子设备
        //连接MQTT
        if (clickFrag === DeviceListItemAction.LIST_ITEM) {
            // A list tap subscribes and opens the smart plug page at once. The parent's scene type
            // is copied onto the device, with 0 when there is no parent.
            connMgr.mqttDeviceSubscribe(device)
            device.parentSceneType = systemDeviceBean?.sceneType ?: 0
            activityResultLauncher.launch(
                Intent(this, SmartPlugHomeActivity::class.java)
                    .putExtra(
                        "device_bean",
                        device
                    )
            )
        } else {
            // Fault and upgrade actions show a loading dialog, start the timeout timer and
            // subscribe after 500 ms. The CONNECTION_STATUS observer then navigates.
            loadingDialog.show()
            subDeviceConnTimer.start()
            ktxRunOnUiDelay(500L) {
                connMgr.mqttDeviceSubscribe(device)
            }
        }
    }

    /**
     * Toggles one row. Select-all turns on only when every row is selected, and the delete label
     * shows the count.
     */
    private fun handleItemChecked(selectedPosition: Int) {
        deviceAdapter.data[selectedPosition].apply {
            isSelected = !isSelected
            deviceAdapter.notifyItemChanged(selectedPosition)
            binding.tvCheckAll.isSelected = deviceAdapter.data.all { it.isSelected }
            binding.btnDel.text =
                "${getString(R.string.del)}(${deviceAdapter.data.count { it.isSelected }})"
        }
    }

    private fun showUpdateNamePopup(position: Int) {
        addClickFuncEvent("edit_unit")
        val item = deviceAdapter.data[position]
        // The dialog opens with the current name, or an empty one if there is none. The row is
        // renamed locally only on ApiResult.Success.
        DeviceUpdateNameDialog(this, item.name ?: "") { name ->
            val model: DeviceBaseModel by viewModel()
            model.deviceNameUpdate(
                item.id.toString(),
                newDeviceName = name
            ).observe(this@DeviceSubDeviceListActivity) { result ->
                if (result is ApiResult.Success) {
                    item.name = name
                    deviceAdapter.notifyItemChanged(position)
                }
            }
        }.showAtBottom()

    }

    private fun deleteDevice(item: DeviceBean? = null) {
        addClickFuncEvent("delete_unit")
        // With no item given, the SNs of all selected rows are unbound. Null SNs are dropped from
        // the request, and rows are removed by SN after success.
        val sns = item?.let { mutableListOf(it.sn) }
            ?: deviceAdapter.data.filter { it.isSelected }.map { it.sn }.toMutableList()
        deviceVM.sceneUnbindDevice(systemDeviceBean?.masterId.toString(), sns.filterNotNull())
            .observe(this@DeviceSubDeviceListActivity) { result ->
                if (result is ApiResult.Success) {
                    //更新单元列表和设备列表
                    systemDeviceBean = result.data
                    deviceAdapter.data.removeIf { it.sn in sns }
                    deviceAdapter.notifyDataSetChanged()
                    XToastUtils.showSuccess(this, getString(R.string.delsuccess))
                    //更新删除按钮选中状态
                    binding.btnDel.text =
                        "%s(%d)".format(getString(R.string.del), deviceAdapter.data.count { it.isSelected })
                    // When the last unit is removed, edit mode is left first. Its setter hides the
                    // bottom bar and button, so the empty-state views are shown after it.
                    if (deviceAdapter.data.size == 0) {
                        isEditMode = false
                        binding.run {
                            clBottom.visibility = View.VISIBLE
                            groupDel.visibility = View.GONE
                            btnAction.visibility = View.VISIBLE
                        }
                    }
                    setResult(100, Intent().apply {
                        putExtra("device_bean", systemDeviceBean)
                    })
                } else if (result is ApiResult.Error) {
                    // Errors show the exception message as a toast and leave the list unchanged.
                    XToastUtils.showError(this, result.exception.msg.toString())
                }
            }
    }

    internal fun systemReconnection() {
        // 手机专属云（直连模式）,检测当前模式是否需要重连
        if (connMgr.getDeviceModel() != systemDeviceBean?.model) {
            systemDeviceBean?.devices?.firstOrNull { it.model == "D100P" }?.let {
                connMgr.mqttDeviceSubscribe(it)
                connMgr.setTimerScene(TimerScene.NODE_INFO)
            }
        } else {
            connMgr.setTimerScene(TimerScene.NODE_INFO)
            connMgr.startTimer()
        }
    }

}
