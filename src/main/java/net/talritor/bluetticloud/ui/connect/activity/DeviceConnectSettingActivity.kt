/*
 * Shows and edits the settings of one connected device, choosing which rows appear from the
 * DeviceFunction looked up by device model and protocol version, and from the connection mode and
 * the DeviceBean passed in the intent. Device values arrive as DeviceSettableData on the
 * "SETTABLE_DATA_CHANGE" bus: the first event seeds the local snapshot, redraws everything and
 * closes the loading dialog, and later events are diffed against the snapshot by updateView. Every
 * user change is queued through addTaskItem, which hands a BleTaskItem to connectManager, shows
 * the loading dialog and starts the countdown timer; outcomes come back on "DATA_SET_RESULT".
 * Connection-status events and onResume/onPause start and stop connectManager's timer.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.bus.LocalBroadcast
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceConnectSettingBinding
import net.talritor.bluetticloud.databinding.DeviceDialogSocSettingBinding
import net.talritor.bluetticloud.ui.connect.ConnectionMode
import net.talritor.bluetticloud.ui.connect.ConnectionStatus
import net.talritor.bluetticloud.ui.connect.DeviceConnectionUtil
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.TimeFlag
import net.talritor.bluetticloud.ui.connect.WorkingMode
import net.talritor.bluetticloud.ui.connect.bean.DeviceFunction
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connect.bean.DeviceSettableData
import net.talritor.bluetticloud.ui.connect.deviceLedText
import net.talritor.bluetticloud.ui.connect.deviceScreenTimeText
import net.talritor.bluetticloud.ui.connect.getWorkingMode
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.device.activity.DeviceAboutActivity
import net.talritor.bluetticloud.ui.device.DeviceModifyNameActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceShareActivity
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.itf.TimeSelectCallback
import net.talritor.bluetticloud.ui.device.view.dialog.ChargingTimeDialog
import net.talritor.bluetticloud.ui.main.MainActivity
import net.talritor.bluetticloud.utils.BleLiveData
import net.talritor.bluetticloud.utils.NetworkLiveData
import net.talritor.bluetticloud.widget.TextSelectPopup
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.backgroundAlpha
import net.talritor.lib_base.utils.toast
import net.talritor.lib_ble.bean.BleTaskItem
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the click listener for most rows, with onClick dispatching by view id; fields marked
 * internal are read and written by helper listeners such as DeleteClickListener and
 * SocSettingConfirmListener, which receive this activity.
 */
class DeviceConnectSettingActivity : DeviceConnectBaseActivity(), View.OnClickListener {
    lateinit var binding: DeviceConnectSettingBinding
    /**
     * Null when no bean was passed in the intent, in which case initViewForConnectMode hides the
     * header, network, share and delete rows; replaced with the bean returned from the rename
     * screen.
     */
    internal var deviceBean: DeviceBean? = null
    /**
     * Copied once in initView and passed to the upgrade and Wi-Fi screens.
     */
    private var deviceSn: String? = null
    /**
     * Created on the first showSocSettingDialog call and reused afterwards; while it is null,
     * updateView refreshes the SOC values only when they change.
     */
    internal var socSettingPopup: PopupWindow? = null
    /**
     * Non-null only once the SOC popup has been built, so setSocView and chooseWorkingMode skip
     * slider updates before that.
     */
    internal var socSettingViewBinding: DeviceDialogSocSettingBinding? = null
    val viewModel: DeviceBaseModel by viewModel()
    /**
     * True until the first SETTABLE_DATA_CHANGE event, which takes the full-refresh path in
     * initData.
     */
    private var isInit = true
    /**
     * Delayed timer start launched in onResume; cancelled in onPause and before each new launch so
     * that no more than one is pending.
     */
    private var timerStartJob: Job? = null

    /**
     * Last known device values, compared field by field with each incoming event in updateView;
     * holds defaults until the first event.
     */
    internal var deviceSettableData = DeviceSettableData()
    /**
     * Holds defaults until initViewForDeviceModel looks up the real capabilities, which every
     * visibility decision then reads.
     */
    private var deviceFunc = DeviceFunction()

    /**
     * Captured in initViewForConnectMode and written back to connectManager on every onResume.
     */
    private var connMode = ConnectionMode.REMOTE//跳转前的连接方式

    // 恢复出厂设置(3062)，确认后下发
    private val factoryResetClickListener = View.OnClickListener {
        // The task is queued only from the dialog's confirm callback, so dismissing the dialog
        // sends nothing.
        ShowDialogUtils.showCommonDialog(this, title = getString(R.string.device_factory_reset)) {
            addTaskItem(ProtocolParse.commonSetTask(3062, 1))
        }
    }

