/*
 * Shows the user's devices in a two-column grid and sends each tap to the right connection flow: a
 * Bluetooth scan through the base class, a cloud (MQTT) home screen, or a parallel-system or
 * balcony dialog. getDevicesList fills the adapter, first from the local cache when the grid is
 * nearly empty and then from the server response, which it enriches with cached telemetry and
 * always heads with an "add device" tile (itemType 2). IOT_DEVICE_STATUS events from LiveEventBus
 * then patch single rows in place. deviceSN and clickFrag are set before bluetoothScan so that
 * onBleConnSuccess knows which device and which follow-up screen or command to run. Unbind calls
 * post "device_update_list", and the activity's own observer answers that post by reloading the
 * list.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.content.Intent
import android.os.Parcelable
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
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
import net.talritor.bluetticloud.ui.device.adapter.DeviceItemActionCallBack
import net.talritor.bluetticloud.ui.device.adapter.DeviceListAdapterV2
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.data.model.DeviceGroupModel
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceConnModeDialog
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceConnParallelDialog
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceItemLongClickDialog
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceListActionMenuDialog
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceListBalconyPVActionDialog
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceOfflineOptionDialog
import net.talritor.bluetticloud.ui.device_fridge.activity.FridgeMainActivity
import net.talritor.bluetticloud.ui.device_smart_plug.activity.SmartPlugHomeActivity
import net.talritor.bluetticloud.ui.main.MainActivity
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.bluetticloud.widget.dialog.CustomToastPopup
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.NetworkUtil
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnalyticsUtils

/**
 * 设备列表 Activity
 *
 */
class DeviceListActivity : BaseBluetoothScanConnActivity() {

    /**
     * Built in initView and read by almost every handler, so no method that touches it may run
     * before initView.
     */
    private lateinit var deviceAdapter: DeviceListAdapterV2
    /**
     * Shared view model for the list request and parallel unbinds; its LiveData results are
     * observed against this activity's lifecycle.
     */
    internal val deviceViewModel: DeviceGroupModel by viewModel()
    private val commonVM: CommonViewModel by viewModel()

    private var newIntent: Intent? = null
    /**
     * Kept so that updateDeviceCloudPush can refresh the balcony/plug dialog while it is open; it
     * is only replaced when the action button is tapped on a sceneType 2 item.
     */
    private var smartPlugListDialog: DeviceListBalconyPVActionDialog? = null
    /**
     * SN of the device being connected over Bluetooth; onBleConnSuccess uses it to find the
     * adapter row by its own sn or by a child's sn.
     */
    internal var deviceSN: String? = null
    private lateinit var binding: DeviceListActivityV2Binding


    /**
     * Follow-up to run once a Bluetooth connection succeeds; deviceBleConnect, onItemClicked and
     * cloudModeConnCheck overwrite it before each flow starts.
     */
    private var clickFrag: DeviceListItemAction = DeviceListItemAction.LIST_ITEM

    /** 设备列表 item仪表按钮点击回调 */
    private val deviceItemActionCallBack: DeviceItemActionCallBack by lazy {
        object : DeviceItemActionCallBack {
            override fun onActionCall(device: DeviceBean, itemAction: DeviceListItemAction) {
                // BLUETOOTH_CONN scans for the device; every other action opens the cloud screen
                // directly and skips the offline checks in cloudModeConnCheck.
                if (itemAction == DeviceListItemAction.BLUETOOTH_CONN) deviceBleConnect(device) else cloudModeConnect(device)
            }
        }
    }

