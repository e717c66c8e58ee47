/*
 * Shows a live dashboard for one power device, reached over Bluetooth or a remote link as chosen
 * by connectManager.connectionMode, and lets the user toggle AC and DC output or power the device
 * off. Device state arrives on LiveEventBus channels registered in initData: base data drives
 * updateView, settable data drives the two switches, connection status drives setConnectionStatus,
 * and additional data plus set results drive the power-off flow. Commands go out through
 * addTaskItem, which queues a task on connectManager and guards the loading dialog with a
 * 10-second timer. setConnectionStatus controls connectManager's polling timer, starting it on
 * connect and cancelling it, with a view reset, on disconnect. The first base-data event ends the
 * init phase by loading the model's function flags and reshaping the layout.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceConnectionActivityV2Binding
import net.talritor.bluetticloud.databinding.DeviceDialogPowerOffCountDownBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.connect.ConnectionMode
import net.talritor.bluetticloud.ui.connect.ConnStatus
import net.talritor.bluetticloud.ui.connect.DeviceConnectionUtil
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.DeviceStatus
import net.talritor.bluetticloud.ui.connect.PhaseDataType
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.bean.DeviceAdditionalData
import net.talritor.bluetticloud.ui.connect.bean.DeviceBaseData
import net.talritor.bluetticloud.ui.connect.bean.DeviceFunction
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connect.bean.DeviceSettableData
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState
import net.talritor.bluetticloud.ui.device.view.DeviceEnergyLineView
import net.talritor.bluetticloud.utils.BleLiveData
import net.talritor.bluetticloud.utils.NetworkLiveData
import net.talritor.lib_base.listener.OnMultiClickListener
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.NetworkUtil
import net.talritor.lib_base.utils.setCompoundDrawablesLeft
import net.talritor.lib_base.utils.toast
import net.talritor.lib_base.utils.toastInCenter
import net.talritor.lib_ble.bean.BleTaskItem
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the click listener for the header, circle, energy-line, switch and button views, and
 * onClick dispatches on the view id.
 */