    /**
     * Built on first use, either by addTaskItem or when Bluetooth starts turning off.
     */
    private val countDownTimer by lazy {
        CountDownTimerInitializer(this)()
    }

    /**
     * Registered as a property initializer, which keeps it ahead of the STARTED state as
     * registerForActivityResult requires. Only the rename screen is launched through it. On result
     * code 803 the returned bean replaces deviceBean and is forwarded with the same code to this
     * activity's caller; if the extra is absent, deviceBean becomes null and the header is left
     * unchanged.
     */
    private val actResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it ->
            if (it.resultCode == 803) {
                deviceBean = it.data?.getParcelableExtra("device_bean")
                setResult(803, Intent().putExtra("device_bean", deviceBean))
                deviceBean?.let {
                    binding.deviceInfoView.updateView(deviceBean!!)
                }
            }
        }


    /**
     * Order matters: the bean is read before initViewForConnectMode needs it, capability
     * visibility runs before connection-mode visibility so the latter can hide rows again, and
     * tvChargeTimeIsHide(false) then hides the charge, discharge and time-setting rows until data
     * arrives. The loading dialog stays up until the first settable-data event closes it.
     */
    override fun initView() {
        super.initView()
        binding = DeviceConnectSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        deviceBean = intent.getParcelableExtra("device_bean")
        deviceSn = deviceBean?.sn
        initViewForDeviceModel()
        initViewForConnectMode()
        setViewClickListener()
        binding.tvTimeControl.isSelected = false
        tvChargeTimeIsHide(binding.tvTimeControl.isSelected)
        binding.socSetting.setOnClickListener {
            showSocSettingDialog()
        }
        loadingDialog.show()
    }

    /**
     * Each optional row is VISIBLE only when its DeviceFunction flag is set and GONE otherwise;
     * chooseWorkingMode later narrows several of these rows by working mode.
     */
    private fun initViewForDeviceModel() {
        deviceFunc = DeviceConnectionUtil.getDeviceFunction(
            connectManager.getDeviceModel(),
            connectManager.getProtocolVer()
        )

        binding.deviceInfoView.showBottomLine = deviceFunc.networkSetting
        binding.itemNetStatus.visibility = if (deviceFunc.networkSetting) View.VISIBLE else View.GONE
        binding.layoutWorkingMode.visibility =
            if (deviceFunc.workingModeSetting) View.VISIBLE else View.GONE

        binding.itemLedControl.visibility = if (deviceFunc.ledControl) View.VISIBLE else View.GONE
        binding.socSetting.visibility = if (deviceFunc.socSettings) View.VISIBLE else View.GONE
        binding.tvTimeControl.visibility = if (deviceFunc.timeSettings) View.VISIBLE else View.GONE
        binding.tvChargeTime.visibility =
            if (deviceFunc.chargeDischargeTimeSetting) View.VISIBLE else View.GONE
        binding.tvDischargeTime.visibility =
            if (deviceFunc.chargeDischargeTimeSetting) View.VISIBLE else View.GONE
        binding.tvAbout.visibility = if (deviceFunc.aboutDevice) View.VISIBLE else View.GONE
        binding.timeSetting.visibility =
            if (deviceFunc.mutiWorkingTimeSetting) View.VISIBLE else View.GONE
        binding.lcdScreenTime.visibility =
            if (deviceFunc.lcdScreenTimeSetting) View.VISIBLE else View.GONE
        binding.tvUpsMode.visibility = if (deviceFunc.upsMode) View.VISIBLE else View.GONE
        binding.advancedSettings.visibility =
            if (deviceFunc.advancedSettings) View.VISIBLE else View.GONE
    }


    /**
     * Header, delete and share rows depend on the bean: owners see the share row, non-owners get
     * the delete button relabelled as cancel-share, and with no bean all four rows are hidden.
     */
    private fun initViewForConnectMode() {
        connMode = connectManager.getConnectionMode()
        if (deviceBean != null) {
            binding.deviceInfoView.updateView(deviceBean!!)
            // Renaming goes through actResultLauncher so the returned bean can update this screen.
            binding.deviceInfoView.deviceNameView.setOnClickListener {
                val intent = Intent(this, DeviceModifyNameActivity::class.java)
                    .putExtra("device_bean", deviceBean)
                actResultLauncher.launch(intent)
            }
            binding.btnDelDevice.visibility = View.VISIBLE
            binding.itemNetStatus.showBottomLine(deviceBean!!.isOwner)
            binding.itemShareMember.visibility = if (deviceBean!!.isOwner) {
                View.VISIBLE
            } else View.GONE
            if (!deviceBean!!.isOwner) {
                binding.btnDelDevice.text = getString(R.string.device_shared_cancel)
            }
        } else {
            binding.deviceInfoView.visibility = View.GONE
            binding.itemNetStatus.visibility = View.GONE
            binding.itemShareMember.visibility = View.GONE
            binding.btnDelDevice.visibility = View.GONE
        }
        // The upgrade row is made visible and clickable only over Bluetooth; in other modes it
        // keeps its layout visibility and gets no listener.
        if (connMode == ConnectionMode.BLUETOOTH) {
            binding.itemUpgrade.apply {
                visibility = View.VISIBLE
                setOnClickListener(this@DeviceConnectSettingActivity)
            }
        }
    }

    /**
     * Rows passed this go through onClick and its fast-click and connected checks; the
     * working-mode, delete, factory-reset and SOC rows have their own listeners and skip those
     * checks.
     */
    private fun setViewClickListener() {
        binding.workingMode.setOnClickListener {
            showSelectWorkingModeDialog()
        }
        binding.itemLedControl.setOnClickListener(this)
        binding.tvTimeControl.setOnClickListener(this)
        binding.tvGridSwitch.setOnClickListener(this)
        binding.tvUpsMode.setOnClickListener(this)
        binding.tvChargeTime.setOnClickListener(this)
        binding.tvDischargeTime.setOnClickListener(this)
        binding.lcdScreenTime.setOnClickListener(this)
        binding.tvAbout.setOnClickListener(this)
        binding.timeSetting.setOnClickListener(this)
        binding.itemNetStatus.setOnClickListener(this)
        binding.itemShareMember.setOnClickListener(this)
        binding.btnDelDevice.setOnClickListener(DeleteClickListener(this))
        binding.factoryReset.setOnClickListener(factoryResetClickListener)
        binding.advancedSettings.setOnClickListener(this)
    }


    /**
     * Registers all observers with this activity as lifecycle owner, so they stop with it.
     */
    override fun initData() {
        super.initData()
        // The connection mode is read again here rather than from connMode, so the observers match
        // whatever mode connectManager holds at this point.
        if (connectManager.getConnectionMode() == ConnectionMode.WIFI) {
            NetworkLiveData.observe(this, ConnectionStatusObserver(this))
        }
        if (connectManager.getConnectionMode() == ConnectionMode.BLUETOOTH) {
            BleLiveData.getInstance(this).observe(this) {
                when (it) {
                    // bluetooth on
                    12 -> {
                        // When Bluetooth comes back on and the link is down, reconnects to the
                        // last connected device if connectManager still has one.
                        if (!connectManager.isConnected()) {
                            connectManager.getConnectedBleDevice()
                                ?.let { device -> connectManager.bleConnect(device) }
                        }
                    }

                    // bluetooth turning off
                    13 -> {
                        // Stops a pending operation countdown, since no result can arrive over a
                        // closing link.
                        countDownTimer.cancel()
                    }

                    // bluetooth off
                    10 -> {
                        toast(R.string.turn_off_bluetooth)
                    }
                }
            }
        }
        // The first event replaces the snapshot wholesale and redraws every row via
        // updateView(null); later events go through the diffing path so only changed rows are
        // touched.
        LiveEventBus.get("SETTABLE_DATA_CHANGE", DeviceSettableData::class.java)
            .observe(this) {
                if (isInit) {
                    isInit = false
                    deviceSettableData = it
                    updateView(null)
                    loadingDialog.close()
                } else {
                    updateView(it)
                }
            }

        // Keeps connectManager's timer in step with the link: cancelled on disconnect and started
        // on a successful connect unless already running.
        LiveEventBus.get("CONNECTION_STATUS", ConnectionStatus::class.java).observe(this) { status ->
            when (status) {
                ConnectionStatus.DISCONNECTED -> {
                    connectManager.cancelTimer()
                }

                ConnectionStatus.CONNECTED_SUCCESS -> {
                    if (!connectManager.isTimerRunning()) {
                        connectManager.startTimer()
                    }
                }

                else -> {}
            }
        }

        // Outcomes of queued set tasks are handled by DeviceOperationResultObserver.
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java)
            .observe(this, DeviceOperationResultObserver(this))
    }

    /**
     * Shows the charge and discharge rows only when selected and the capability flag are both
     * true, and the time-setting row only when selected and its own flag are both true. Example:
     * selected true, chargeDischargeTimeSetting true, mutiWorkingTimeSetting false leaves charge
     * and discharge visible and time setting gone; selected false hides all three.
     */
    private fun tvChargeTimeIsHide(selected: Boolean) {
        binding.tvChargeTime.visibility =
            if (selected && deviceFunc.chargeDischargeTimeSetting) View.VISIBLE else View.GONE
        binding.tvDischargeTime.visibility =
            if (selected && deviceFunc.chargeDischargeTimeSetting) View.VISIBLE else View.GONE
        binding.timeSetting.visibility =
            if (!selected || !deviceFunc.mutiWorkingTimeSetting) View.GONE else View.VISIBLE
    }


    /**
     * Single entry point for sending a setting to the device; the screen itself is not updated
     * here and changes only when the device reports new values. A charge or discharge time edit
     * calls this twice in a row, so the loading dialog and timer are triggered twice.
     */
    fun addTaskItem(item: BleTaskItem) {
        connectManager.addTaskItem(item)
        loadingDialog.show()
        countDownTimer.start()
    }

    /**
     * On success sends a local update broadcast and returns to MainActivity through AppManager; on
     * error shows the error message as a toast.
     */
    fun deleteDevice(clearFlag: Boolean = false) {
        viewModel.deviceBaseUnBind(deviceBean?.id.toString(), clearFlag = clearFlag).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    LocalBroadcast.getInstance().sendBroadcast("bluetti.update", null)
                    AppManager.getInstance().toClass(MainActivity::class.java)
                }

                is ApiResult.Error -> {
                    toast(it.exception.msg.toString())
                }
            }
        }
    }


    /**
     * Clicks within 500 ms of the previous one are dropped, and nothing runs while the device is
     * disconnected, apart from a toast.
     */
    override fun onClick(v: View?) {
        if (CommonUtils.isFastClicked(500L)) {
            return
        }
        if (!connectManager.isConnected()) {
            toast(R.string.device_disconnected)
            return
        }
        when (v?.id) {
            binding.itemLedControl.id -> {
                showLedDialog()
            }

            binding.tvTimeControl.id -> {// 分时控制
                // The toggle is flipped before the task is sent and the new state picks the value,
                // so turning it on sends 3013 with 1; a later event with a changed ctrlWorkingTime
                // resets it to the device's value.
                binding.tvTimeControl.isSelected = !binding.tvTimeControl.isSelected
                addTaskItem(
                    ProtocolParse.commonSetTask(
                        3013,
                        if (binding.tvTimeControl.isSelected) 1 else 0
                    )
                )
            }

            binding.tvGridSwitch.id -> {// 市电切换
                // Same pattern as time control: the flipped state sends 3011 with 1 when selected
                // and 0 when not.
                binding.tvGridSwitch.isSelected = !binding.tvGridSwitch.isSelected
                addTaskItem(
                    ProtocolParse.commonSetTask(
                        3011,
                        if (binding.tvGridSwitch.isSelected) 1 else 0
                    )
                )
            }

            binding.tvUpsMode.id -> {// UPS mode
                // For standardUpsSingle devices the row does nothing when clicked.
                if (deviceFunc.standardUpsSingle) {
                    return
                }
                showUPSSelectDialog()
            }

            binding.tvAbout.id -> {
                startActivity(
                    Intent(
                        this,
                        DeviceAboutActivity::class.java
                    ).putExtra("device_bean", deviceBean)
                )
            }

            binding.itemUpgrade.id -> {
                startActivity(
                    Intent(this, DeviceUpgradeActivity::class.java).putExtra(
                        "device_sn",
                        deviceSn
                    )
                )
            }

            binding.tvChargeTime.id -> {
                // The dialog starts on the current charge window. After the chosen window is sent
                // as the charge time, checkChargingTime with flag 1 derives a discharge window
                // from it and the snapshot, and that window is sent too, passed as start hour,
                // start minute, end hour, end minute. Both row labels are set at once, without
                // waiting for the device.
                ChargingTimeDialog().showWheelView(
                    this,
                    getString(R.string.chargingtime),
                    object : TimeSelectCallback {
                        override fun callBack(arrayTime: IntArray, selectInfoText: String) {
                            addTaskItem(
                                ProtocolParse.getChargingTimeTask(
                                    arrayTime,
                                    TimeFlag.CHARGE_TIME
                                )
                            )
                            val dischargeTime = DeviceConnectionUtil.checkChargingTime(
                                arrayTime,
                                deviceSettableData,
                                1
                            )
                            addTaskItem(
                                ProtocolParse.getChargingTimeTask(
                                    intArrayOf(
                                        dischargeTime.startHour,
                                        dischargeTime.startMin,
                                        dischargeTime.endHour,
                                        dischargeTime.endMin
                                    ), TimeFlag.DISCHARGE_TIME
                                )
                            )
                            binding.tvChargeTime.setEndText(selectInfoText)
                            binding.tvDischargeTime.setEndText(dischargeTime.timeFormat)
                        }
                    },
                    deviceSettableData.chargingStartHour,
                    deviceSettableData.chargingStartMin,
                    deviceSettableData.chargingEndHour,
                    deviceSettableData.chargingEndMin
                )
            }

            binding.tvDischargeTime.id -> {
                // Mirror of the charge case: the chosen window is sent as the discharge time, and
                // checkChargingTime with flag 2 derives the charge window that is sent after it.
                ChargingTimeDialog().showWheelView(
                    this,
                    getString(R.string.dischargingtime),
                    object : TimeSelectCallback {
                        override fun callBack(arrayTime: IntArray, selectInfoText: String) {
                            addTaskItem(
                                ProtocolParse.getChargingTimeTask(
                                    arrayTime,
                                    TimeFlag.DISCHARGE_TIME
                                )
                            )

                            val chargeTime = DeviceConnectionUtil.checkChargingTime(
                                arrayTime,
                                deviceSettableData,
                                2
                            )
                            addTaskItem(
                                ProtocolParse.getChargingTimeTask(
                                    intArrayOf(
                                        chargeTime.startHour,
                                        chargeTime.startMin,
                                        chargeTime.endHour,
                                        chargeTime.endMin
                                    ), TimeFlag.CHARGE_TIME
                                )
                            )

                            binding.tvDischargeTime.setEndText(selectInfoText)
                            binding.tvChargeTime.setEndText(chargeTime.timeFormat)
                        }
                    },
                    deviceSettableData.disChargingStartHour,
                    deviceSettableData.disChargingStartMin,
                    deviceSettableData.disChargingEndHour,
                    deviceSettableData.disChargingEndMin
                )
            }

            binding.lcdScreenTime.id -> {
                showRestScreenTimeDialog()
            }

            binding.timeSetting.id -> {
                startActivity(Intent(this, DeviceTimeSettingActivity::class.java))
            }

            // need_disconnect is true in every mode other than Bluetooth.
            binding.itemNetStatus.id -> {
                startActivity(
                    Intent(
                        this,
                        DeviceWifiSettingsActivity::class.java
                    ).putExtra(
                        "need_disconnect",
                        connectManager.getConnectionMode() != ConnectionMode.BLUETOOTH
                    ).putExtra("device_sn", deviceSn)
                )
            }

            binding.advancedSettings.id -> {
                startActivity(
                    Intent(this, DeviceAdvancedSettingsActivity::class.java)
                )
            }

            // The timer is cancelled before leaving for the share screen; onResume starts it again
            // if the device is still connected.
            binding.itemShareMember.id -> {// share
                connectManager.cancelTimer()
                startActivity(
                    Intent(this, DeviceShareActivity::class.java)
                        .putExtra("device_bean", deviceBean)
                )
            }

        }
    }


    /**
     * Cancels a delayed start that has not fired yet, so the timer is not started while this
     * screen is paused.
     */
    override fun onPause() {
        super.onPause()
        timerStartJob?.cancel()
        timerStartJob = null
    }

    /**
     * The coroutine scope is not tied to the lifecycle, which is why the job is tracked and
     * cancelled by hand. The 1500 ms delay runs only when connected with no timer running. The
     * share-member count is requested again on each resume and shown only on success.
     */
    override fun onResume() {
        super.onResume()
        connectManager.setConnectionMode(connMode)
        if (connectManager.isConnected() && !connectManager.isTimerRunning()) {
            timerStartJob?.cancel()
            timerStartJob = CoroutineScope(Dispatchers.Main).launch {
                delay(1500)
                connectManager.startTimer()
            }
        }

        deviceBean?.sn?.let {
            viewModel.deviceShareMemberList(it).observe(this) {
                if (it is ApiResult.Success) {
                    binding.itemShareMember.setEndText(it.data?.size.toString())
                }
            }
        }
    }

    /**
     * A null argument redraws every row from the snapshot. Otherwise each field is compared with
     * the old snapshot first and the snapshot is replaced only at the end. workingMode and the SOC
     * values are written into the old snapshot before chooseWorkingMode or setSocView, because
     * those read the snapshot rather than newData.
     */
    private fun updateView(newData: DeviceSettableData?) {
        if (newData == null) {
            chooseWorkingMode()
            binding.tvUpsMode.setEndText(if (deviceSettableData.upsMode != 0) R.string.ups_mode_online else R.string.ups_mode_backup)
            binding.itemLedControl.setEndText(deviceLedText(this, deviceSettableData.ctrlLed))
            setSocView(true)
            setSocView(false)
            binding.tvChargeTime.setEndText(deviceSettableData.chargingTimeFormat)
            binding.tvDischargeTime.setEndText(deviceSettableData.disChargingTimeFormat)
            binding.lcdScreenTime.setEndText(
                deviceScreenTimeText(applicationContext, deviceSettableData.lcdScreenTime)
            )
        } else {
            //workMode
            if (deviceSettableData.workingMode != newData.workingMode) {
                deviceSettableData.workingMode = newData.workingMode
                chooseWorkingMode()
            }
            //UPS mode
            if (deviceSettableData.upsMode != newData.upsMode) {
                binding.tvUpsMode.setEndText(getString(if (newData.upsMode != 0) R.string.ups_mode_online else R.string.ups_mode_backup))
            }
            //light setting
            if (deviceSettableData.ctrlLed != newData.ctrlLed) {
                binding.itemLedControl.setEndText(deviceLedText(this, newData.ctrlLed))
            }
            //time control
            if (deviceSettableData.ctrlWorkingTime != newData.ctrlWorkingTime) {
                binding.tvTimeControl.isSelected = newData.ctrlWorkingTime == 1
                // Charge-row visibility follows the toggle only in CUSTOMIZED_UPS; in other modes
                // chooseWorkingMode decides it.
                if (newData.workingMode == WorkingMode.CUSTOMIZED_UPS.value) {
                    tvChargeTimeIsHide(binding.tvTimeControl.isSelected)
                }
            }
            //市电切换
            if (deviceSettableData.gridCharging != newData.gridCharging) {
                binding.tvGridSwitch.isSelected = newData.gridCharging == 1
            }
            // SOC range: refreshed while the popup is hidden or when the value changed
            if (socSettingPopup != null && !socSettingPopup!!.isShowing || deviceSettableData.sysLowPower != newData.sysLowPower) {
                deviceSettableData.sysLowPower = newData.sysLowPower
                setSocView(true)
            }
            if (socSettingPopup != null && !socSettingPopup!!.isShowing || deviceSettableData.sysHighPower != newData.sysHighPower) {
                deviceSettableData.sysHighPower = newData.sysHighPower
                setSocView(false)
            }
            // From here the new values are the snapshot; the time labels and screen-time label are
            // rewritten on every event, changed or not.
            deviceSettableData = newData
            binding.tvChargeTime.setEndText(deviceSettableData.chargingTimeFormat)
            binding.tvDischargeTime.setEndText(deviceSettableData.disChargingTimeFormat)
            deviceSettableData.lcdScreenTime = deviceSettableData.lcdScreenTime
            binding.lcdScreenTime.setEndText(
                deviceScreenTimeText(applicationContext, deviceSettableData.lcdScreenTime)
            )
        }
    }


    /**
     * input true refreshes the low value and false the high value; the label is rewritten either
     * way. In PV_PRIORITY_UPS the label shows only the low value, for example "20%", and the low
     * value drives the slider's end handle; otherwise it reads "20% - 90%" with the values on the
     * start and end handles. Slider positions are fractions, so 20 becomes 0.2f.
     */
    private fun setSocView(input: Boolean) {
        if (deviceSettableData.workingMode == WorkingMode.PV_PRIORITY_UPS.value) {//节能模式
            binding.socSetting.setEndText("${deviceSettableData.sysLowPower}%")
        } else {
            binding.socSetting.setEndText("${deviceSettableData.sysLowPower}% - ${deviceSettableData.sysHighPower}%")
        }
        if (socSettingViewBinding != null) {
            if (input) {
                if (deviceSettableData.workingMode == WorkingMode.PV_PRIORITY_UPS.value) {
                    socSettingViewBinding!!.socSliderView.setEndValue(deviceSettableData.sysLowPower / 100f)
                } else {
                    socSettingViewBinding!!.socSliderView.setStartValue(deviceSettableData.sysLowPower / 100f)
                }
            } else {
                if (deviceSettableData.workingMode != WorkingMode.PV_PRIORITY_UPS.value) {
                    socSettingViewBinding!!.socSliderView.setEndValue(deviceSettableData.sysHighPower / 100f)
                }
            }
        }
    }

    /**
     * Returns early for devices without working-mode setting, leaving the rows as initView set
     * them. The slider type is 2 in PV_PRIORITY_UPS and 1 otherwise, matching what
     * showSocSettingDialog uses when it builds the popup.
     */
    private fun chooseWorkingMode() {
        if (!deviceFunc.workingModeSetting) {
            return
        }
        binding.workingMode.text =
            getString(getWorkingMode(deviceSettableData.workingMode, connectManager.protocolVer).nameResId)
        socSettingViewBinding?.socSliderView?.viewType = if (deviceSettableData.workingMode == WorkingMode.PV_PRIORITY_UPS.value) 2 else 1
        setSocView(true)
        setSocView(false)
        binding.tvTimeControl.isSelected = deviceSettableData.ctrlWorkingTime == 1
        binding.tvGridSwitch.isSelected = deviceSettableData.gridCharging == 1
        // The grid switch is shown only in CUSTOMIZED_UPS on devices with gridCharging and without
        // advanced settings.
        binding.tvGridSwitch.visibility =
            if (deviceSettableData.workingMode == WorkingMode.CUSTOMIZED_UPS.value && deviceFunc.gridCharging && !deviceFunc.advancedSettings) View.VISIBLE else View.GONE
        binding.tvTimeControl.visibility =
            if (deviceSettableData.workingMode == WorkingMode.CUSTOMIZED_UPS.value && deviceFunc.timeSettings) View.VISIBLE else View.GONE
        binding.timeSetting.visibility =
            if (deviceSettableData.workingMode == WorkingMode.CUSTOMIZED_UPS.value && deviceFunc.mutiWorkingTimeSetting) View.VISIBLE else View.GONE
        binding.tvUpsMode.visibility =
            if (deviceSettableData.workingMode == WorkingMode.STANDARD_UPS.value && deviceFunc.upsMode) View.VISIBLE else View.GONE

        // Only TIME_CTRL_UPS adds a dp8 top margin above the charge-time row; all other modes use
        // 0.
        if (deviceFunc.chargeDischargeTimeSetting) {
            val lp = binding.tvChargeTime.layoutParams as LinearLayout.LayoutParams
            lp.topMargin =
                if (deviceSettableData.workingMode == WorkingMode.TIME_CTRL_UPS.value) resources.getDimension(
                    R.dimen.dp8
                )
                    .toInt() else 0
        }

        // CUSTOMIZED_UPS ties the charge rows to the time-control toggle, TIME_CTRL_UPS always
        // shows them, and the other two modes hide them. The SOC row is forced GONE in
        // STANDARD_UPS; in the other modes it is made visible only with socSettings. A mode value
        // outside these four changes none of these rows.
        when (deviceSettableData.workingMode) {
            WorkingMode.CUSTOMIZED_UPS.value -> {
                tvChargeTimeIsHide(binding.tvTimeControl.isSelected)
                if (deviceFunc.socSettings) {
                    binding.socSetting.visibility = View.VISIBLE
                }
            }

            WorkingMode.PV_PRIORITY_UPS.value -> {
                tvChargeTimeIsHide(false)
                binding.socSetting.visibility =
                    if (deviceFunc.socSettings) View.VISIBLE else View.GONE
            }

            WorkingMode.STANDARD_UPS.value -> {
                tvChargeTimeIsHide(false)
                binding.socSetting.visibility = View.GONE
            }

            WorkingMode.TIME_CTRL_UPS.value -> {
                tvChargeTimeIsHide(true)
                if (deviceFunc.socSettings) {
                    binding.socSetting.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * Each option is marked when it is the current mode, and choosing the current mode sends
     * nothing. The snapshot is not changed here; the label switches only when a later event
     * carries the new mode.
     */
    private fun showSelectWorkingModeDialog() {
        TextSelectPopup(this, "").apply {
            addOption(
                getString(R.string.working_mode_ups),
                deviceSettableData.workingMode == WorkingMode.STANDARD_UPS.value
            ) {
                if (deviceSettableData.workingMode != WorkingMode.STANDARD_UPS.value) {
                    addTaskItem(ProtocolParse.workingModeSetTask(WorkingMode.STANDARD_UPS))
                }
            }
            addOption(
                getString(R.string.working_mode_peak_cut),
                deviceSettableData.workingMode == WorkingMode.TIME_CTRL_UPS.value
            ) {
                if (deviceSettableData.workingMode != WorkingMode.TIME_CTRL_UPS.value) {
                    addTaskItem(ProtocolParse.workingModeSetTask(WorkingMode.TIME_CTRL_UPS))
                }
            }
            addOption(
                getString(R.string.working_mode_economic),
                deviceSettableData.workingMode == WorkingMode.PV_PRIORITY_UPS.value
            ) {
                if (deviceSettableData.workingMode != WorkingMode.PV_PRIORITY_UPS.value) {
                    addTaskItem(ProtocolParse.workingModeSetTask(WorkingMode.PV_PRIORITY_UPS))
                }
            }
            addOption(
                getString(R.string.working_mode_advanced),
                deviceSettableData.workingMode == WorkingMode.CUSTOMIZED_UPS.value
            ) {
                if (deviceSettableData.workingMode != WorkingMode.CUSTOMIZED_UPS.value) {
                    addTaskItem(ProtocolParse.workingModeSetTask(WorkingMode.CUSTOMIZED_UPS))
                }
            }
        }.showAtBottom()
    }

    /**
     * Online sends 3035 with 1 and backup sends 3035 with 0. The options are checked by exact
     * match, while the row label in updateView treats any nonzero value as online.
     */
    private fun showUPSSelectDialog() {
        TextSelectPopup(this, "").apply {
            addOption(
                getString(R.string.ups_mode_online),
                deviceSettableData.upsMode == 1
            ) {
                if (deviceSettableData.upsMode != 1) {
                    addTaskItem(ProtocolParse.commonSetTask(3035, 1))
                }
            }
            addOption(
                getString(R.string.ups_mode_backup),
                deviceSettableData.upsMode == 0
            ) {
                if (deviceSettableData.upsMode != 0) {
                    addTaskItem(ProtocolParse.commonSetTask(3035, 0))
                }
            }
        }.showAtBottom()
    }

    /**
     * Options map to LED values 1 to 4; a reported 0 is marked the same as 4, and choosing that
     * option sends 4.
     */
    private fun showLedDialog() {
        TextSelectPopup(this, "").apply {
            addOption(
                getString(R.string.device_led_half_a_bright),
                deviceSettableData.ctrlLed == 1
            ) {
                setLedMode(1)
            }
            addOption(
                getString(R.string.device_led_fully_bright),
                deviceSettableData.ctrlLed == 2
            ) {
                setLedMode(2)
            }
            addOption(
                getString(R.string.device_led_sso),
                deviceSettableData.ctrlLed == 3
            ) {
                setLedMode(3)
            }
            addOption(
                getString(R.string.device_led_go_out),
                deviceSettableData.ctrlLed == 4 || deviceSettableData.ctrlLed == 0
            ) {
                setLedMode(4)
            }
        }.showAtBottom()
    }

    /**
     * Every LED option sends code 3034 through addTaskItem.
     */
    private fun setLedMode(ledVal: Int) {
        addTaskItem(ProtocolParse.commonSetTask(3034, ledVal))
    }

    /**
     * The popup, its binding and both listeners are built on the first call only; later calls
     * reuse them. The background is dimmed to 0.8 before the popup is shown at the bottom of the
     * window, and refreshSocSettingDialog is launched on Dispatchers.IO in a scope not tied to the
     * lifecycle.
     */
    private fun showSocSettingDialog() {
        if (socSettingPopup == null) {
            val view = View.inflate(this, R.layout.device_dialog_soc_setting, null)
            socSettingPopup = ShowDialogUtils.createCommonPopupWindow(this, view)
            val viewBinding = DeviceDialogSocSettingBinding.bind(view)
            socSettingViewBinding = viewBinding
            viewBinding.socSliderView.viewType = if (deviceSettableData.workingMode == WorkingMode.PV_PRIORITY_UPS.value) 2 else 1
            viewBinding.btnSetup.setOnClickListener(SocSettingConfirmListener(viewBinding, this))
            viewBinding.socSliderView.slipCallBack = SocSliderCallback(viewBinding)
        }
        backgroundAlpha(this@DeviceConnectSettingActivity, 0.8f)
        socSettingPopup?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        CoroutineScope(Dispatchers.IO).launch { this@DeviceConnectSettingActivity.refreshSocSettingDialog() }
    }

    /**
     * The dialog starts on the current screen time, and the value picked is sent with code 3061.
     */
    private fun showRestScreenTimeDialog() {
        DeviceViewUtils.showRestScreenTimeDialog(this, deviceSettableData.lcdScreenTime) {
            addTaskItem(ProtocolParse.commonSetTask(3061, it))
        }
    }


}