    // 子页面返回指定结果码时刷新设备列表
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 546 || result.resultCode == 803) {
                // cloudModeConnect launches its screens through this launcher, so a child that
                // finishes with result code 546 or 803 triggers a reload here.
                getDevicesList()
            }
        }


    /**
     * Runs when the activity is brought back with a new intent; the popup sits just below the
     * title bar, using its y plus its height as the offset.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        newIntent = intent
        intent?.let {
            //是否显示设备绑定成功的tips
            val deviceBindSuccess = it.getBooleanExtra("deviceBindSuccess", false)
            if (deviceBindSuccess) {
                CustomToastPopup(
                    this,
                    getString(R.string.addSuccess)
                ).show(offsetY = (binding.titleBar.y + binding.titleBar.height).toInt())

            }

        }

    }

    /**
     * The binding must be inflated before anything else here, because the adapter callbacks and
     * the layout listener read binding fields.
     */
    override fun initView() {
        super.initView()
        binding = DeviceListActivityV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // The back arrow restarts the main screen when no MainActivity is left in the back stack,
        // so finishing does not leave the user with no screen.
        binding.titleBar.leftView.setOnClickListener {
            if (!AppManager.getInstance().isActivityExist(MainActivity::class.java)) {
                BluettiUtils.toStartMainActivity(this)
            }
            finish()
        }

        binding.swipeRefreshLayout.apply {
            setColorSchemeColors(getThemeAttr(R.attr.app_color_primary).data)
            // Shows the spinner at once; every path of getDevicesList clears it again, whether on
            // cache fill, no network or a server response.
            isRefreshing = true
            setOnRefreshListener {
                getDevicesList()
            }
        }

        // Row clicks, long clicks and child clicks all index deviceAdapter.data with the position
        // i, which matches the data only while the list is not replaced mid-click.
        deviceAdapter = DeviceListAdapterV2().apply {
            setOnItemClickListener { adapter, view, i ->
                val deviceItem = deviceAdapter.data[i]
                // View type 2 is the add tile that getDevicesList puts at index 0; it opens the
                // add-device menu instead of a device.
                if (adapter.getItemViewType(i) == 2) {
                    // 点击了添加设备
                    DeviceListActionMenuDialog(this@DeviceListActivity).show()
                    AnalyticsUtils.logEvent("select_add_device")
                    return@setOnItemClickListener
                }

                // Only user parallel systems (non-empty masterId with sceneType 0) go through the
                // checks below; single devices and scene items use the normal click path.
                if (deviceItem.masterId.isNullOrEmpty() || deviceItem.sceneType != 0) {
                    onItemClicked(deviceItem)
                    return@setOnItemClickListener
                }

                // The member with address setting 0x11 and machine type 2 is handled as
                // gridMaster; members with a higher address and type 2 count as backups.
                val gridMaster =
                    deviceItem.devices?.firstOrNull { d -> d.machineAddressSetting == 0x11 && d.machineType == 2 }
                val backupItem =
                    deviceItem.devices?.firstOrNull { d -> d.machineAddressSetting > 0x11 && d.machineType == 2 }

                // With gridMaster online, any online member of another machine type brings up the
                // reset prompt, and otherwise the system opens in cloud mode. With gridMaster
                // offline or absent, the offline notice shows if a backup is online while
                // gridMaster is offline, or if a backup is online and some other-type member is
                // offline, or if no member is online; else the reset prompt shows. Example: [0x11
                // type 2 offline, 0x12 type 2 online] gives the offline notice. An empty, non-null
                // devices list also gives it, because all() is true on an empty list.
                if (gridMaster?.sessionState == DeviceState.Online && gridMaster.machineType == 2) {
                    // 异常并联重置流程
                    // 先判断其他设备是否也在线
                    for (d in deviceItem.devices.orEmpty()) {
                        // The first online member of another type decides the case, so at most one
                        // prompt is shown per click.
                        if (d.machineType != 2 && d.sessionState == DeviceState.Online) {
                            ShowDialogUtils.showCommonDialog(
                                this@DeviceListActivity,
                                message = getString(R.string.device_parallel_abnormal_tips),
                                positiveText = getString(R.string.reset),
                                negativeText = getString(R.string.common_skip),
                                negativeMethod = { cloudModeConnect(deviceItem) },
                                positiveMethod = {
                                    deviceViewModel.parallelUnbind(deviceItem.masterId).observe(this@DeviceListActivity) {
                                        // Success posts the list-refresh event; an error shows its
                                        // message as a toast.
                                        onDeviceUnbindSuccess(it)
                                    }
                                }
                            )
                            // Returning here stops the cloudModeConnect call below, so the user
                            // chooses between reset and skip.
                            return@setOnItemClickListener
                        }
                    }
                    cloudModeConnect(deviceItem)
                } else {
                    // 并联设备不在线
                    if ((backupItem?.sessionState == DeviceState.Online && ((gridMaster != null && gridMaster.sessionState != DeviceState.Online) || (gridMaster == null && deviceItem.devices.orEmpty()
                            .any { d -> d.machineType != 2 && d.sessionState != DeviceState.Online })))
                        || deviceItem.devices?.all { d -> d.sessionState != DeviceState.Online } == true
                    ) {
                        // 备机在线但主机不在线，或主机找不到但存在非主机离线设备，或所有设备都不在线 -> 离线提示
                        ShowDialogUtils.showCommonDialog(
                            this@DeviceListActivity,
                            message = getString(R.string.device_offline_tips),
                            showNegativeButton = false,
                            positiveMethod = {}
                        )
                    } else {
                        // 并联设备状态异常 -> 重置并联
                        ShowDialogUtils.showCommonDialog(
                            this@DeviceListActivity,
                            message = getString(R.string.device_parallel_abnormal_tips),
                            positiveText = getString(R.string.reset),
                            positiveMethod = {
                                deviceViewModel.parallelUnbind(deviceItem.masterId).observe(this@DeviceListActivity) {
                                    onDeviceUnbindSuccess(it)
                                }
                            }
                        )
                    }
                }
            }

            // Only device rows (view type 1) react to a long press; returning true consumes the
            // event for all rows, including the add tile.
            setOnItemLongClickListener { adapter, view, i ->
                // 长按事件
                if (adapter.getItemViewType(i) == 1) {
                    // 设备长按事件
                    showItemLongClickDialog(deviceAdapter.data[i])
                }
                true
            }

            // These ids must be registered, or the child-click listener below is never called for
            // them.
            addChildClickViewIds(R.id.iv_action, R.id.tv_conn_status)

            // Taps on the status text toggle a smart plug; taps on the action icon open the
            // connection chooser that fits the item's kind.
            setOnItemChildClickListener { adapter, view, i ->
                val deviceItem = deviceAdapter.data[i]
                when (view.id) {
                    // The status text is a switch only for models whose device function reports
                    // SMART_PLUG; for other models the tap does nothing.
                    R.id.tv_conn_status -> {
                        // 智能插座操作
                        if (DeviceConnUtil.getDeviceFunc(deviceItem.model.toString()).deviceCategory == DeviceCategory.SMART_PLUG) {
                            smartPlugSwitchCtrl(deviceItem)
                        }
                    }

                    R.id.iv_action -> {
                        // 仪表点击事件
                        if (CommonUtils.isFastClicked(500)) {
                            // A second tap within 500 ms is ignored, so the dialog does not open
                            // twice.
                            return@setOnItemChildClickListener
                        }

                        // A null model is passed as an empty string; its category then falls to
                        // the "other" branch of the analytics label unless the lookup maps it
                        // elsewhere.
                        val deviceCategory =
                            DeviceConnUtil.getDeviceFunc(deviceItem.model ?: "").deviceCategory
                        val productCategory = when (deviceCategory) {
                            DeviceCategory.PORTABLE_POWER -> "portable"
                            DeviceCategory.HOME_POWER -> "home_backup"
                            DeviceCategory.MICRO_INV -> "balcony_photovoltaic"
                            else -> "other"
                        }
                        AnalyticsUtils.logEvent("my_devices_more") {
                            putString("product_category", productCategory)
                            putString("product_model", deviceItem.model.toString())
                        }

                        // Balcony scene items (sceneType 2) list their sub-devices in a dialog,
                        // and each one picked there opens its cloud screen directly.
                        if (deviceItem.sceneType == 2) {
                            // 云端模式阳台EPS系统仪表
                            smartPlugListDialog = DeviceListBalconyPVActionDialog(
                                this@DeviceListActivity,
                                deviceItem
                            ) { item, _ ->
                                cloudModeConnect(item)
                            }
                            smartPlugListDialog?.show()
                            return@setOnItemChildClickListener
                        }

                        // Parallel systems show a dialog per member, which sends the picked action
                        // to deviceItemActionCallBack.
                        if (!deviceItem.masterId.isNullOrEmpty() && deviceItem.sceneType == 0) {
                            // 用户的并联系统
                            DeviceConnParallelDialog(
                                this@DeviceListActivity,
                                deviceItem,
                                deviceItemActionCallBack
                            ).show()
                            return@setOnItemChildClickListener
                        }

                        // Index 1 is the online mode and goes through the offline checks; index 2
                        // is a Bluetooth connect, 3 is a network change, and any other index is a
                        // firmware upgrade. All but index 1 start a Bluetooth scan.
                        val actionDialog = DeviceConnModeDialog(
                            this@DeviceListActivity,
                            deviceItem
                        ) { index ->
                            when (index) {
                                /** 设备在线模式点击 */
                                1 -> cloudModeConnCheck(deviceItem)
                                /** 蓝牙连接及离线状态下的操作 */
                                else -> deviceBleConnect(deviceItem, when (index) { 2 -> DeviceListItemAction.BLUETOOTH_CONN; 3 -> DeviceListItemAction.NETWORK_CHANGE; else -> DeviceListItemAction.UPGRADE })
                            }
                        }
                        actionDialog.show()
                    }
                }
            }
        }

        // Spacing is applied between the two columns only, with no outer edge, since includeEdge
        // is false.
        binding.rvDeviceList.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount = 2,
                spacing = resources.getDimension(R.dimen.grid_item_space_span).toInt(),
                includeEdge = false
            )
        )
        binding.rvDeviceList.adapter = deviceAdapter

        // Waits for the first layout so that titleBar.y and height are real values before the
        // popup offset is worked out from them.
        binding.titleBar.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so the bind-success popup shows only once, not on every later
                // layout pass.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val deviceBindSuccess = intent.getBooleanExtra("deviceBindSuccess", false)
                if (deviceBindSuccess) {
                    CustomToastPopup(
                        this@DeviceListActivity,
                        getString(R.string.addSuccess)
                    ).show(offsetY = (binding.titleBar.y + binding.titleBar.height).toInt())
                }
            }
        })

    }

    /**
     * Runs once at start: reconnects MQTT when it is down, loads the list and the questionnaire
     * bar, then registers the bus observers, which all stop with this activity's lifecycle.
     */
    override fun initData() {
        super.initData()
        // 设备列表进来的，首先重连mqtt
        if (NetworkUtil.isAvailable(this) && !getConnMgr().isMqttConnected) {
            // MQTT is needed for the cloud status pushes that arrive later as IOT_DEVICE_STATUS.
            mqttReConnect()
        }
        getDevicesList()

        checkNewUserQuestionAccess()

        //live-event-bus注册数据监听
        LiveEventBus
            .get("device_update_list", String::class.java)
            .observe(this) { action ->
                if (action == "device_parallel_complete") {
                    // Only the "device_parallel_complete" action gets a popup; any other payload,
                    // such as the one posted by onDeviceUnbindSuccess, just scrolls to the top and
                    // reloads.
                    CustomToastPopup(
                        this,
                        getString(R.string.device_parallel_success_tips)
                    ).show(offsetY = (binding.titleBar.y + binding.titleBar.height).toInt())
                }
                binding.rvDeviceList.scrollToPosition(0)
                getDevicesList()
            }


        // 监听网络状态
        LiveEventBus
            .get("NETWORK_STATE", Int::class.java)
            .observe(this) { value ->
                if (NetworkUtil.isAvailable(this) && !getConnMgr().isMqttConnected && isInForeground()) {
                    // 网络恢复后重连mqtt
                    lifecycleScope.launch {
                        // Reconnects only while the activity is in the foreground and MQTT is
                        // down, so network changes in the background do not open a connection.
                        mqttReConnect()
                    }
                }

            }




        // Each push may match several rows, and each row is checked against the push by the kind
        // of row it is; pushes that arrive while the activity is in the background are dropped.
        LiveEventBus.get("IOT_DEVICE_STATUS", DeviceIotStatus::class.java)
            .observe(this) { iotStatus ->
                if (!isInForeground()) {
                    return@observe
                }

                for (device in deviceAdapter.data) {
                    // Scene rows match on their master SN against the push's iotSN or productSN,
                    // and the whole row is updated.
                    if ((device.sceneType == 1 || device.sceneType == 2)
                        && arrayOf(iotStatus.iotSN, iotStatus.productSN).contains(device.masterDeviceSn)
                    ) {
                        // 云iot成功推送
                        updateDeviceCloudPush(device, iotStatus)
                        continue
                    }

                    // 并联系统
                    if (!device.masterId.isNullOrEmpty()) {
                        // Parallel rows update only the first member whose sn equals the push's
                        // sn, iotSN or productSN; continue then skips the single-device check even
                        // when no member matched.
                        val mDevice = device.devices?.firstOrNull {
                            arrayOf(
                                iotStatus.sn,
                                iotStatus.iotSN,
                                iotStatus.productSN
                            ).contains(it.sn)
                        }
                        mDevice?.let { updateDeviceCloudPush(it, iotStatus) }
                        continue
                    }

                    // 单设备
                    if (arrayOf(iotStatus.iotSN, iotStatus.productSN).contains(device.sn)) {
                        // Single devices match on their own sn against iotSN or productSN only,
                        // not against the push's sn field.
                        updateDeviceCloudPush(device, iotStatus)
                        continue
                    }
                }
            }




        // Both a user unbind elsewhere and an IoT SN change make the current list stale, so it is
        // reloaded.
        LiveEventBus.get("DEVICE_USER_UNBIND", String::class.java).observe(this) {
            getDevicesList()
        }
        LiveEventBus.get("IOT_SN_CHANGE", String::class.java).observe(this) {
            getDevicesList()
        }
    }


    /**
     * Runs on return from another activity: reloads the list and the questionnaire bar, and in
     * REMOTE mode drops the device connection.
     */
    override fun onRestart() {
        super.onRestart()
        getDevicesList()
        checkNewUserQuestionAccess()
        // 处理退出网络配置之后设备连接为Remote模式
        if (getConnMgr().connMode == ConnMode.REMOTE) {
            // Disconnects in a coroutine, then cancels the coroutine's own scope.
            lifecycleScope.launch {
                getConnMgr().disconnectDevice()
                cancel()
            }
            if (getConnMgr().isMqttConnected) {
                // The MQTT client stays when its server URI matches EnvManager.LOT_URL exactly
                // (case-sensitive); any other URI makes it close and reconnect.
                if (getConnMgr().mqttMgr.mqttAndroidClient?.serverURI.equals(
                        EnvManager.LOT_URL,
                        ignoreCase = false
                    )
                ) {
                    // 保持单次连接实例
                } else {
                    getConnMgr().mqttMgr.closeMQTT()
                    mqttReConnect()
                }
            }
        }
    }

    /**
     * Rebuilds the grid: a cache fill when the grid is nearly empty, a toast when offline, and
     * otherwise a server fetch that is enriched and cached. The add tile is always at index 0.
     */
    private fun getDevicesList() {
        // The add tile is a bare DeviceBean with itemType 2, and a new one is made on each call.
        val root = DeviceBean(itemType = 2)
        // Size 0 or 1 means only the add tile or nothing is shown, so the cached list is shown at
        // once while the request runs.
        if (deviceAdapter.data.size <= 1) {
            binding.swipeRefreshLayout.isRefreshing = false
            val list =
                mutableListOf<DeviceBean>(root).apply { addAll(DeviceDataCacheHelper.getDeviceListCache(this@DeviceListActivity)) }
            deviceAdapter.setList(list)
        }
        // Without a network the request is skipped and the cache fill above, if it ran, stays on
        // screen.
        if (!NetworkUtil.isAvailable(this)) {
            binding.swipeRefreshLayout.isRefreshing = false
            val str = getString(R.string.http_network_disconnection)
            XToastUtils.showError(this, str, duration = 2000)
            return
        }
        deviceViewModel.deviceList().observe(this) { apiResult ->
            binding.swipeRefreshLayout.isRefreshing = false
            apiResult?.run {
                if (apiResult is ApiResult.Success) {
                    // The payload is cast to a mutable list so the add tile can be inserted into
                    // it below.
                    var deviceList = apiResult.data as MutableList<DeviceBean>?
                    deviceList?.let {
                        for (item in it) {
                            // Rows with no model or subSn get no cached telemetry and are shown as
                            // the server sent them.
                            if (item.model.isNullOrEmpty() || item.subSn.isNullOrEmpty()) {
                                continue
                            }
                            // The checks run in order, and the first match wins: a cloud-mode
                            // model, then a protocol below VER_2000, then a charger, then the V2
                            // home-data cache.
                            if (DeviceConnUtil.getDeviceFunc(item.model!!).cloudMode) {
                                // 云端模型
                                continue
                            }
                            if (DeviceConnUtil.getDeviceFunc(item.model!!).minProtocolVer < ProtocolVer.VER_2000.value) {
                                // 通讯1.0缓存
                                DeviceDataCacheHelper.findHomeDataV1Item(this@DeviceListActivity, item)
                                continue
                            }

                            if (DeviceConnUtil.getDeviceFunc(item.model!!).deviceCategory == DeviceCategory.CHARGER) {
                                // 充电桩数据
                                DeviceDataCacheHelper.findChargerDataItem(this@DeviceListActivity, item)
                                continue
                            }
                            // A V2 cache hit copies battery SOC, AC/DC switch states (enabled when
                            // the flag is 1) and the update time, so the row shows recent values
                            // before any push arrives.
                            DeviceDataCacheHelper.findHomeDataV2Item(this@DeviceListActivity, item)?.let { data ->
                                item.batSOC = data.packTotalSoc
                                item.dcswitch = data.ctrlStatus.dcEnable == 1
                                item.acswitch = data.ctrlStatus.acEnable == 1
                                item.lastUpdateTime = data.lastUpdateTime
                            }
                        }
                    }
                    // Sets the empty-state text for both a null and an empty response.
                    if (deviceList.isNullOrEmpty()) {
                        binding.emptyView.setMessage(getString(R.string.device_no_binding_tips1))
                        binding.emptyView.setSubMessage(getString(R.string.device_no_binding_tips2))
                    }
                    // The list is saved to the cache before the add tile goes in, so later cache
                    // fills add their own tile.
                    deviceList?.let { list ->
                        DeviceDataCacheHelper.deviceListSave(this@DeviceListActivity, list)
                        list.add(0, root)
                    }
                    deviceAdapter.setList(deviceList)
                    // These checks run after the add tile is prepended, so an empty response still
                    // has one item; the empty view shows only when the data is null.
                    binding.rvDeviceList.isVisible = !deviceList.isNullOrEmpty()
                    binding.emptyView.isVisible = deviceList.isNullOrEmpty()
                } else if (apiResult is ApiResult.Error) {
                    // On failure the current rows stay and the server message is shown as a toast.
                    XToastUtils.showError(this@DeviceListActivity, apiResult.exception.msg.toString())
                }
            }
        }
    }

    /**
     * Shows the questionnaire bar only when the server returns a non-empty link and the per-user
     * shared-preference flag "DEVICE_QUESTIONNAIRE_BAR_SHOWED_" plus user id is still false; any
     * non-success result leaves the bar as it is.
     */
    private fun checkNewUserQuestionAccess() {
        commonVM.newUserQuestionAccess().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    binding.viewAdvertiseBar.isVisible =
                        !data?.activityLink.isNullOrEmpty() && !getSpValue("DEVICE_QUESTIONNAIRE_BAR_SHOWED_" + BluettiUtils.getUserId(), false)
                    binding.viewAdvertiseBar.url = data?.activityLink
                }

                else -> {}
            }
        }
    }

    /** 设备列表点击响应 */
    private fun onItemClicked(deviceItem: DeviceBean) {
        // clickFrag is reset before the fast-click check, so even an ignored tap clears the
        // previous follow-up.
        clickFrag = DeviceListItemAction.LIST_ITEM
        if (CommonUtils.isFastClicked(500)) return
        // A null sn is stored as an empty string; deviceBleConnect later replaces it if that path
        // runs.
        deviceSN = deviceItem.sn ?: ""
        // Scene items always take the online path; sceneType 0 goes to Bluetooth when networking
        // is unsupported (0) or the saved connMode is Bluetooth.
        if (deviceItem.sceneType != 0) {
            // 模式1 或者 模式2
            cloudModeConnCheck(deviceItem)
        } else {
            // 模式0 不支持在线模式的设备
            if (deviceItem.supportNetworkingComm == 0 || deviceItem.connMode == ConnMode.BLUETOOTH.value) {
                deviceBleConnect(deviceItem)   // 蓝牙直连
            } else {
                // 在线模式
                cloudModeConnCheck(deviceItem)
            }
        }
    }

    /** 连接指定设备 */
    fun deviceBleConnect(deviceItem: DeviceBean, clickAction: DeviceListItemAction? = null) {
        // 获取当前指定的设备SN
        deviceSN = if (deviceItem.sceneType != 0 && deviceItem.masterDeviceSn.isNullOrEmpty().not()) {
            // Scene items scan for their master device's SN when one is set; every other item
            // scans for its own sn.
            deviceItem.masterDeviceSn
        } else {
            deviceItem.sn
        }
        // With no action given the follow-up is a plain Bluetooth connect, which opens the home
        // screen chosen in onBleConnSuccess.
        clickFrag = clickAction ?: DeviceListItemAction.BLUETOOTH_CONN
        // The base class scans for this SN and calls onBleConnSuccess once connected.
        bluetoothScan(deviceSN, DeviceConnScene.USER_DEVICE)
    }


    /**  processing data returned by iot */
    private fun updateDeviceCloudPush(device: DeviceBean, iotStatus: DeviceIotStatus) {
        // Each non-null field of the push is compared with the row, and the adapter is refreshed
        // only when something changed.
        var dataUpdate = false
        // 机器类型，主机/备机
        iotStatus.machineType?.let {
            if (it != device.machineType) {
                dataUpdate = true
                device.machineType = it
            }
        }
        // 机器地址设置
        iotStatus.machineAddressSetting?.let {
            if (it != device.machineAddressSetting) {
                dataUpdate = true
                device.machineAddressSetting = it
            }
        }
        // 并联系统有告警
        iotStatus.parallelAlarm?.let {
            if (it != device.parallelAlarm) {
                dataUpdate = true
                device.parallelAlarm = it
            }
        }
        // 剩余电量
        iotStatus.batSoc?.let {
            // SOC is converted with toInt before it is compared, so a push with the same
            // whole-number value causes no refresh; the lastAlive SOC is updated too when
            // lastAlive is present.
            if (it.toInt() != device.batSOC) {
                dataUpdate = true
                device.batSOC = it.toInt()
                device.lastAlive?.batterySoc = it.toInt()
            }
        }
        // AC是否开关状态
        iotStatus.acSwitch?.let {
            if (it != device.acswitch) {
                dataUpdate = true
                device.acswitch = it
            }

        }
        // DC是否开关状态
        iotStatus.dcSwitch?.let {
            if (it != device.dcswitch) {
                dataUpdate = true
                device.dcswitch = it
            }
        }
        // 设备上下线状态
        iotStatus.iotSession?.let {
            //更新设备session
            dataUpdate = true
            // Any session value counts as a change, even if it equals the current state, so every
            // session push refreshes the grid.
            device.sessionState = it
            // An online session with networkConnect 0 is raised to 1, so later offline checks in
            // cloudModeConnCheck see the device as having had a network.
            if (device.sessionState == DeviceState.Online
                && device.networkConnect == 0
            ) {
                device.networkConnect = 1
            }
            // Going offline clears SOC and both switches, so stale values are not shown for a
            // device that is not reporting.
            if (it == DeviceState.Offline) {
                device.batSOC = 0   // 重置电量
                device.acswitch = false
                device.dcswitch = false
            }
        }
        // 数据更新，刷新通知adapter
        if (dataUpdate) {
            // Bus observers may deliver off the main thread, so the adapter and the dialog are
            // touched only on the UI thread.
            this.runOnUiThread {
                // The whole grid is rebound, since the changed row may be a nested member with no
                // adapter position of its own.
                deviceAdapter.notifyDataSetChanged()
                // 智能插座状态更新
                if (device.model == "S1"
                    && smartPlugListDialog?.isShowing == true
                ) {
                    smartPlugListDialog?.updateView(device)
                }
            }
        }
    }

    /** 设备在线模式连接前的校验 */
    fun cloudModeConnCheck(deviceItem: DeviceBean) {
        // Marks the flow as a network-status check; onBleConnSuccess takes no action for this
        // value.
        clickFrag = DeviceListItemAction.NETWORK_STATUS
        var mDevice: DeviceBean? = deviceItem
        // The device that decides the offline check is the D100S/D100P member for scenes, the 0x11
        // member for parallel systems, and the item itself otherwise; when no member matches it is
        // null, the offline test fails, and the flow goes on to connect.
        if (deviceItem.sceneType == 1 || deviceItem.sceneType == 2) {
            // 直接根据 属性 model 判断
            mDevice = deviceItem.devices?.firstOrNull { it.model == "D100S" || it.model == "D100P" }
        } else if (!deviceItem.masterId.isNullOrEmpty() && deviceItem.sceneType == 0) {
            // 查找grid master
            mDevice = deviceItem.devices?.firstOrNull { it.machineAddressSetting == 0x11 }
        }
        // 离线设备的话，检查网络状态
        if ((mDevice?.networkConnect == 0 && mDevice.sessionState == DeviceState.Offline) || mDevice?.sessionState == DeviceState.Offline) {
            // 网络未配置
            if (deviceItem.sceneType in listOf(1, 2)) {
                // 模式1 离线提示
                ShowDialogUtils.showCommonDialog(
                    this@DeviceListActivity,
                    getString(R.string.device_system_offline_tips1) + "\n" + getString(R.string.device_system_offline_tips2),
                    title = getString(R.string.common_reminder),
                    showNegativeButton = false,
                    positiveMethod = {

                    }
                ).show()
            } else {
                // For non-scene devices the offline dialog offers a network change or a plain
                // Bluetooth connect, both run on the chosen member.
                DeviceOfflineOptionDialog(
                    this@DeviceListActivity,
                    deviceItem,
                    onChangeNetwork = { mDevice?.let { deviceBleConnect(it, DeviceListItemAction.NETWORK_CHANGE) } },
                    onBluetoothConn = { mDevice?.let { deviceBleConnect(it, DeviceListItemAction.BLUETOOTH_CONN) } },
                ).show()
            }
            // An offline device never reaches cloudModeConnect from here.
            return
        }
        // The network is checked only after the offline case, so an offline device gets its dialog
        // even with no connection.
        if (!NetworkUtil.isAvailable(this)) {
            // 网络不可用时
            val str = getString(R.string.http_network_disconnection)
            XToastUtils.show(this@DeviceListActivity, str)
            return
        }
        // Reached only for online, or unresolved, devices with a working network.
        cloudModeConnect(deviceItem)
    }

    /** 设备在线模式连接 */
    internal fun cloudModeConnect(device: DeviceBean) {
        // The scene branch here is handled on its own. Scene items skip the else branch below.
        var intent: Intent? = null
        // iot家庭
        if (device.sceneType == 1 || device.sceneType == 2) {
            // 直接根据属性 model 判断
            val mDevice = device.devices?.firstOrNull { it.model == "D100S" || it.model == "D100P" }
            // Scene items without a D100S or D100P member leave intent null, so nothing is
            // launched.
            mDevice?.let {
                // 找到对应家庭设备进行连接处理，跳转到sys home界面
                intent = Intent(this@DeviceListActivity, DeviceConnHomeActivityV2::class.java)
                // Subscribes to the found member's topics, not the scene item's, before its home
                // screen opens.
                getConnMgr().mqttDeviceSubscribe(it)
            }
        }
        // 阳台EPS系统处理放到各个SN点击中
        // 直流EPS
        if (!device.masterId.isNullOrEmpty() && device.sceneType == 0) {
            // 并联系统连接校验
            device.devices?.firstOrNull { it.machineAddressSetting == 0x11 && it.machineType == 2 && it.sessionState == DeviceState.Online }
                ?.let {
                    // A parallel system opens only when its 0x11, type-2 member is online; the
                    // subscription uses the whole system with the PARALLEL_GRID scene.
                    intent = Intent(
                        this@DeviceListActivity,
                        DeviceConnHomeActivityV2::class.java
                    ).putExtra("isGridParallel", true)
                    getConnMgr().mqttDeviceSubscribe(device, DeviceSysScene.PARALLEL_GRID)
                } ?: XToastUtils.show(this@DeviceListActivity, getString(R.string.device_parallel_failure_tips))
        } else if (device.sceneType != 1 && device.sceneType != 2) {
            // Single devices are subscribed before the model check, so a null model still
            // subscribes but launches nothing.
            getConnMgr().mqttDeviceSubscribe(device)
            // A null model returns before any launch.
            DeviceConnUtil.getDeviceFunc(device.model ?: return).let {
                // EPANEL models are matched first by name, then smart plugs and DCDC by category,
                // then the protocol version picks the old or the V2 home screen.
                val clx = when (device.model) {
                    DeviceModel.EPANEL.realName -> PanelHomeActivity::class.java
                    else -> { // 其他单系统
                        when (it.deviceCategory) {
                            DeviceCategory.SMART_PLUG -> {
                                // 智能插座
                                SmartPlugHomeActivity::class.java
                            }

                            DeviceCategory.DCDC -> {
                                //DCDC设备
                                DCDCHomeActivity::class.java
                            }

                            else -> {
                                // Example: a model whose minProtocolVer is below VER_2000 opens
                                // DeviceConnectionActivityN; any higher version opens
                                // DeviceConnHomeActivityV2.
                                if (it.minProtocolVer < ProtocolVer.VER_2000.value) {
                                    // 旧通讯云端模式
                                    DeviceConnectionActivityN::class.java
                                } else {
                                    // 家庭系统
                                    DeviceConnHomeActivityV2::class.java
                                }
                            }
                        }
                    }
                }
                intent = Intent(this@DeviceListActivity, clx)
            }
        }
        // Each destination gets the full DeviceBean under "device_bean" as a Parcelable.
        intent?.putExtra("device_bean", device as Parcelable)
        // Launched for a result, so the refresh codes handled above can reach this screen.
        intent?.let { activityResultLauncher.launch(it) }
    }


    /**
     * Called by the base class after a Bluetooth connection; the action stored in clickFrag
     * decides what follows, and LIST_ITEM or NETWORK_STATUS do nothing.
     */
    override fun onBleConnSuccess() {
        when (clickFrag) {
            // Queues common setting 3060 with value 1 on the live connection; no screen is opened.
            DeviceListItemAction.POWER_OFF -> {
                getConnMgr().addCommonSettingTask(3060, 1)
            }

            // Opens the bind configuration screen on its network-setting page for the connected
            // SN.
            DeviceListItemAction.NETWORK_CHANGE -> {
                // 网络配置更改
                DeviceBindConfigurationActivity.start(this, deviceSN, true, pageScene = DeviceBindConfigurationActivity.PAGE_NETWORK_SETTING)
            }

            DeviceListItemAction.UPGRADE -> {
                // 固件升级
                deviceAdapter.data.firstOrNull {
                    (it.sn == deviceSN ||
                            it.devices?.any { d -> d.sn == deviceSN } == true)
                }?.let {
                    // The upgrade screen depends on the live connection's protocol version, not
                    // the model: below 2000 opens the old screen. needToDisconnect is set to true
                    // for it.
                    startActivity(
                        Intent(
                            this,
                            if (getConnMgr().protocolVer < 2000) {
                                DeviceUpgradeActivity::class.java
                            } else {
                                DeviceUpgradeActivityV2::class.java
                            }
                        ).putExtra("device_bean", it as Parcelable)
                            .putExtra("needToDisconnect", true)
                    )
                }
            }

            // Opens the home screen for the connected device; if no row has this SN, itself or as
            // a member, nothing opens.
            DeviceListItemAction.BLUETOOTH_CONN -> {
                // 仅仅连接
                val intent = Intent()
                deviceAdapter.data.firstOrNull {
                    (it.sn == deviceSN ||
                            it.devices?.any { d -> d.sn == deviceSN } == true)
                }?.let {
                    intent.setClass(
                        this, when {
                            // The SN prefixes are tried in order and the first match wins, so the
                            // protocol-version branches apply only to SNs that match none of them.
                            deviceSN?.startsWith(DeviceModel.EPANEL.realName) == true -> {
                                PanelHomeActivity::class.java
                            }
                            deviceSN?.startsWith(DeviceModel.DC_HUB.realName) == true -> {
                                DeviceDcHubHomeActivity::class.java
                            }
                            deviceSN?.startsWith(DeviceModel.S1.realName) == true -> {
                                //智能插座
                                SmartPlugHomeActivity::class.java
                            }
                            // The literal prefix F045D routes to the fridge screen.
                            deviceSN?.startsWith("F045D") == true -> {
                                FridgeMainActivity::class.java
                            }
                            deviceSN?.let {
                                listOf(
                                    DeviceModel.CHARGER1.realName,
                                    DeviceModel.CHARGER2.realName,
                                    DeviceModel.D400S.realName
                                ).any { s -> it.startsWith(s) }
                            } == true -> {
                                DCDCHomeActivity::class.java
                            }
                            deviceSN?.let {
                                listOf(
                                    DeviceModel.BAT_DOCK.realName,
                                    DeviceModel.B1210.realName,
                                    DeviceModel.B1232.realName,
                                    DeviceModel.B4810.realName
                                ).any { s -> it.startsWith(s) }
                            } == true -> {
                                DeviceRVBatteryHomeActivity::class.java
                            }
                            // Example: an SN with no listed prefix on a connection with
                            // protocolVer 1500 opens DeviceConnectionActivityN; with 2000 or
                            // higher it opens DeviceConnHomeActivityV2.
                            getConnMgr().protocolVer < 2000 -> {
                                DeviceConnectionActivityN::class.java
                            }
                            else -> {
                                DeviceConnHomeActivityV2::class.java
                            }
                        }
                    )
                    intent.putExtra("device_bean", it as Parcelable)
                    startActivity(intent)
                }
            }

            else -> {}
        }
    }

    /**
     * Shows a prompt whose confirm button starts a Bluetooth scan with the NETWORK_CHANGE
     * follow-up, so the network settings open once connected; a null item makes confirm do
     * nothing.
     */
    private fun showNetworkSettingDialog(item: DeviceBean?, message: String) {
        ShowDialogUtils.showCommonDialog(
            this@DeviceListActivity,
            message = message,
            positiveText = getString(R.string.to_setup),
            positiveMethod = {
                item?.let { deviceBleConnect(it, DeviceListItemAction.NETWORK_CHANGE) }
            }
        )
    }

    /** 展示设备长按事件 【删除】操作等 */
    private fun showItemLongClickDialog(item: DeviceBean) {
        // Only the R.id.delete menu id is handled; other ids are ignored.
        DeviceItemLongClickDialog(
            this, item
        ) {
            when (it) {
                R.id.delete -> {
                    deleteDeviceConfirm(item)
                }
            }
        }.show()
    }

    // 删除设备确认
    private fun deleteDeviceConfirm(item: DeviceBean) {
        // Factory testers pick between deleting with test data cleared (clearFlag true) and a
        // plain delete; no other prompt follows.
        if (BluettiUtils.getUserRoles().contains(UserRole.FACTORY_TESTER_USER.value)) {
            // 是测试人员身份,继续二次确认
            ShowDialogUtils.showCommonDialog(
                this@DeviceListActivity,
                message = getString(R.string.device_clear_test_data),
                positiveText = getString(R.string.device_clear_and_delete),
                negativeText = getString(R.string.device_just_delete),
                negativeMethod = {
                    deleteDevice(item)
                },
                positiveMethod = {
                    deleteDevice(item, true)
                }
            )
            return
        }
        // 默认删除弹框提示
        val message = when {
            // The first rule that matches sets the text: shared devices, then scenes, then
            // parallel systems, then single devices.
            !item.isOwner -> {
                getString(R.string.device_shared_cancel_tips)
            }

            item.sceneType != 0 -> {
                getString(R.string.device_unbind_scene_msg)
            }

            item.masterId.isNullOrEmpty().not() && item.sceneType == 0 -> {
                getString(R.string.device_parallel_cancel_tips)
            }

            else -> {
                getString(R.string.device_device_unbind_tips)
            }
        }
        // Owned, network-capable devices outside scene types 1 to 3 get an extra line, joined to
        // the message with a newline.
        val tip = if (item.isOwner && item.supportNetworkingComm == 1
            && item.sceneType !in listOf(1,2,3)
        ) getString(R.string.device_unbind_tips_2) else null
        ShowDialogUtils.showCommonDialog(
            this@DeviceListActivity,
            message = listOfNotNull(message, tip).joinToString("\n"),
            positiveMethod = {
                deleteDevice(item)
            }
        )
    }


    /** 智能插座控制 */
    internal fun smartPlugSwitchCtrl(deviceItem: DeviceBean) {
        // The loading dialog is shown here; this method does not dismiss it.
        loadingDialog.show()
        // Sets the IoT payload version to 1.2 before building the command.
        getConnMgr().setIotPayloadVer(1.2f)
        // Example: an AC switch that is on gives 1 shl 3 = 8; one that is off gives 1 shl 2 = 4.
        // The key depends on the current state.
        val key: Int = 1 shl (if (deviceItem.acswitch) 3 else 2)
        // The command is published to the topic model + "/" + subSn as set task 14701 with that
        // key.
        getConnMgr().mqttPublishTopic(
            deviceItem.model + "/" + deviceItem.subSn,
            getConnMgr().getSetTask(14701, key)
        )
        // One second later an S1 status query is queued, so the new switch state comes back as a
        // normal push.
        ktxRunOnUiDelay(1000L) {
            getConnMgr().addQueryTask(
                BluettiUtils.getDeviceQueryScene(
                    DeviceModel.S1.realName
                )
            )
        }
    }

    /**
     * Three unbind paths, each sending its result to onDeviceUnbindSuccess: scenes by masterId,
     * parallel systems by masterId, and single devices by id and boardSn with clearFlag.
     */
    private fun deleteDevice(item: DeviceBean, clearFlag: Boolean = false) {
        if (item.sceneType != 0) {
            // 模式1 或者 模式2
            val model: DeviceBaseModel by viewModel()
            // A null masterId becomes the string "null" through toString.
            model.sceneUnbind(item.masterId.toString()).observe(this) {
                onDeviceUnbindSuccess(it)
            }
            return
        }
        // sceneType is 0 at this point, so this is true only when masterId is non-empty.
        if ((item.masterId.isNullOrEmpty() || item.sceneType != 0).not()) {
            // 用户的并联系统
            deviceViewModel.parallelUnbind(item.masterId ?: return).observe(this) {
                onDeviceUnbindSuccess(it)
            }
            return
        }
        // 正常单设备处理
        val model: DeviceBaseModel by viewModel()
        // clearFlag is true only for the tester's clear-and-delete choice.
        model.deviceBaseUnBind(item.id, item.boardSn, clearFlag).observe(this) {
            onDeviceUnbindSuccess(it)
        }
    }

    /**
     * Success posts "device_update_list", which this activity's own observer receives; it then
     * scrolls to the top and reloads the list.
     */
    private fun onDeviceUnbindSuccess(apiResult: ApiResult<Any?>) {
        when (apiResult) {
            is ApiResult.Success -> {
                // 数据返回成功
                apiResult.data
                LiveEventBus.get<String>("device_update_list")
                    .post("device_update_list") //liveEventBus请求方刷新
            }

            is ApiResult.Error -> {
                // Errors show the exception message as a toast, and the list stays as it is.
                XToastUtils.show(this, apiResult.exception.msg.toString())
            }

            else -> {}
        }
    }


}