class DeviceConnectionActivityV2 : DeviceConnectBaseActivity(), View.OnClickListener {
    /**
     * Inflated in initView, and every method that touches views relies on that having run first.
     */
    lateinit var binding: DeviceConnectionActivityV2Binding
    private val commonViewModel: CommonViewModel by viewModel()
    /**
     * Stays true until the first BASE_DATA_CHANGE event arrives. While it is true, the
     * connection-timeout toast can still fire and the function-based layout has not yet been
     * applied.
     */
    private var isInit = true
    /**
     * Launched for the settings screen. When it comes back with result code 803, the returned
     * device_bean replaces deviceInfoBean and the title and model text are refreshed from it. Any
     * other result code leaves the current bean untouched.
     */
    private val actResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 803) {
                deviceInfoBean = it.data?.getParcelableExtra("device_bean")
                loadDeviceIntentValue(deviceInfoBean)
            }
        }
    /**
     * Ten-second guard for commands sent through addTaskItem. If no reply has closed the loading
     * dialog first, onFinish closes it, but skips this once the activity is finishing or
     * destroyed. The timer is created lazily on first use.
     */
    private val countDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(10_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                if (!isFinishing && !isDestroyed) {
                    loadingDialog.close()
                }
            }
        }
    }

    /**
     * Sets a thirty-second lifetime for the power-off confirmation popup. showPowerOffDialog
     * starts it and each popup button cancels it, so the popup dismisses itself if the user does
     * nothing.
     */
    private val powerOffDialogShowCountDown: CountDownTimer by lazy {
        object : CountDownTimer(30_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                powerOffCountDownDialog?.dismiss()
            }
        }
    }

    /**
     * Holds the latest base data and is set only by updateView. It stays unset until the first
     * base-data event or a disconnect reset, which is why the power-off and circle click paths
     * check isInitialized.
     */
    private lateinit var deviceData: DeviceBaseData
    /**
     * Device record taken from the launching intent or from the settings result. It supplies the
     * MQTT topic, the header text and the extra passed to detail screens, and every read tolerates
     * null.
     */
    var deviceInfoBean: DeviceBean? = null

    /**
     * Read from the isGuest intent extra in initView. It hides the settings and switch controls
     * there, and keeps the fault icon hidden in updateView.
     */
    var isGuest = false

    /**
     * Starts with DeviceFunction defaults and is replaced by the flags for the reported model on
     * the first base-data event. Layout visibility, DC line handling and the outer ring image all
     * read it.
     */
    private var deviceFunc = DeviceFunction()

    /**
     * Created fresh by each showPowerOffDialog call and null until then, so every use goes through
     * safe calls.
     */
    private var powerOffCountDownDialog: PopupWindow? = null

    /**
     * Builds the view tree, wires the click listeners, applies guest restrictions and draws the
     * offline defaults before any data arrives.
     */
    override fun initView() {
        binding = DeviceConnectionActivityV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // The accumulated panel stays invisible but keeps its space until initViewByDeviceFunc
        // shows it for cloud-mode devices, and the emission text starts at zero for both figures.
        binding.layoutAccumulative.visibility = View.INVISIBLE
        binding.tvReduceCarbon.text = getString(R.string.content_emission_reduction, "0", "0")

        binding.headTopView.tvRight.setCompoundDrawablesLeft(R.mipmap.ic_device_setting)
        binding.headTopView.tvRight.setOnClickListener(this)
        // The fault icon starts hidden, and updateView decides whether to show it once the alarm
        // and fault lists are known.
        binding.headTopView.rightView.visibility = View.GONE
        binding.headTopView.rightView.setOnClickListener(this)
        binding.circleView.electricityStatus(DeviceStatus.STANDBY, 0)
        binding.circleView.setOnClickListener(this)
        binding.energyLineView.getPvView().setOnClickListener(this)
        binding.energyLineView.getGridView().setOnClickListener(this)
        binding.energyLineView.getAcView().setOnClickListener(this)
        binding.switchDc.setOnClickListener(this)
        binding.switchAc.setOnClickListener(this)
        binding.btnPowerOff.setOnClickListener(this)
        binding.btnMenu.setOnClickListener(this)

        //访客角色需要隐藏交互功能和顶部按钮
        isGuest = intent.getBooleanExtra("isGuest", false)
        if (isGuest) {
            binding.headTopView.rightView.visibility = View.GONE
            binding.headTopView.tvRight.visibility = View.GONE
            binding.layoutSwitch.visibility = View.GONE
            binding.line2.visibility = View.GONE
        }

        //默认情况下设备相关是 为空数据，设备图标为离线状态
        setDefaultStatus()
        // With isInit set to true, only the label and icon change, so no view reset or timer
        // cancel happens before connectManager has started.
        setConnectionStatus(false, isInit = true)
        // Tapping the status label retries the connection only while disconnected; when the link
        // is already up, the tap does nothing.
        binding.tvConnectStatus.setOnClickListener(object : OnMultiClickListener() {
            override fun onViewClick(v: View) {
                if (!connectManager.isConnected) {
                    reconnectDevice()
                }
            }
        })

        // These observers are tied to this activity's lifecycle. Network values other than 0, 2
        // and 3 fall through the when with no action.
        if (connectManager.connectionMode == ConnectionMode.REMOTE) {
            //网络状态：0 断开，2、3 时重连
            NetworkLiveData.observe(this) {
                when (it) {
                    0 -> setConnectionStatus(false)
                    2, 3 -> reconnectDevice()
                }
            }
        }

        //蓝牙开关变化
        if (connectManager.connectionMode == ConnectionMode.BLUETOOTH) {
            // In Bluetooth mode the adapter state drives the link: turning on reconnects, and
            // turning off marks the device disconnected and shows a toast. The turning-off state
            // already cancels the command timer and closes the loading dialog so no stale spinner
            // remains. STATE_TURNING_ON is ignored.
            BleLiveData.getInstance(this).observe(this) {
                when (it) {
                    BluetoothAdapter.STATE_ON -> reconnectDevice()
                    BluetoothAdapter.STATE_OFF -> {
                        setConnectionStatus(false)
                        toast(R.string.turn_off_bluetooth)
                    }

                    BluetoothAdapter.STATE_TURNING_OFF -> {
                        countDownTimer.cancel()
                        loadingDialog.close()
                    }
                }
            }
        }
    }

    /**
     * Puts the circle in the given status at 0 and sets all four energy lines to 0. The ring image
     * depends on deviceFunc, so before the first data event it uses the single-direction offline
     * image.
     */
    private fun setDefaultStatus(status: DeviceStatus = DeviceStatus.OFFLINE) {
        binding.circleView.electricityStatus(status, 0)
        val socOutsideRes = if (deviceFunc.bidirectionalInverter) {
            R.mipmap.ic_soc_outside_bilateral_offline
        } else {
            R.mipmap.ic_soc_outside_offline
        }
        binding.ivSocOutside.setImageResource(socOutsideRes)
        binding.energyLineView.setLineStatus(0, 0, 0, 0)
    }

    /**
     * Updates the status label's text, tag and mode icon, then, unless isInit is set, ties the
     * polling timer to the link state. The tag written here is what initData and updateView read
     * to tell online from offline, so the label also serves as the shared connection flag.
     */
    private fun setConnectionStatus(connected: Boolean, isInit: Boolean = false) {
        binding.tvConnectStatus.text =
            getString(if (connected) R.string.connected else R.string.not_connected)
        //设备手动判断是否在线
        binding.tvConnectStatus.tag = if (connected) DeviceState.Online else DeviceState.Offline
        when (connectManager.connectionMode) {
            ConnectionMode.BLUETOOTH -> {
                binding.tvConnectStatus.setCompoundDrawablesLeft(
                    if (connected) R.mipmap.ic_bluetooth else R.mipmap.ic_bluetooth_gray
                )
            }

            ConnectionMode.REMOTE -> {
                binding.tvConnectStatus.setCompoundDrawablesLeft(
                    if (connected) R.mipmap.ic_conn_remote_light else R.mipmap.ic_conn_remote_gray
                )
            }

            else -> {}
        }

        // During initialisation only the visuals change and the timer is left alone.
        if (isInit) return

        //断开连接时清空所有数据
        if (!connected) {
            // resetView passes an empty DeviceBaseData through updateView. Because the tag was set
            // to Offline just above, the circle shows OFFLINE there.
            resetView()
            if (connectManager.isTimerRunning) {
                connectManager.cancelTimer()
            }
        }

        if (connected) {
            if (!connectManager.isTimerRunning) {
                connectManager.startTimer()
            }
        }
    }

    /**
     * Shows the loading dialog, loads the device from the intent, starts polling and registers the
     * five bus observers that feed the screen.
     */
    override fun initData() {
        super.initData()
        // The one-off 10-second timer below is separate from countDownTimer. It shows the timeout
        // toast only if no base data has arrived, meaning isInit is still true. It always closes
        // the loading dialog unless the activity is already destroyed.
        loadingDialog.show()
        //10秒连接超时
        object : CountDownTimer(10_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                if (isDestroyed) return
                if (isInit) {
                    toastInCenter(R.string.connection_timeout)
                }
                loadingDialog.close()
            }
        }.start()
        deviceInfoBean = intent.getParcelableExtra("device_bean")
        loadDeviceIntentValue(deviceInfoBean)
        // Polling starts here unconditionally, and setConnectionStatus later stops or restarts it
        // as the link changes.
        connectManager.startTimer()
        //设备数据变化
        LiveEventBus.get("BASE_DATA_CHANGE", DeviceBaseData::class.java).observe(this) {
            // The function flags are set from the reported model before updateView runs, so the
            // very first render already uses the right ring images and DC handling.
            if (isInit) {
                //第一次数据回调时
                isInit = false
                deviceFunc = DeviceConnectionUtil.getDeviceFunction(it.deviceModel)
                initViewByDeviceFunc()
                loadingDialog.close()
            }
            // Data that arrives while the tag still reads Offline is treated as proof of
            // connection. It flips the status and starts polling even if no CONNECTED_SUCCESS
            // event came first.
            if (binding.tvConnectStatus.tag == DeviceState.Offline) {
                setConnectionStatus(true)
            }
            updateView(it)
        }
        //可设定数据的状态
        LiveEventBus.get("SETTABLE_DATA_CHANGE", DeviceSettableData::class.java)
            .observe(this) {
                //暂时只有交直流开关有变化
                binding.switchAc.isSelected = it.acOutput == 1
                // Only the value 1 selects a switch; any other value leaves it unselected.
                binding.switchDc.isSelected = it.dcOutput == 1
            }
        //连接状态
        LiveEventBus.get("CONNECTION_STATUS", ConnStatus::class.java)
            .observe(this) {
                // Null events are skipped. Only a success and the three disconnect kinds change
                // state, and every other status is ignored.
                if (it != null) {
                    when (it) {
                        ConnStatus.CONNECTED_SUCCESS -> {
                            //远程模式订阅MQTT
                            if (connectManager.connectionMode == ConnectionMode.REMOTE) {
                                // In remote mode the subscription happens just before
                                // setConnectionStatus starts polling.
                                mqttSubscribe()
                            }
                            setConnectionStatus(true)
                        }

                        ConnStatus.DISCONNECTED, ConnStatus.BLE_DISCONNECTED, ConnStatus.MQTT_DISCONNECTED -> {
                            setConnectionStatus(false)
                        }

                        else -> {}
                    }
                }
            }
        //扩展监控
        LiveEventBus.get("ADDITIONAL_DATA", DeviceAdditionalData::class.java)
            .observe(this) {
                // Additional data only matters for a pending power-off. It is ignored in the
                // background and whenever the power-off button is not selected, and onClick clears
                // that selection on every other tap.
                if (!isInForeground) return@observe
                //是否点击关机
                if (!binding.btnPowerOff.isSelected) return@observe
                loadingDialog.close()
                // For example, a pvVoltage of 13 shows the tips3 warning and no popup, while 12 or
                // less opens the power-off countdown popup.
                if (it.pvVoltage > 12) {
                    ShowDialogUtils.showCommonDialog(
                        this@DeviceConnectionActivityV2,
                        getString(R.string.device_power_off_tips3)
                    ) {}
                } else {
                    showPowerOffDialog()
                }
            }

        //设定操作结果返回
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java)
            .observe(this) {
                // Only results for address 3060, the address the power-off popup writes, are
                // handled. The countdown popup is closed if it is still open, and a non-cancelable
                // done dialog with no negative button follows.
                if (it.addr == 3060) {
                    if (powerOffCountDownDialog?.isShowing == true) powerOffCountDownDialog?.dismiss()
                    ShowDialogUtils.showCommonDialog(
                        this,
                        getString(R.string.done),
                        cancelable = false,
                        showNegativeButton = false
                    ) {}
                }
            }
    }

    /**
     * Applies the model's function flags by showing or hiding the power-off, DC, statistics and
     * accumulated views. It only ever sets the bidirectional ring image; otherwise the
     * single-direction image set earlier by setDefaultStatus stays.
     */
    private fun initViewByDeviceFunc() {
        if (deviceFunc.bidirectionalInverter) {
            binding.ivSocOutside.setImageResource(R.mipmap.ic_soc_outside_bilateral_offline)
        }
        binding.layoutPowerOff.isVisible = deviceFunc.systemPowerOff
        binding.llDc.isVisible = deviceFunc.dcOutput
        binding.btnMenu.isVisible = deviceFunc.energyStatistics
        binding.layoutAccumulative.isVisible = deviceFunc.cloudMode
    }

    /**
     * Restarts polling when the link is already up, and otherwise reconnects through
     * connectManager.
     */
    private fun reconnectDevice() {
        //已连接，则尝试刷新数据
        if (connectManager.isConnected) {
            connectManager.startTimer()
            return
        }
        // A remote reconnect in the foreground with a network first fetches the server sync time
        // and passes it to connectManager.reconnectDevice. A failed or empty result means no
        // reconnect happens at all. Every other case, including remote mode without a network,
        // calls the no-argument reconnect.
        if (connectManager.connectionMode == ConnectionMode.REMOTE && isInForeground && NetworkUtil.isNetworkConnected(
                this
            )
        ) {
            commonViewModel.getSyncTime().observe(this) {
                if (it is ApiResult.Success) {
                    it.data?.let {
                        connectManager.reconnectDevice(it)
                    }
                }
            }
        } else {
            connectManager.reconnectDevice()
        }
    }

    /**
     * Builds the downlink topic as model/subSn, so model AB1 and subSn S9 give AB1/S9. Without a
     * device bean nothing is subscribed.
     */
    private fun mqttSubscribe() {
        deviceInfoBean?.let {
            val topicDown = "${it.model}/${it.subSn}"
            connectManager.mqttSubscribe(topicDown)
        }
    }

    /**
     * Fills the header title and model from the bean and reveals the emission text, while a null
     * bean leaves the views as they were. In non-remote modes, updateView later overwrites the
     * title and model with the device's own SN and model.
     */
    private fun loadDeviceIntentValue(deviceBean: DeviceBean?) {
        deviceBean?.let {
            binding.headTopView.tvTitle.text = it.name
            binding.tvDeviceModel.text = it.model
            binding.tvReduceCarbon.visibility = View.VISIBLE
        }
    }

    /**
     * Restarts the animations on every resume, and in Bluetooth mode only, retries the link each
     * time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        startAnim()

        if (connectManager.connectionMode == ConnectionMode.BLUETOOTH) {
            reconnectDevice()
        }
    }

    /**
     * The animations stop while the screen is not visible, and onResume restarts them.
     */
    override fun onStop() {
        super.onStop()
        cancelAnim()
    }

    /**
     * Cancels both timers and disconnects. Both timers are lazy, so cancelling here may create one
     * only to cancel it.
     */
    override fun onDestroy() {
        super.onDestroy()
        powerOffDialogShowCountDown.cancel()
        countDownTimer.cancel()
        connectManager.disconnectDevice()
    }

    private fun startAnim() {
        binding.energyLineView.startAnimTimer()
        binding.circleView.startAnim()
    }

    private fun cancelAnim() {
        binding.energyLineView.cancelAnimTimer()
        binding.circleView.cancelAnim()
    }

    /**
     * All clicks are refused with a toast while disconnected. Every accepted tap first clears the
     * power-off selection, so only the power-off branch can leave it set for the ADDITIONAL_DATA
     * observer.
     */
    override fun onClick(v: View) {
        if (!connectManager.isConnected) {
            toast(R.string.device_disconnected)
            return
        }
        binding.btnPowerOff.isSelected = false
        when (v.id) {
            binding.headTopView.tvRight.id -> {
                // Opened for a result so that actResult can pick up an edited device bean.
                actResult.launch(Intent(this, DeviceConnectSettingActivity::class.java).apply {
                    putExtra("device_bean", deviceInfoBean)
                })
            }

            binding.headTopView.rightView.id -> {
                // EP600 and ES203 go to DeviceFaultActivity and every other model to
                // DeviceCurrentFaultActivity. The model is read from connectManager here, not from
                // deviceData.
                val clazz =
                    if (arrayOf(DeviceModel.EP600.name, DeviceModel.ES203.name).contains(
                            connectManager.deviceModel
                        )
                    ) {
                        DeviceFaultActivity::class.java
                    } else {
                        DeviceCurrentFaultActivity::class.java
                    }
                startActivity(Intent(this, clazz))
            }

            binding.switchAc.id -> {
                // Sends the inverse of the current switch state to address 3007: a selected switch
                // sends 0 and an unselected one sends 1. The switch itself changes only when
                // SETTABLE_DATA_CHANGE reports the new state.
                val isAc = if (binding.switchAc.isSelected) 0 else 1
                addTaskItem(taskItem = ProtocolParse.commonSetTask(3007, isAc))
            }

            binding.switchDc.id -> {
                // Follows the same toggle rule as the AC switch, written to address 3008.
                val isDc = if (binding.switchDc.isSelected) 0 else 1
                addTaskItem(taskItem = ProtocolParse.commonSetTask(3008, isDc))
            }

            binding.btnPowerOff.id -> {
                // A tap that CommonUtils.isFastClicked(500) flags, or one made before any base
                // data has arrived, is ignored.
                if (CommonUtils.isFastClicked(500) || !::deviceData.isInitialized) return
                //关机前先读取光伏电压
                binding.btnPowerOff.isSelected = true
                // If the last data shows the PV icon lit or PV feeding the battery, the warning
                // dialog appears at once. Otherwise a read task for 70 is queued, and the
                // ADDITIONAL_DATA observer decides from pvVoltage.
                if (deviceData.pvIconDisplay == 1 || deviceData.pv2BatteryEnergyLine == 1) {
                    ShowDialogUtils.showCommonDialog(
                        this,
                        getString(R.string.device_power_off_tips3)
                    ) {}
                } else {
                    addTaskItem(taskItem = ProtocolParse.getReadTask(70))
                }
            }

            binding.circleView.id -> {
                //电池详细信息
                if (!::deviceData.isInitialized) return
                // EP600 and ES203 open the inverter info screen with a device_sn made of the model
                // and SN joined, so EP600 and 123 give EP600123. Other models open the pack screen
                // only when the bmsPack flag is set, and otherwise the tap does nothing.
                if (arrayOf(
                        DeviceModel.EP600.name,
                        DeviceModel.ES203.name
                    ).contains(deviceData.deviceModel)
                ) {
                    startActivity(
                        Intent(
                            this,
                            DeviceBmsInverterInfoActivity::class.java
                        ).putExtra("device_bean", deviceInfoBean).putExtra(
                            "device_sn",
                            "${deviceData.deviceModel}${deviceData.deviceSN}"
                        )
                    )
                } else {
                    if (deviceFunc.bmsPack) {
                        DeviceBmsPackActivity.start(this)
                    }
                }
            }

            // PV details exist only for EP600 and ES203, and taps on other models do nothing.
            binding.energyLineView.getPvView().id -> {
                //太阳能充电器详细信息
                if (arrayOf(
                        DeviceModel.EP600.name,
                        DeviceModel.ES203.name
                    ).contains(deviceData.deviceModel)
                ) {
                    startActivity(
                        Intent(
                            this,
                            DeviceSolarChargeInfoActivity::class.java
                        ).putExtra("device_bean", deviceInfoBean).putExtra(
                            "device_sn",
                            "${deviceData.deviceModel}${deviceData.deviceSN}"
                        )
                    )
                }
            }

            // The grid and load taps open the same phase screen and differ only in the
            // PhaseDataType passed.
            binding.energyLineView.getGridView().id -> {
                //电网信息
                if (arrayOf(
                        DeviceModel.EP600.name,
                        DeviceModel.ES203.name
                    ).contains(deviceData.deviceModel)
                ) {
                    DevicePhaseInfoActivity.start(
                        this@DeviceConnectionActivityV2,
                        deviceInfoBean,
                        "${deviceData.deviceModel}${deviceData.deviceSN}",
                        PhaseDataType.GRID
                    )
                }
            }

            binding.energyLineView.getAcView().id -> {
                //负载信息
                if (arrayOf(
                        DeviceModel.EP600.name,
                        DeviceModel.ES203.name
                    ).contains(deviceData.deviceModel)
                ) {
                    DevicePhaseInfoActivity.start(
                        this@DeviceConnectionActivityV2,
                        deviceInfoBean,
                        "${deviceData.deviceModel}${deviceData.deviceSN}",
                        PhaseDataType.LOAD
                    )
                }
            }

            //能量统计
            binding.btnMenu.id -> {
                startActivity(Intent(this, DeviceEnergyStatisticsActivity::class.java))
            }
        }
    }

    /**
     * Stores the data, then redraws the header, fault icon, emission text, energy lines, circle,
     * outer ring and four power tiles from it. It runs for each base-data event, and also with an
     * empty DeviceBaseData from resetView.
     */
    private fun updateView(resultData: DeviceBaseData) {
        this.deviceData = resultData

        //非远程模式显示设备SN和型号
        if (connectManager.connectionMode != ConnectionMode.REMOTE) {
            binding.headTopView.tvTitle.text = deviceData.deviceSN
            binding.tvDeviceModel.text = deviceData.deviceModel
        }
        //右上角报错图标切换
        if (deviceFunc.faultHistory && !isGuest) {
            // With fault history, the new-data icon is chosen when either the alarm or the fault
            // list is non-empty, and the plain icon otherwise. Without fault history, the icon is
            // shown only when a list is non-empty. Guests never see it in either case.
            val icFault = if (deviceData.alarmInfo.isEmpty()) {
                if (deviceData.faultInfo.isEmpty()) R.mipmap.ic_fault else R.mipmap.ic_fault_have_new_data
            } else {
                R.mipmap.ic_fault_have_new_data
            }
            binding.headTopView.setRightIcon(icFault)
        } else {
            binding.headTopView.rightView.isVisible =
                !(deviceData.alarmInfo.isEmpty() && deviceData.faultInfo.isEmpty()) && !isGuest
        }
        // For example, a totalPVPower of 12.34 gives 12.3 and 11.83, since 12.34 × 0.959 = 11.834.
        // On the energy lines that follow, the grid line shows 2 when the battery feeds the grid
        // and otherwise the grid-to-battery value, and DC shows UNAVAILABLE on models without DC
        // output.
        binding.tvReduceCarbon.text = getString(
            R.string.content_emission_reduction,
            String.format("%.1f", deviceData.totalPVPower),
            String.format("%.2f", deviceData.totalPVPower * 0.959)
        )
        //能量流
        binding.energyLineView.setLineStatus(
            deviceData.pv2BatteryEnergyLine,
            if (deviceData.battery2GridEnergyLine == 1) 2 else deviceData.grid2BatteryEnergyLine,
            if (deviceFunc.dcOutput) deviceData.battery2DCEnergyLine else DeviceEnergyLineView.LineStatus.UNAVAILABLE.value,
            deviceData.battery2ACEnergyLine
        )
        //圆形进度条
        val deviceStatus = if (binding.tvConnectStatus.tag == DeviceState.Offline) {
            // OFFLINE is used whenever the label tag reads offline; otherwise getSocStatusFromLine
            // picks CHARGE or STANDBY from the energy lines.
            DeviceStatus.OFFLINE
        } else {
            getSocStatusFromLine(deviceData)
        }
        binding.circleView.apply {
            // Skips the electricityStatus call when neither the status nor the SOC has changed.
            if (!(status == deviceStatus && rate == deviceData.batterySOC)) {
                electricityStatus(deviceStatus, deviceData.batterySOC)
            }
        }
        //外圈颜色变化
        val socOutsideRes = if (deviceFunc.bidirectionalInverter) {
            //双向逆变器：待机或离线时无颜色，电量低于20%时显示低电量
            if (deviceStatus == DeviceStatus.STANDBY || deviceStatus == DeviceStatus.OFFLINE) {
                R.mipmap.ic_soc_outside_bilateral_offline
            } else if (20 > deviceData.batterySOC || 100 < deviceData.batterySOC) {
                // An SOC below 20 or above 100 picks the low image, so 15 gives the low ring and
                // any value from 20 through 100 gives the normal one.
                R.mipmap.ic_soc_outside_bilateral_low
            } else {
                R.mipmap.ic_soc_outside_bilateral
            }
        } else {
            //单向
            if (deviceStatus == DeviceStatus.STANDBY || deviceStatus == DeviceStatus.OFFLINE) {
                // The single-direction ring follows the same three cases using its own images.
                R.mipmap.ic_soc_outside_offline
            } else if (20 > deviceData.batterySOC || 100 < deviceData.batterySOC) {
                R.mipmap.ic_soc_outside_low
            } else {
                R.mipmap.ic_soc_outside_100
            }
        }
        binding.ivSocOutside.setImageResource(socOutsideRes)
        //四个功率数值和图标
        binding.energyLineView.binding.fourView.apply {
            tvAcPower.text = getString(R.string.value_power, deviceData.acLoadPower)
            tvDcPower.text = getString(R.string.value_power, deviceData.dcLoadPower)
            tvGridPower.text = getString(R.string.value_power, deviceData.gridChargingPower)
            tvPvPower.text = getString(R.string.value_power, deviceData.pvChargingPower)
            // The grid and PV icons light when either the icon flag or the matching into-battery
            // line is 1.
            imgGrid.setImageResource(
                if (deviceData.gridIconDisplay == 1) R.mipmap.device_home_grid_light
                else {
                    if (deviceData.grid2BatteryEnergyLine == 1) R.mipmap.device_home_grid_light
                    else R.mipmap.device_home_grid_gray
                }
            )
            imgPv.setImageResource(
                if (deviceData.pvIconDisplay == 1) R.mipmap.device_home_pv_light
                else {
                    if (deviceData.pv2BatteryEnergyLine == 1) R.mipmap.device_home_pv_light
                    else R.mipmap.device_home_pv_gray
                }
            )
            // Models without DC output always get the unavailable DC image, whatever the data
            // says.
            if (!deviceFunc.dcOutput) {
                imgDc.setImageResource(R.mipmap.device_home_dc_unavailable)
            } else {
                imgDc.setImageResource(
                    if (deviceData.battery2DCEnergyLine == 1) R.mipmap.device_home_dc_light
                    else R.mipmap.device_home_dc_gray
                )
            }
            imgAc.setImageResource(if (deviceData.battery2ACEnergyLine == 1) R.mipmap.device_home_ac_light else R.mipmap.device_home_ac_gray)
        }
    }

    /**
     * Returns the screen to its disconnected look: setDefaultStatus draws the offline ring and
     * zero lines, then updateView redraws from an empty DeviceBaseData, which also replaces
     * deviceData, and both switches are deselected.
     */
    private fun resetView() {
        setDefaultStatus()
        updateView(DeviceBaseData())
        binding.switchDc.isSelected = false
        binding.switchAc.isSelected = false
    }

    /**
     * Returns CHARGE when any of the PV-to-battery, grid-to-battery, battery-to-AC or
     * battery-to-DC lines equals 1, and STANDBY otherwise. For example, only battery-to-AC at 1
     * still yields CHARGE.
     */
    private fun getSocStatusFromLine(deviceData: DeviceBaseData): DeviceStatus {
        return if (deviceData.pv2BatteryEnergyLine == 1 || deviceData.grid2BatteryEnergyLine == 1 || deviceData.battery2ACEnergyLine == 1 || deviceData.battery2DCEnergyLine == 1) {
            DeviceStatus.CHARGE
        } else {
            DeviceStatus.STANDBY
        }
    }

    /**
     * Queues the command, shows the loading dialog and starts the 10-second guard. The same
     * countDownTimer instance is reused for every command.
     */
    private fun addTaskItem(taskItem: BleTaskItem) {
        connectManager.addTaskItem(taskItem)
        loadingDialog.show()
        countDownTimer.start()
    }

    /**
     * Builds a new popup with height -1 at the bottom of the window on each call. The close,
     * cancel and yes buttons all dismiss it and stop the 30-second timer. Only yes queues the 3060
     * write, whose result the DATA_SET_RESULT observer reports.
     */
    private fun showPowerOffDialog() {
        val popupView: View =
            View.inflate(this, R.layout.device_dialog_power_off_count_down, null)
        val dialogBinding = DeviceDialogPowerOffCountDownBinding.bind(popupView)
        powerOffCountDownDialog = ShowDialogUtils.createCommonPopupWindow(
            this,
            popupView,
            height = -1
        )
        dialogBinding.ivClose.setOnClickListener {
            powerOffCountDownDialog?.dismiss()
            powerOffDialogShowCountDown.cancel()
        }
        dialogBinding.btnYes.setOnClickListener {
            powerOffCountDownDialog?.dismiss()
            powerOffDialogShowCountDown.cancel()
            //发送一次关机任务
            addTaskItem(taskItem = ProtocolParse.commonSetTask(3060, 1))
        }
        dialogBinding.btnCancel.setOnClickListener {
            powerOffCountDownDialog?.dismiss()
            powerOffDialogShowCountDown.cancel()
        }
        //倒计时结束未点击则自动关闭
        powerOffDialogShowCountDown.start()
        // The timer is started just before the popup shows, so the popup closes by itself after 30
        // seconds without a choice.
        powerOffCountDownDialog?.showAtLocation(
            window.decorView,
            Gravity.BOTTOM,
            0,
            0
        )
    }
}
