/*
 * Shows the signed-in user's devices in a pull-to-refresh list and sends each tap to a
 * remote-control screen, a Bluetooth connection screen, Wi-Fi setup or deletion. Every reload goes
 * through queryDeviceListPage, which is called on start, on pull-to-refresh, on two activity
 * result codes, on bus events and on the local broadcast. Live status from the event bus is
 * written straight into the adapter's items. A Bluetooth power-off path shares state across
 * callbacks: clickFrag is set to POWER_OFF, location permissions lead to startBleScan, the scan
 * connects through ConnectManager, CONNECTION_STATUS sends the set task for address 3060, and
 * DATA_SET_RESULT tears the link down. Two countdown timers close the dialogs when a step takes
 * too long.
 */
package net.talritor.bluetticloud.ui.main

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xiasuhuei321.loadingdialog.view.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.bus.LocalBroadcast
import net.talritor.bluetticloud.bus.LocalBroadcastReceiver
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.TabFragmentDeviceBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.ConnectionMode
import net.talritor.bluetticloud.ui.connect.ConnectionStatus
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.activity.BleScanActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceConnTransitionActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceConnectionActivityV2
import net.talritor.bluetticloud.ui.connect.activity.DeviceWifiSettingsActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotStatus
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.device.DeviceScanActivity
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.data.model.DeviceGroupModel
import net.talritor.bluetticloud.ui.device.data.model.IotRealDataModel
import net.talritor.bluetticloud.ui.main.adapter.DevicePageAdapter
import net.talritor.lib_base.listener.OnItemChildViewClickListener
import net.talritor.lib_base.listener.OnItemClickListener
import net.talritor.lib_base.listener.OnItemLongClickListener
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.NetworkUtil
import net.talritor.lib_base.utils.SystemUtils
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.toast
import net.talritor.lib_ble.BleScanner
import net.talritor.lib_ble.bean.BleDevice
import net.talritor.lib_ble.callback.BleScanCallback
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The device panel page
 */
class DeviceFragment : Fragment(R.layout.tab_fragment_device), LocalBroadcastReceiver, View.OnClickListener {

