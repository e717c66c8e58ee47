/*
 * Shows the user's bound devices in a pull-to-refresh list, draws the cached list first and then
 * replaces it with the server list, and sends each row action either to a Bluetooth scan or to a
 * cloud (MQTT) connection that opens the matching home screen. A row action first stores the
 * target SN in deviceSN and the requested action in clickFrag. When the scan connects,
 * onBleConnSuccess reads both fields to pick the next screen, so they must be set before
 * bluetoothScan runs. Event-bus messages either reload the whole list or patch single rows in
 * place with cloud push status. Unbinding picks one of three view-model calls by scene and
 * parallel state, and a success broadcasts a list reload.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.data.model.UserRole
import net.talritor.bluetticloud.databinding.DeviceListActivityV2Binding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.DeviceListItemAction
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.activity.BaseBluetoothScanConnActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceConnectionActivityN
import net.talritor.bluetticloud.ui.connect.activity.DeviceUpgradeActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotStatus
import net.talritor.bluetticloud.ui.connect.helper.DeviceDataCacheHelper
import net.talritor.bluetticloud.ui.connectv2.activity.DCDCHomeActivity
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceConnHomeActivityV2
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceDcHubHomeActivity
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceRVBatteryHomeActivity
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceUpgradeActivityV2
import net.talritor.bluetticloud.ui.connectv2.activity.PanelHomeActivity
import net.talritor.bluetticloud.ui.connectv2.tools.ReminderManager
import net.talritor.bluetticloud.ui.device.adapter.DeviceListAdapter
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.data.model.DeviceGroupModel
import net.talritor.bluetticloud.ui.device.view.DeviceListItemViewV2
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceItemLongClickDialog
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceListActionMenuDialog
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceListBalconyPVActionDialog
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceOfflineOptionDialog
import net.talritor.bluetticloud.ui.device_fridge.activity.FridgeMainActivity
import net.talritor.bluetticloud.ui.device_smart_plug.activity.SmartPlugHomeActivity
import net.talritor.bluetticloud.ui.main.MainActivity
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.CustomToastPopup
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.NetworkUtil
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnalyticsUtils

class DeviceListActivityV2: BaseBluetoothScanConnActivity() {

    private lateinit var binding: DeviceListActivityV2Binding
    private lateinit var deviceAdapter: DeviceListAdapter
    internal val deviceViewModel :DeviceGroupModel by viewModel()
    private val commonVM: CommonViewModel by viewModel()
    /**
     * SN of the device the latest action applies to. Row taps, deviceBleConnect and deleteDevice
     * set it; onBleConnSuccess and onDeviceUnbindSuccess read it. It is null until the first
     * action.
     */
    private var deviceSN: String? = null
    /**
     * Pending action that onBleConnSuccess acts on. LIST_ITEM and NETWORK_STATUS fall into its
     * empty else branch, so the next successful Bluetooth connection does nothing for them.
     */
    private var clickFrag: DeviceListItemAction = DeviceListItemAction.LIST_ITEM
    /**
     * When this dialog is showing, updateDeviceCloudPush refreshes it for S1 devices.
     */
    private var smartPlugListDialog: DeviceListBalconyPVActionDialog? = null
    private var newIntent: Intent? = null
    /**
     * Lazy, so the manager is only built the first time an unbind succeeds.
     */
    private val reminderManager by lazy{ ReminderManager(this)}

    /**
     * Receives results from the cloud-mode home screens launched by cloudModeConnect. Only result
     * codes 546 and 803 reload the list; any other code leaves it unchanged. It is registered in a
     * field initializer because registerForActivityResult must be called before the activity
     * reaches STARTED.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == 546
                || result.resultCode == 803
            ) {
                getDevicesList()
            }
        }

    /**
     * Handles a relaunch of this activity that carries the bind-success extra. The popup's offset
     * is the title bar's y plus its height, so it sits just below the bar; for example, y 0 and
     * height 56 px give offset 56. setIntent is not called, so the intent property still returns
     * the launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        newIntent = intent
        if (intent?.getBooleanExtra("deviceBindSuccess", false) == true) {
            CustomToastPopup(this, getString(R.string.addSuccess)).show(offsetY = (binding.titleBar.y + binding.titleBar.height).toInt())
        }
    }

    override fun initView() {
        super.initView()
        binding = DeviceListActivityV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // If MainActivity is not in AppManager's stack, it is started first, so finishing here
        // does not leave the task without a main screen.
        binding.titleBar.leftView.setOnClickListener {
            if (!AppManager.getInstance().isActivityExist(MainActivity::class.java)){
                BluettiUtils.toStartMainActivity(this)
            }
            finish()
        }
        binding.titleBar.rightView.setOnClickListener {
            DeviceListActionMenuDialog(this).show()
            AnalyticsUtils.logEvent("select_add_device")
        }
        binding.swipeRefreshLayout.run {
            setColorSchemeColors(getThemeAttr(R.attr.app_color_primary).data)
            // The spinner starts on so it shows until the first list result arrives.
            // getDevicesList clears it, either when it applies the cache or when the server
            // answers.
            isRefreshing = true
            setOnRefreshListener {
                getDevicesList()
            }
        }
        deviceAdapter = DeviceListAdapter(object : DeviceListItemViewV2.DeviceItemActionCallBack {
            override fun onActionCall(device: DeviceBean, action: DeviceListItemAction) {
                // This guard runs before deviceSN and clickFrag are touched, so a callback that
                // arrives while the activity is in the background cannot overwrite a pending
                // Bluetooth action.
                if (!this@DeviceListActivityV2.isInForeground) return
                deviceSN = device.sn
                clickFrag = action
                when (action) {
                    DeviceListItemAction.BLUETOOTH_CONN -> deviceBleConnect(device)
                    DeviceListItemAction.CLOUD_CONN -> {
                        // 并机异常检查
                        if (!device.masterId.isNullOrEmpty() && device.sceneType == 0) {
                            // The member whose address setting is 17 is treated as the master, and
                            // the first member above 17 as the slave. Either lookup may return
                            // null.
                            val deviceMaster = device.devices?.find { it.machineAddressSetting == 17 }
                            val deviceSlave = device.devices?.find { it.machineAddressSetting > 17 }
                            // machineType 2: master
                            if (deviceMaster?.sessionState == DeviceState.Online && deviceMaster.machineType == 2) {
                                if (deviceSlave?.sessionState == DeviceState.Online && deviceSlave.machineType != 2) {
                                    ShowDialogUtils.showCommonDialog(this@DeviceListActivityV2, positiveText = getString(R.string.reset),
                                        title = this@DeviceListActivityV2.getString(R.string.device_parallel_abnormal_tips),
                                        negativeText = this@DeviceListActivityV2.getString(R.string.common_skip),
                                        positiveMethod = {
                                            deviceViewModel.parallelSendParallelCmd(this@DeviceListActivityV2, device.masterId)
                                        },
                                        negativeMethod = { cloudModeConnect(device) }) // 进入从机
                                    return
                                }
                                cloudModeConnect(device)
                            } else if ((deviceMaster == null || deviceMaster.sessionState == DeviceState.Online
                                        || deviceSlave?.sessionState != DeviceState.Online || deviceSlave.machineType != 2)
                                && device.devices?.any { it.sessionState == DeviceState.Online } != false) {
                                ShowDialogUtils.showCommonDialog(this@DeviceListActivityV2, title = this@DeviceListActivityV2.getString(R.string.device_parallel_abnormal_tips), positiveText = getString(R.string.reset),
                                    positiveMethod = {
                                        deviceViewModel.parallelSendParallelCmd(this@DeviceListActivityV2, device.masterId)
                                    }) // 重置
                            } else {
                                // Reached when every member is offline, or when the master is
                                // offline while the slave is online as type 2. Only an offline
                                // notice is shown, and its button does nothing.
                                ShowDialogUtils.showCommonDialog(this@DeviceListActivityV2, title = this@DeviceListActivityV2.getString(R.string.device_offline_tips),
                                    positiveMethod = {})
                            }
                        } else {
                            cloudModeConnCheck(device)
                        }
                    }
                    // Network change and upgrade both need a Bluetooth link first. The action is
                    // passed along so that onBleConnSuccess opens the right screen afterwards.
                    DeviceListItemAction.NETWORK_CHANGE -> deviceBleConnect(device, action)
                    DeviceListItemAction.UPGRADE -> deviceBleConnect(device, action)
                    DeviceListItemAction.SEND_PARALLEL_CMD -> deviceViewModel.parallelSendParallelCmd(this@DeviceListActivityV2, device.masterId)
                    else -> {}
                }
            }
            override fun unbind(device: DeviceBean, clearFlag: Boolean) {
                // The unbind request from the row view goes straight to deleteDevice, with no
                // confirmation dialog, and passes clearFlag through unchanged.
                deleteDevice(device, clearFlag)
            }
        }).also { adapter ->
            adapter.setOnItemLongClickListener { baseQuickAdapter, _, position ->
                if (baseQuickAdapter.getItemViewType(position) == 1) {
                    val device = deviceAdapter.data[position]
                    showItemLongClickDialog(device)
                }
                true
            }
        }
        binding.rvDeviceList.adapter = deviceAdapter
        // 监听布局加载完成
        binding.titleBar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 移除监听器，避免重复调用
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val deviceBindSuccess = intent.getBooleanExtra("deviceBindSuccess", false)
                if (deviceBindSuccess) {
                    CustomToastPopup(this@DeviceListActivityV2, getString(R.string.addSuccess)).show(offsetY = (binding.titleBar.y + binding.titleBar.height).toInt())
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        // MQTT reconnects only when the network is available and no connection exists yet.
        if (NetworkUtil.isAvailable(this) && !connMgr.isMqttConnected) mqttReConnect()
        getDevicesList()
        checkNewUserQuestionAccess()
        // Every message scrolls to the top and reloads the list. The payload
        // device_parallel_complete also shows a success popup. onDeviceUnbindSuccess posts to this
        // key, so a successful unbind also reloads the list.
        LiveEventBus.get("device_update_list", String::class.java)
            .observe(this) {
                val isParallelCompleteCmd = it == "device_parallel_complete"
                if (isParallelCompleteCmd) {
                    CustomToastPopup(this@DeviceListActivityV2, getString(R.string.device_parallel_success_tips))
                        .show(offsetY = (binding.titleBar.y + binding.titleBar.height).toInt())
                }
                binding.rvDeviceList.scrollToPosition(0)
                getDevicesList()
            }
        LiveEventBus.get("NETWORK_STATE", Int::class.java).observe(this) {
            // The posted value is ignored; only the current network state, the MQTT state and
            // foreground status decide whether to reconnect.
            if (NetworkUtil.isAvailable(this) && !connMgr.isMqttConnected && isInForeground) {
                lifecycleScope.launch {
                    mqttReConnect()
                }
            }
        }
        // Matches each push against every row, using the first rule that fits. A scene row (type 1
        // or 2) matches on masterDeviceSn. A parallel row patches the member whose sn equals the
        // push's sn, iotSN or productSN. A standalone row matches on its own sn. Pushes received
        // in the background are dropped; onRestart reloads the list.
        LiveEventBus.get("IOT_DEVICE_STATUS", DeviceIotStatus::class.java).observe(this) { iotStatus ->
            if (!isInForeground) return@observe
            deviceAdapter.data.forEach { bean ->
                if ((bean.sceneType == 1 || bean.sceneType == 2) && arrayOf(iotStatus.iotSN, iotStatus.productSN).contains(bean.masterDeviceSn)) { // 场景设备推送
                    updateDeviceCloudPush(bean, iotStatus)
                } else if (bean.masterId?.isNotEmpty() == true) { //并机设备
                    bean.devices?.find { it.sn in arrayOf(iotStatus.sn, iotStatus.iotSN, iotStatus.productSN) }?.let { device ->
                        updateDeviceCloudPush(device, iotStatus)
                    }
                } else if (arrayOf(iotStatus.iotSN, iotStatus.productSN).contains(bean.sn)) { //单机
                    updateDeviceCloudPush(bean, iotStatus)
                }
            }
        }
        LiveEventBus.get("DEVICE_USER_UNBIND", String::class.java).observe(this) {
            getDevicesList()
        }
        // An unbind by another user or an IoT SN change makes the list structure stale, so the
        // whole list is reloaded rather than patched.
        LiveEventBus.get("IOT_SN_CHANGE", String::class.java).observe(this) {
            getDevicesList()
        }
    }

    /**
     * Runs on each return to this screen: it reloads the list and the questionnaire bar. In REMOTE
     * mode it drops the device link left by a Bluetooth session. If the MQTT server URI does not
     * exactly match EnvManager.LOT_URL (the comparison is case-sensitive), it closes MQTT and
     * reconnects so an environment switch takes effect. A null URI also compares unequal.
     */
    override fun onRestart() {
        super.onRestart()
        getDevicesList()
        checkNewUserQuestionAccess()
        if (connMgr.connMode == ConnMode.REMOTE) {
            //断开蓝牙，复原远程模式
            lifecycleScope.launch {
                connMgr.disconnectDevice()
                cancel()
            }
            if (connMgr.isMqttConnected) {
                val isEnv = connMgr.mqttMgr.mqttAndroidClient?.serverURI.equals(EnvManager.LOT_URL, ignoreCase = false)
                //如果环境变了，重新链接
                if (!isEnv) {
                    connMgr.mqttMgr.closeMQTT()
                    mqttReConnect()
                }
            }
        }
    }

    private fun getDevicesList() {
        // The cache is applied only while the adapter is empty, so later refreshes do not briefly
        // swap current rows back to cached ones.
        if (deviceAdapter.data.isEmpty() && DeviceDataCacheHelper.getDeviceListCache(this).isNotEmpty()) {
            binding.swipeRefreshLayout.isRefreshing = false
            deviceAdapter.setList(DeviceDataCacheHelper.getDeviceListCache(this))
        }
        // With no network, the method shows a toast and stops before any server request. Whatever
        // rows are already shown stay in place.
        if (!NetworkUtil.isAvailable(this)) {
            XToastUtils.showError(this, getString(R.string.http_network_disconnection), duration = 2000)
            return
        }
        deviceViewModel.deviceList().observe(this) {
            binding.swipeRefreshLayout.isRefreshing = false
            if (it != null) {
                if (it is ApiResult.Success) {
                    // Before listing, each device is enriched from the local home-data cache.
                    // Devices without a model or subSn, and cloud-mode models, are skipped.
                    it.data?.forEach { device ->
                        if (device.model.isNullOrEmpty() || device.subSn.isNullOrEmpty()) return@forEach
                        if (DeviceConnUtil.getDeviceFunc(device.model!!).cloudMode) return@forEach
                        val function = DeviceConnUtil.getDeviceFunc(device.model!!)
                        // Below VER_2000 the V1 cache lookup is used, and chargers use the charger
                        // lookup. Only the V2 branch copies cached values onto the row.
                        if (function.minProtocolVer < ProtocolVer.VER_2000.value) {
                            DeviceDataCacheHelper.findHomeDataV1Item(this, device)
                        } else if (function.deviceCategory == DeviceCategory.CHARGER) {
                            DeviceDataCacheHelper.findChargerDataItem(this, device)
                        } else {
                            val homeData = DeviceDataCacheHelper.findHomeDataV2Item(this, device)
                            homeData?.let { homeDataCache ->
                                device.batSOC = homeDataCache.packTotalSoc
                                // A switch is on only when its control flag equals 1. The cache
                                // time is kept so the row can show how old these values are.
                                device.dcswitch = homeDataCache.ctrlStatus.dcEnable == 1
                                device.acswitch = homeDataCache.ctrlStatus.acEnable == 1
                                device.lastUpdateTime = homeDataCache.lastUpdateTime //  记录homedata缓存最后更新时间
                            }
                        }
                    }
                    // A null or empty result shows the empty view with the no-binding messages
                    // instead of the list. Any non-null list, even an empty one, is passed to
                    // deviceListSave.
                    if (it.data.isNullOrEmpty()) {
                        binding.emptyView.setMessage(getString(R.string.device_no_binding_tips1))
                        binding.emptyView.setSubMessage(getString(R.string.device_no_binding_tips2))
                    }
                    it.data?.let { list -> DeviceDataCacheHelper.deviceListSave(this, list) }
                    deviceAdapter.setList(it.data)
                    binding.rvDeviceList.visibility = if (it.data.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.emptyView.visibility = if (it.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                } else if (it is ApiResult.Error) {
                    // The spinner was already stopped above, so an error only adds the toast and
                    // keeps the current rows.
                    XToastUtils.showError(this, "${it.exception.msg}")
                }
            }
        }
    }

    private fun checkNewUserQuestionAccess(){
        commonVM.newUserQuestionAccess().observe(this){
            if (it is ApiResult.Success) {
                val appActivityBean = it.data
                // The bar shows only when the activity link is non-empty and the per-user
                // preference DEVICE_QUESTIONNAIRE_BAR_SHOWED_ plus the user id is not set. The URL
                // is assigned either way.
                binding.viewAdvertiseBar.visibility = if (!appActivityBean?.activityLink.isNullOrEmpty() && !getSpValue("DEVICE_QUESTIONNAIRE_BAR_SHOWED_${BluettiUtils.userId}", false)) View.VISIBLE else View.GONE
                binding.viewAdvertiseBar.url = appActivityBean?.activityLink
            }
        }
    }

    fun deviceBleConnect(deviceItem: DeviceBean, clickAction: DeviceListItemAction? = null){
        // The scan target is the row's own sn for a standalone item (sceneType 0) or when no
        // masterDeviceSn exists; otherwise it is masterDeviceSn. A null action defaults to
        // BLUETOOTH_CONN, and the result arrives in onBleConnSuccess.
        deviceSN = if (deviceItem.sceneType == 0 || deviceItem.masterDeviceSn.isNullOrEmpty()) deviceItem.sn else deviceItem.masterDeviceSn
        clickFrag = clickAction ?: DeviceListItemAction.BLUETOOTH_CONN
        this.bluetoothScan(deviceSN, DeviceConnScene.USER_DEVICE)
    }

    /**
     * Copies each non-null push field that differs from the row and marks the row changed; null
     * fields leave the row as it is. Example: a push carrying only acSwitch true for a row with
     * acswitch false changes one field and triggers a redraw.
     */
    private fun updateDeviceCloudPush(device: DeviceBean, iotStatus: DeviceIotStatus) {
        var isContentChanged = false
        iotStatus.machineType?.let {
            if (it != device.machineType) {
                device.machineType = it
                isContentChanged = true
            }
        }
        iotStatus.machineAddressSetting?.let {
            if (it != device.machineAddressSetting) {
                device.machineAddressSetting = it
                isContentChanged = true
            }
        }
        iotStatus.parallelAlarm?.let {
            if (it != device.parallelAlarm) {
                device.parallelAlarm = it
                isContentChanged = true
            }
        }
        iotStatus.batSoc?.toInt()?.let {
            if (it != device.batSOC) {
                device.batSOC = it
                // Keeps the SOC in the lastAlive snapshot in step with the row value, when a
                // snapshot exists.
                device.lastAlive?.batterySoc = it
                isContentChanged = true
            }
        }
        iotStatus.acSwitch?.let {
            if (it != device.acswitch) {
                device.acswitch = it
                isContentChanged = true
            }
        }
        iotStatus.dcSwitch?.let {
            if (it != device.dcswitch) {
                device.dcswitch = it
                isContentChanged = true
            }
        }
        iotStatus.iotSession?.let {
            // A session field always counts as a change, even if the state is the same. Going
            // online with networkConnect 0 sets it to 1. Going offline zeroes SOC and turns both
            // switches off, so the row does not show stale values.
            isContentChanged = true
            device.sessionState = it
            if (device.sessionState == DeviceState.Online && device.networkConnect == 0) device.networkConnect = 1
            if (it == DeviceState.Offline) { // 设备离线
                device.batSOC = 0
                device.acswitch = false
                device.dcswitch = false
            }
        }
        if (isContentChanged) {
            // 在主线程执行 UI 操作
            runOnUiThread {
                deviceAdapter.notifyDataSetChanged()
                if (device.model == "S1" && smartPlugListDialog?.isShowing == true) {
                    smartPlugListDialog?.updateView(device)
                }
            }
        }
    }

    fun cloudModeConnCheck(deviceItem: DeviceBean){
        clickFrag = DeviceListItemAction.NETWORK_STATUS
        // Picks the device whose state decides the outcome. For a scene item it is the first D100S
        // or D100P member, for a parallel item the member at address 17, and otherwise the row
        // itself. If no member matches, the offline check below is false and the flow continues to
        // connect.
        val deviceCht = when{
            deviceItem.sceneType == 1 || deviceItem.sceneType == 2 -> deviceItem.devices?.find { (it.model == "D100S" || it.model == "D100P" ) }
            !deviceItem.masterId.isNullOrEmpty() && deviceItem.sceneType == 0 -> deviceItem.devices?.find { it.machineAddressSetting == 17 }
            else -> deviceItem
        }
        if ((deviceCht?.networkConnect == 0 && deviceCht.sessionState == DeviceState.Offline) || deviceCht?.sessionState == DeviceState.Offline) { // 离线
            // An offline scene item gets a notice only. Any other offline item offers a network
            // change or a Bluetooth connection, both aimed at the deciding device rather than the
            // row.
            if (arrayOf(1, 2).contains(deviceItem.sceneType)) {
                ShowDialogUtils.showCommonDialog(this, message = getString(R.string.device_system_offline_tips1)
                    + "\n" + getString(R.string.device_system_offline_tips2), title = getString(R.string.common_reminder), positiveMethod = {}).show()
            } else if(deviceCht != null){
                DeviceOfflineOptionDialog(this,
                    device = deviceItem,
                    onChangeNetwork = { deviceBleConnect(deviceCht, DeviceListItemAction.NETWORK_CHANGE) },
                    onBluetoothConn = { deviceBleConnect(deviceCht, DeviceListItemAction.BLUETOOTH_CONN) }).show()
            }
            return
        }
        // The offline check runs before the network check, so an offline device shows its dialog
        // even when the phone has no network.
        if (!NetworkUtil.isAvailable(this)) return XToastUtils.show(this, getString(R.string.http_network_disconnection))
        cloudModeConnect(deviceItem)
    }

    internal fun cloudModeConnect(device: DeviceBean){
        // Scene item: subscribes the D100S or D100P member and opens the V2 home screen; with no
        // such member nothing opens. Parallel item: needs an online member at address 17 with type
        // 2, subscribes the whole item under PARALLEL_GRID and sets isGridParallel; otherwise a
        // failure toast is shown.
        var openIntent: Intent? = null
        if (device.sceneType == 1 || device.sceneType == 2) {
            device.devices?.find { (it.model == "D100S" || it.model == "D100P" ) }?.let {
                openIntent = Intent(this, DeviceConnHomeActivityV2::class.java)
                connMgr.mqttDeviceSubscribe(it)
            }
        } else if (!device.masterId.isNullOrEmpty() && device.sceneType == 0) {
            device.devices?.find { it.machineAddressSetting == 17 && it.machineType == 2 && it.sessionState == DeviceState.Online }?.let{
                openIntent = Intent(this, DeviceConnHomeActivityV2::class.java).putExtra("isGridParallel", true)
                connMgr.mqttDeviceSubscribe(device, DeviceSysScene.PARALLEL_GRID)
            } ?: XToastUtils.show(this, getString(R.string.device_parallel_failure_tips))
        } else {
            // The subscription happens before the model check, so a row with a null model is
            // subscribed but no screen opens.
            connMgr.mqttDeviceSubscribe(device)
            val function = DeviceConnUtil.getDeviceFunc(device.model?: return)
            // The first matching rule wins. Example: a charger whose minimum protocol is 2000
            // opens DCDCHomeActivity, because the category rule comes before the protocol rule.
            val targetClass: Class<*> = when {
                device.model.toString() == DeviceModel.EPANEL.realName -> PanelHomeActivity::class.java
                function.deviceCategory == DeviceCategory.SMART_PLUG -> SmartPlugHomeActivity::class.java
                function.deviceCategory in listOf(DeviceCategory.CHARGER, DeviceCategory.DCDC) -> DCDCHomeActivity::class.java
                function.minProtocolVer >= ProtocolVer.VER_2000.value -> DeviceConnHomeActivityV2::class.java
                else -> DeviceConnectionActivityN::class.java
            }
            openIntent = Intent(this, targetClass)
        }
        openIntent?.putExtra("device_bean", device)
        // The screen is started through the launcher, so its result code can trigger a list
        // reload.
        openIntent?.let(activityResultLauncher::launch)
    }

    override fun onBleConnSuccess() {
        when (clickFrag) {
            DeviceListItemAction.NETWORK_CHANGE -> {
                DeviceBindConfigurationActivity.start(this, deviceSN, true, pageScene = DeviceBindConfigurationActivity.PAGE_NETWORK_SETTING)
            }
            DeviceListItemAction.BLUETOOTH_CONN -> {
                val intent = Intent()
                // Finds the row whose own sn, or any member's sn, equals the scanned SN. If no row
                // matches or its model is null, no screen opens.
                val deviceBean = deviceAdapter.data.find { it.sn == deviceSN || it.devices?.any { dv -> dv.sn == deviceSN } == true } ?: return
                val function = DeviceConnUtil.getDeviceFunc(deviceBean.model ?: return)
                // SN prefixes are checked before categories, so a matching prefix decides the
                // screen whatever the category says. The last rule reads the protocol version of
                // the live connection, not the model's table entry.
                val targetClass = when {
                    deviceSN?.startsWith("${DeviceModel.EPANEL.realName}") == true -> PanelHomeActivity::class.java
                    deviceSN?.startsWith("${DeviceModel.DC_HUB.realName}") == true -> DeviceDcHubHomeActivity::class.java
                    deviceSN?.startsWith("${DeviceModel.S1.realName}") == true -> SmartPlugHomeActivity::class.java
                    deviceSN?.startsWith("F045D") == true -> FridgeMainActivity::class.java
                    function.deviceCategory in listOf(DeviceCategory.CHARGER, DeviceCategory.DCDC) -> DCDCHomeActivity::class.java
                    function.deviceCategory == DeviceCategory.BATTERY -> DeviceRVBatteryHomeActivity::class.java
                    connMgr.protocolVer < 2000 -> DeviceConnectionActivityN::class.java
                    else -> DeviceConnHomeActivityV2::class.java
                }
                intent.setClass(this, targetClass)
                intent.putExtra("device_bean", deviceBean)
                // Started with startActivity rather than the launcher, so returning from it does
                // not reload through the result path. onRestart still reloads.
                startActivity(intent)
            }
            DeviceListItemAction.UPGRADE -> {
                val deviceBean = deviceAdapter.data.find { it.sn == deviceSN || it.devices?.any { dv -> dv.sn == deviceSN } == true } ?: return
                // The upgrade screen is chosen by the live connection's protocol version.
                // needToDisconnect is set to true.
                val activityClass = if(connMgr.protocolVer < 2000){
                    DeviceUpgradeActivity::class.java
                }else {
                    DeviceUpgradeActivityV2::class.java
                }
                val intent = Intent(this, activityClass)
                    .putExtra("device_bean", deviceBean)
                    .putExtra("needToDisconnect", true)
                startActivity(intent)
            }
            DeviceListItemAction.POWER_OFF -> {
                // Sends a common setting task with value 1 over the current connection.
                connMgr.addCommonSettingTask(3060, 1)
            }
            else -> {}
        }
    }

    /**
     * The positive button starts the Bluetooth network-change flow for the given device. With a
     * null device the dialog only closes.
     */
    private fun showNetworkSettingDialog(device: DeviceBean?, message: String) {
        ShowDialogUtils.showCommonDialog(this, title = message,
            positiveText = getString(R.string.to_setup), positiveMethod = {
                device?.let {
                    deviceBleConnect(it, DeviceListItemAction.NETWORK_CHANGE)
                }
            })
    }

    private fun showItemLongClickDialog(device: DeviceBean){
        val dialog = DeviceItemLongClickDialog(this, device) {
            // R.id.delete is the only menu choice handled; any other choice does nothing.
            if (it == R.id.delete) {
                deleteDeviceConfirm(device)
            }
        }
        dialog.show()
    }

    private fun deleteDeviceConfirm(device: DeviceBean) {
        // Factory test users choose between clearing test data and then deleting, or deleting
        // only. Everyone else gets one confirmation whose title is chosen by the first rule that
        // matches: not owner, scene item, parallel item, or plain device.
        if (BluettiUtils.userRoles.contains(UserRole.FACTORY_TESTER_USER.value)) { //工厂测试用户
            ShowDialogUtils.showCommonDialog(this, title = getString(R.string.device_clear_test_data), positiveText = getString(R.string.device_clear_and_delete),
                negativeText = getString(R.string.device_just_delete), positiveMethod = { deleteDevice(device, true) }, negativeMethod = { deleteDevice(device) })
        } else {
            val centerTipsTxt =  when {
                    !device.isOwner -> getString(R.string.device_shared_cancel_tips) // 分享解绑提示
                    device.sceneType != 0 -> getString(R.string.device_unbind_scene_msg) // 融合单机解绑提示
                    !device.masterId.isNullOrEmpty() && device.sceneType == 0 -> getString(R.string.device_parallel_cancel_tips) // 融合并机解绑提示
                    else -> getString(R.string.device_device_unbind_tips)
                }
            // The extra message appears only for owners of devices with supportNetworkingComm 1
            // whose sceneType is not 1, 2 or 3. Otherwise the message is null.
            val bottomTipsTxt = if (device.isOwner && device.supportNetworkingComm == 1 && !arrayOf(1, 2, 3).contains(device.sceneType)) getString(R.string.device_unbind_tips_2) else null
            ShowDialogUtils.showCommonDialog(this, message = bottomTipsTxt, title = centerTipsTxt, positiveMethod = { deleteDevice(device) })
        }

    }

    private fun deleteDevice(device: DeviceBean?, clearFlag: Boolean = false) {
        // deviceSN is set first so that onDeviceUnbindSuccess updates the reminder for the device
        // being removed. Scene items unbind by masterId and parallel items by parallelUnbind.
        // Everything else, including a null device, goes through deviceBaseUnBind, which is the
        // only call that uses clearFlag.
        deviceSN = device?.sn
        if ((device!= null && device.sceneType != 0)) {
            val deviceBaseModel: DeviceBaseModel by viewModel()
            deviceBaseModel.sceneUnbind("${device.masterId}").observe(this) {
                onDeviceUnbindSuccess(it)
            }
        } else if(device != null && !device.masterId.isNullOrEmpty() && device.sceneType == 0) {
            deviceViewModel.parallelUnbind(device.masterId).observe(this) {
                onDeviceUnbindSuccess(it)
            }
        } else {
            val deviceBaseModel: DeviceBaseModel by viewModel()
            val unbindObserver = deviceBaseModel.deviceBaseUnBind(device?.id, device?.boardSn, clearFlag)
            unbindObserver.observe(this) {
                onDeviceUnbindSuccess(it)
            }
        }
    }

    private fun onDeviceUnbindSuccess(apiResult: ApiResult<*>){
        // On success, posts device_update_list, which the observer in initData turns into a scroll
        // to the top and a reload, and sets the removed SN's reminder status to 0. An error shows
        // its message. Any other result type is ignored.
        if (apiResult is ApiResult.Success) {
            LiveEventBus.get<String>("device_update_list").post("device_update_list")
            // The reminder status is updated for the SN of the device being deleted.
            deviceSN?.let { reminderManager.updateDeviceStatus(it, 0) }
        } else if (apiResult is ApiResult.Error) {
            XToastUtils.show(this, "${apiResult.exception.msg}")
        }
    }

}