    /**
     * Gives the device list; each deviceListPage(-1) call returns a LiveData that
     * queryDeviceListPage observes.
     */
    private val deviceViewModel: DeviceGroupModel by viewModel()
    private val iotViewModel: IotRealDataModel by viewModel()
    /**
     * The click listeners read items from this adapter's currentList by position, so they see
     * whatever list was last submitted.
     */
    private val mAdapter: DevicePageAdapter by lazy { DevicePageAdapter() }
    /**
     * Bound first in onViewCreated; initView, initData and the observers all read it, so using it
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TabFragmentDeviceBinding
    /**
     * Built in initView; shown while a Bluetooth scan runs and closed either by the connect
     * timeout or by any DATA_SET_RESULT event.
     */
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Registered as a field because the Activity Result API requires registration before the
     * fragment reaches the created state. The detail, transition and scan screens all return
     * through it, and only result code 546 or 803 reloads the list; any other code is ignored.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 546 || result.resultCode == 803) {
            queryDeviceListPage()
        }
    }
    /**
     * Local broadcast names registered in onViewCreated and removed in onDestroy; onReceive checks
     * the same name.
     */
    private val actions = arrayOf(
        "bluetti.update"
    )

    /**
     * Serial of the item whose child button was last tapped, or "" when the item or its sn is
     * null. onResume resets it, so it holds a value before any scan reads it.
     */
    private lateinit var deviceSN: String
    /**
     * Created on first use and given the application context rather than the hosting activity.
     */
    private val bleScanner: BleScanner by lazy {
        BleScanner(requireContext().applicationContext)
    }
    /**
     * Shared instance that carries connectionMode, deviceModel and the Bluetooth manager that this
     * fragment sets and checks.
     */
    private val connectManager: ConnectManager by lazy {
        ConnectManager.getInstance(requireContext().applicationContext)
    }

    /**
     * Both location permissions are requested together. If either is denied a toast is shown; only
     * when both are granted does the scan start.
     */
    private val bluetoothPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { resultMap: Map<String, Boolean> ->
            if (!(resultMap.getValue(Manifest.permission.ACCESS_FINE_LOCATION) && resultMap.getValue(
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ))
            ) {
                requireContext().toast(getString(R.string.turn_on_location_permission))
            } else startBleScan()
        }

    /**
     * A 12-second timeout with 1-second ticks; onTick does nothing and only onFinish acts.
     * startBleScan starts it, and a DATA_SET_RESULT for address 3060 cancels it.
     */
    private val connectCountDown: CountDownTimer by lazy {
        object : CountDownTimer(12 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                loadingDialog.close()
                ShowDialogUtils.showCommonDialog(
                    context = requireContext(),
                    title = getString(R.string.connection_timeout),
                    message = getString(R.string.device_wifi_setup_failed_tips1)
                ) {}
                // Drops a link that came up too late, so no connection outlives the timeout
                // dialog.
                if (connectManager.isBluetoothConnected) {
                    connectManager.bleManager.disConnection()
                }
            }
        }
    }
    /**
     * Set by showPowerOffDialog. The timer and the result observer check isShowing before they
     * dismiss it.
     */
    private var dialogPowerOff: PopupWindow? = null
    /**
     * Records which UI path started the current flow. The CONNECTION_STATUS observer sends its
     * command only when this is POWER_OFF, and an item tap resets it to LIST_ITEM.
     */
    private var clickFrag: ClickFlag = ClickFlag.LIST_ITEM //点击监听来源
    /**
     * An 11-second countdown that writes whole seconds into the popup; for example, 7400 ms left
     * shows "7s" through integer division. When it ends, it closes the popup if it is still
     * showing.
     */
    private val powerOffCountDown: CountDownTimer by lazy {
        object : CountDownTimer(11 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                dialogPowerOff?.let {
                    it.contentView.findViewById<TextView>(R.id.tv_count_down).text = "${millisUntilFinished / 1000}" + "s"
                }
            }

            override fun onFinish() {
                if (dialogPowerOff != null && dialogPowerOff!!.isShowing) {
                    dialogPowerOff?.dismiss()
                }
            }
        }
    }

    /**
     * The binding is set before initView and initData because both use it at once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = TabFragmentDeviceBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        LocalBroadcast.getInstance().registerBroadcast(this, actions)
        initView()
        initData()
    }

    /**
     * The empty layout starts visible and the refresh spinner starts running; queryDeviceListPage
     * later stops the spinner and sets the real visibility.
     */
    fun initView() {
        binding.run {
            layoutDataEmpty.layout.visibility = View.VISIBLE
            with(headTopView) {
                tvRight.setOnClickListener(this@DeviceFragment)
                tvLeft.setOnClickListener(this@DeviceFragment)
            }
            with(swipeRefreshLayout) {
                setColorSchemeResources(R.color.colorPrimary)
                //下拉刷新
                isRefreshing = true
                setOnRefreshListener {
                    queryDeviceListPage()
                }
            }
            // The when branches are checked in order, so a device with supportNetworkingComm 0 and
            // networkConnect 0 gets only the unsupported dialog. A null item matches no branch and
            // nothing happens.
            mAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(v: View, position: Int) {
                    clickFrag = ClickFlag.LIST_ITEM
                    // clickFrag is already LIST_ITEM even when a fast repeat tap is dropped here.
                    if (CommonUtils.isFastClicked()) return
                    val item: DeviceBean? = mAdapter.currentList?.get(position)
                    when {
                        item != null && item.supportNetworkingComm == 0 -> {
                            showUnSupportRemoteDialog()
                        }
                        // The flag is changed to NETWORK_STATUS only on this branch, before the
                        // setup dialog is shown.
                        item != null && item.networkConnect == 0 -> {
                            clickFrag = ClickFlag.NETWORK_STATUS
                            showNetworkSettingDialog(item, getString(R.string.device_networking_settings_tips1))
                        }
                        item?.sessionState == DeviceState.Offline -> {
                            requireContext().toast(R.string.device_offline_tips)
                        }
                        else -> {
                            if (item != null) {
                                // Subscribes to the device's topic and stores REMOTE mode and the
                                // model on the shared manager before the detail screen opens with
                                // the item.
                                mqttSubscribe(item)
                                connectManager.connectionMode = ConnectionMode.REMOTE
                                connectManager.deviceModel = item.model
                                val intent = Intent(requireContext(), DeviceConnectionActivityV2::class.java).putExtra(
                                    "device_bean", item
                                )
                                activityResultLauncher.launch(intent)
                            }
                        }
                    }
                }
            })
            // deviceSN is taken from the tapped item before the button is identified, so it is
            // updated for either button.
            mAdapter.setOnChildViewClickListener(object : OnItemChildViewClickListener {
                override fun onChildViewClick(v: View, position: Int) {
                    if (CommonUtils.isFastClicked()) return
                    val item: DeviceBean? = mAdapter.currentList?.get(position)
                    deviceSN = item?.sn ?: ""
                    when (v?.id) {
                        R.id.btn_bluetooth -> {
                            // With location services off, the dialog's positive action opens the
                            // system location settings, and the return skips the launch.
                            if (!SystemUtils.isLocationEnabled(requireContext())) {
                                ShowDialogUtils.showCommonDialog(
                                    context = requireContext(),
                                    message = getString(R.string.prompt_open_location_setting)
                                ) {
                                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                                }
                                return
                            }
                            // Opens the transition screen with both the item and its sn; its
                            // result goes through activityResultLauncher, like a list reload.
                            clickFrag = ClickFlag.BLUETOOTH
                            activityResultLauncher.launch(
                                Intent(
                                    requireContext(),
                                    DeviceConnTransitionActivity::class.java
                                ).putExtra("device_bean", item).putExtra("device_sn", item?.sn)
                            )
                        }
                        // Uses the same first two checks as an item tap, but an offline device
                        // gets the Wi-Fi reconfigure prompt instead of a toast, and an online,
                        // networked device does nothing.
                        R.id.btn_remote -> {
                            clickFrag = ClickFlag.NETWORK_STATUS
                            when {
                                item != null && item.supportNetworkingComm == 0 -> {
                                    showUnSupportRemoteDialog()
                                }
                                item != null && item.networkConnect == 0 -> {
                                    showNetworkSettingDialog(item, getString(R.string.device_networking_settings_tips1))
                                }
                                item?.sessionState == DeviceState.Offline -> {
                                    showNetworkSettingDialog(item, getString(R.string.device_wifi_reconfigure_tips))
                                }
                            }
                        }
                    }
                }
            })
            // A long press opens the delete popup for that position's item.
            mAdapter.setOnItemLongClickListener(object : OnItemLongClickListener {
                override fun onItemLongClick(holder: RecyclerView.ViewHolder, position: Int, v: View) {
                    val device: DeviceBean? = mAdapter.currentList?.get(position)
                    showItemLongClickDialog(device)
                }
            })

            rvDeviceList.adapter = mAdapter
        }
        // Back presses are intercepted so the loading dialog cannot be dismissed during a scan.
        loadingDialog = LoadingDialog(requireContext())
            .setLoadingText(getString(R.string.prompt_loading))
            .setInterceptBack(true)
    }

    /**
     * The topic is model and subSn joined by a slash; for example, model "M1" and subSn "S9" give
     * "M1/S9".
     */
    fun mqttSubscribe(device: DeviceBean) {
        val commandTopic = "${device.model}/${device.subSn}"  //mqtt 订阅消息主题
        connectManager.mqttSubscribe(commandTopic)
    }

    /**
     * The timer and dialog start before scanning, so if no device matches within 12 s, onFinish
     * closes the dialog and shows the timeout message. Scan failures and batch results are
     * ignored, and the timer still covers them.
     */
    private fun startBleScan() {
        connectCountDown.start()
        loadingDialog.show()
        bleScanner.startScanBle(object : BleScanCallback {
            override fun onScanResult(bleDevice: BleDevice?) {
                // Devices that advertise no name are skipped.
                val bleName = bleDevice?.device?.name ?: return
                // Matches when either string contains the other, ignoring case; for example, name
                // "PX123" and serial "px123" match. The scan stops at the first match.
                if (bleName.contains(deviceSN, true) || deviceSN.contains(bleName, true)) {
                    bleScanner.stopScan()
                    // Waits 500 ms between stopping the scan and connecting, off the main thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(500)
                        connectManager.bleConnect(bleDevice)
                    }
                }
            }

            override fun onScanFailed(errorCode: Int) {
            }

            override fun onBatchScanResults(results: MutableList<BleDevice>?) {
            }
        })
    }

    /**
     * Loads the list first, then attaches bus observers tied to viewLifecycleOwner, so they stop
     * when the view is destroyed.
     */
    fun initData() {
        queryDeviceListPage()
        LiveEventBus.get("bluetti.update", String::class.java)
            .observe(viewLifecycleOwner) {
                // Scrolls back to the top before the reload.
                binding.rvDeviceList.scrollToPosition(0)
                queryDeviceListPage()
            }
        LiveEventBus.get("CONNECTION_STATUS", ConnectionStatus::class.java).observe(viewLifecycleOwner) {
            // The command goes out only when all four hold: the link succeeded, the fragment is
            // resumed, the mode is BLUETOOTH, and the flow began from the power-off dialog.
            if (it == ConnectionStatus.CONNECTED_SUCCESS && isResumed && connectManager.connectionMode == ConnectionMode.BLUETOOTH && clickFrag == ClickFlag.POWER_OFF) {
                CoroutineScope(Dispatchers.IO).launch {
                    delay(500)
                    //power off command, data 1
                    connectManager.addTaskItem(ProtocolParse.commonSetTask(3060, 1))
                }
            }
        }
        // The loading dialog is closed for every result. Only address 3060 cancels the timeout,
        // disconnects and closes the popup, and the done toast needs result 1 while the fragment
        // is resumed.
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java).observe(viewLifecycleOwner) {
            loadingDialog.close()
            if (it.addr == 3060) {
                connectCountDown.cancel()
                connectManager.bleManager.disConnection()
                if (dialogPowerOff != null && dialogPowerOff!!.isShowing) {
                    dialogPowerOff?.dismiss()
                }
                if (it.result == 1 && isResumed) {
                    requireContext().toast(R.string.done)
                }
            }
        }
        // Copies each non-null field onto items whose sn equals the event's sn; null fields keep
        // their current values. Online status promotes networkConnect from 0 to 1 so later taps
        // take the remote path, and Offline zeroes the battery and both switches.
        LiveEventBus.get("IOT_DEVICE_STATUS", DeviceIotStatus::class.java).observe(viewLifecycleOwner) {
            mAdapter.currentList?.forEach { device ->
                when (it.sn) {
                    device.sn -> {
                        it.batSoc?.let { batSoc -> device.batSOC = batSoc.toInt() }
                        it.acSwitch?.let { acSwitch -> device.acswitch = acSwitch }
                        it.dcSwitch?.let { dcSwitch -> device.dcswitch = dcSwitch }
                        it.iotSession?.let { iotSession ->
                            device.sessionState = iotSession
                            if (device.sessionState == DeviceState.Online && device.networkConnect == 0) {
                                device.networkConnect = 1
                            }
                            if (iotSession == DeviceState.Offline) {
                                device.batSOC = 0
                                device.acswitch = false
                                device.dcswitch = false
                            }
                        }
                    }
                    else -> {}
                }
            }
            // The items were changed in place rather than through submitList, so a full redraw is
            // what shows the new values.
            mAdapter.notifyDataSetChanged()
        }
        // After an unbind elsewhere, the list is fetched again.
        LiveEventBus.get("DEVICE_USER_UNBIND", String::class.java).observe(viewLifecycleOwner) {
            queryDeviceListPage()
        }
    }

    /**
     * Stops the spinner first. With no network it shows the empty layout, hides the list and makes
     * no request. Otherwise each call observes a new LiveData; for example, 3 devices show the
     * list and 0 show the empty layout.
     */
    private fun queryDeviceListPage() {
        if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing =
            false
        if (!NetworkUtil.isNetworkConnected(requireContext())) {
            binding.layoutDataEmpty.layout.visibility = View.VISIBLE
            binding.rvDeviceList.visibility = View.GONE
            return
        }
        deviceViewModel.deviceListPage(-1).observe(viewLifecycleOwner) {
            mAdapter.submitList(it)
            binding.layoutDataEmpty.layout.visibility = if (it.size == 0) View.VISIBLE else View.GONE
            binding.rvDeviceList.visibility = if (it.size > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Handles the same name as the bus event, so either channel triggers a reload.
     */
    override fun onReceive(broadcastName: String?, obj: Any?) {
        if (broadcastName == "bluetti.update") {
            queryDeviceListPage()
        }
    }

    /**
     * Clears the stored serial and drops any Bluetooth link still open when the fragment returns
     * to the foreground.
     */
    override fun onResume() {
        super.onResume()
        deviceSN = ""
        if (connectManager.bleManager.isConnected) {
            connectManager.bleManager.disConnection()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcast.getInstance().unRegisterBroadcast(this, actions)
    }

    /**
     * The right header action opens the scan screen through the result launcher, so a 546 or 803
     * return reloads the list. The left one opens the Bluetooth scan screen as a guest, with no
     * result.
     */
    override fun onClick(v: View) {
        if (CommonUtils.isFastClicked()) return
        when (v.id) {
            binding.headTopView.tvRight.id -> activityResultLauncher.launch(
                Intent(
                    requireContext(),
                    DeviceScanActivity::class.java
                )
            )
            binding.headTopView.tvLeft.id -> startActivity(Intent(requireContext(), BleScanActivity::class.java).putExtra("isGuest", true))
        }
    }

    /**
     * The answer arrives in bluetoothPermissionLauncher, which starts the scan only when both
     * permissions are granted.
     */
    private fun connectBluetooth() {
        bluetoothPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    /**
     * A success reloads the list, and an error toasts the exception message. clearFlag is passed
     * on unchanged to the unbind call.
     */
    private fun deleteDevice(deviceBean: DeviceBean?, clearFlag: Boolean = false) {
        val deviceBindModel = getViewModel<DeviceBaseModel>()
        deviceBindModel.deviceBaseUnBind(deviceBean?.id.toString(), clearFlag).observe(this) {
            if (it is ApiResult.Success) {
                it.data
                queryDeviceListPage()
            } else if (it is ApiResult.Error) {
                requireContext().toast(it.exception.msg.toString())
            }
        }
    }

    /**
     * Information only; the confirm action does nothing.
     */
    private fun showUnSupportRemoteDialog() {
        ShowDialogUtils.showCommonDialog(
            context = requireContext(),
            message = getString(R.string.device_not_support_remote_mode_tips)
        ) {
        }
    }

    /**
     * The positive button opens Wi-Fi setup with the device serial, or "" when sn is null; with a
     * null item it does nothing.
     */
    private fun showNetworkSettingDialog(item: DeviceBean?, msg: String) {
        ShowDialogUtils.showCommonDialog(
            context = requireContext(),
            message = msg,
            positive = getString(R.string.to_setup)
        ) {
            item?.let {
                startActivity(
                    Intent(
                        requireContext(),
                        DeviceWifiSettingsActivity::class.java
                    ).putExtra(
                        "device_sn",
                        item.sn ?: ""
                    )
                )
            }
        }
    }

    /**
     * Does nothing when the fragment has no activity. The popup is the window width minus 50 dp;
     * for example, 1080 px minus 150 px at density 3 gives 930 px.
     */
    private fun showItemLongClickDialog(device: DeviceBean?) {
        val deleteView = View.inflate(requireContext(), R.layout.device_dialog_item_long_click, null)
        val fragAct = activity
        if (fragAct != null) {
            val dialogDelete = ShowDialogUtils.createCommonPopupWindow(
                activity = fragAct,
                contentView = deleteView,
                width = fragAct.window.decorView.width - requireContext().dp2px(50f)
            )
            val tvDelete = deleteView.findViewById<TextView>(R.id.delete)
            tvDelete.setOnClickListener {
                dialogDelete.dismiss()
                // Accounts with testerFlag 1 choose between clearing test data and deleting
                // (positive, true) or deleting only (negative, false); all other accounts confirm
                // a plain delete.
                if (BluettiUtils.getUserInfo().testerFlag == 1) {
                    ShowDialogUtils.showCommonDialog(
                        context = requireContext(),
                        message = getString(R.string.prompt_clear_device_test_data),
                        positive = getString(R.string.device_clear_and_delete),
                        negative = getString(R.string.device_just_delete),
                        negativeClick = {
                            deleteDevice(device, false)
                        }
                    ) {
                        deleteDevice(device, true)
                    }
                } else {
                    ShowDialogUtils.showCommonDialog(
                        context = requireContext(),
                        message = getString(R.string.prompt_delete_device)
                    ) {
                        deleteDevice(device, false)
                    }
                }
            }
            dialogDelete.showAtLocation(fragAct.window.decorView, Gravity.CENTER, 0, 0)
        }
    }

    /**
     * Shows a full-height popup at the bottom and starts the 11-second countdown. Every button
     * cancels the timer, and only the yes button sets POWER_OFF and asks for the permissions that
     * lead to the scan.
     */
    private fun showPowerOffDialog() {
        val powerOffView = View.inflate(requireContext(), R.layout.device_dialog_power_off_count_down, null)
        val fragAct = activity
        if (fragAct != null) {
            dialogPowerOff =
                ShowDialogUtils.createCommonPopupWindow(activity = fragAct, contentView = powerOffView, height = ViewGroup.LayoutParams.MATCH_PARENT)
            powerOffView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                dialogPowerOff?.dismiss()
                powerOffCountDown.cancel()
            }
            powerOffView.findViewById<TextView>(R.id.btn_yes).setOnClickListener {
                powerOffCountDown.cancel()
                clickFrag = ClickFlag.POWER_OFF
                connectBluetooth()
                dialogPowerOff?.dismiss()
            }
            powerOffView.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
                dialogPowerOff?.dismiss()
                powerOffCountDown.cancel()
            }
            powerOffCountDown.start()
            dialogPowerOff?.showAtLocation(fragAct.window.decorView, Gravity.BOTTOM, 0, 0)
        }
    }

    //点击监听来源
    enum class ClickFlag {
        LIST_ITEM,
        BLUETOOTH,
        NETWORK_STATUS,
        /**
         * This is the only value the CONNECTION_STATUS observer acts on.
         */
        POWER_OFF
    }
}
