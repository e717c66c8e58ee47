/*
 * Shows and edits a device's working mode, SOC limits, grid-charging and time-control switches,
 * charge/discharge windows and UPS mode. Settings arrive as DeviceSettableData when the protocol
 * is below VER_2000, or as InvBaseSettings otherwise. initView sets starting row visibility from
 * the DeviceFunction flags. initData then fills the settings from the intent or connMgr and
 * subscribes to LiveEventBus, and each event re-runs updateViewV1 or updateViewV2, which in turn
 * call updateViewWorkingMode to decide the rows for the current mode. Choosing a new value does
 * not touch the views here: it builds a BleTaskItem through connMgr or ProtocolParse, passes it to
 * addTaskItem, and the views change when the next settings event arrives.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.content.Intent
import android.view.View

import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.DeviceSettingsWorkingModeActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.TimeFlag
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.WorkingMode
import net.talritor.bluetticloud.ui.connect.bean.DeviceFunction
import net.talritor.bluetticloud.ui.connect.bean.DeviceSettableData
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connect.view.DeviceSliderLineView
import net.talritor.bluetticloud.ui.connect.view.DeviceSocSettingPopup
import net.talritor.bluetticloud.ui.connect.getWorkingMode
import net.talritor.bluetticloud.ui.connect.deviceWorkingModeName
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.itf.TimeSelectCallback
import net.talritor.bluetticloud.ui.device.view.dialog.ChargingTimeDialog
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_ble.bean.BleTaskItem

import unnamed.AnalyticsUtils

/**
 * Acts as the single View.OnClickListener for the six rows registered in initClickListener;
 * onClick tells them apart by view id.
 */
class DeviceSettingsWorkingModeActivity :
    BaseConnActivity(), View.OnClickListener {
    /**
     * Inflated in initView; every other method reads it, so any access before initView throws, as
     * with any lateinit property.
     */
    private lateinit var binding: DeviceSettingsWorkingModeActivityBinding
    /**
     * Set to true by initComplete. The observers check it so the container reveal and
     * loading-dialog close run on the first event, not on every later one.
     */
    private var isDataInitialized: Boolean = false
    /**
     * Latest protocol-V1 snapshot, replaced whole by each SETTABLE_DATA_CHANGE event. The
     * charge/discharge time dialogs and the UPS dialog read their starting values from it.
     */
    private var settingsInfoV1 = DeviceSettableData()
    /**
     * Latest protocol-V2 snapshot, replaced whole by each BASE_SETTINGS_INFO event and read by
     * onClick for the current working mode.
     */
    private var settingsInfoV2 = InvBaseSettings()
    /**
     * Created on the first showSocSettingDialog call and reused after that; updateViewWorkingMode
     * changes its slider type when it exists.
     */
    var socSettingPopup: DeviceSocSettingPopup? = null
    /**
     * Each read calls connMgr.getDeviceFunc() again, so no copy of the flags is kept in this
     * class.
     */
    private val deviceFunc: DeviceFunction
        get() = connMgr.getDeviceFunc()
    /**
     * True below VER_2000. onClick, initData, showSelectWorkingModeDialog and showSocSettingDialog
     * repeat the same comparison inline.
     */
    private val isProtocolV1: Boolean
        get() = connMgr.getProtocolVer() < ProtocolVer.VER_2000.value
    /**
     * Rebuilt on each opening of the working-mode dialog. Its order sets the indexes that
     * onSelect dispatches on.
     */
    private val workingModeOptions by lazy {
        mutableListOf<SelectTextBean>()
    }

    /**
     * binding must be inflated and set as content before initViewByDeviceFunc and
     * initClickListener run, because both go through it.
     */
    override fun initView() {
        super.initView()
        binding = DeviceSettingsWorkingModeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViewByDeviceFunc()
        initClickListener()
    }

    /**
     * Sets starting visibility from capability flags alone, before any settings have arrived.
     * updateViewWorkingMode later overrides most of these rows per mode. For example, ctrlTime =
     * true shows itemTimeCtrl here, but once a mode arrives that row stays visible only for
     * CUSTOMIZED_UPS.
     */
    private fun initViewByDeviceFunc() {
        //working mode
        binding.llWorkingMode.visibility = if (deviceFunc.sysWorkingMode) View.VISIBLE else View.GONE
        // The icon and tips exist only for HOME_POWER. Their image and text are filled in by
        // updateViewWorkingMode.
        binding.ivWorkingMode.visibility =
            if (connMgr.getDeviceCategory() == DeviceCategory.HOME_POWER) View.VISIBLE else View.GONE
        binding.tvWorkingModeTips.visibility =
            if (connMgr.getDeviceCategory() == DeviceCategory.HOME_POWER) View.VISIBLE else View.GONE
        binding.kvvSocSetting.visibility = if (deviceFunc.socSettings) View.VISIBLE else View.GONE
        binding.itemTimeCtrl.visibility =
            if (deviceFunc.ctrlTime || deviceFunc.mutiWorkingTimeSetting) View.VISIBLE else View.GONE
        binding.containerCtrlTime.visibility =
            if (deviceFunc.ctrlTime || deviceFunc.mutiWorkingTimeSetting) View.VISIBLE else View.GONE
        binding.kvvChargeTime.visibility =
            if (deviceFunc.chargeDischargeTimeSetting) View.VISIBLE else View.GONE
        binding.kvvDischargeTime.visibility =
            if (deviceFunc.chargeDischargeTimeSetting) View.VISIBLE else View.GONE

        // A missing "device_bean" extra gives null, and the hide branch below is skipped. All four
        // conditions must hold; machineAddressSetting is compared against 0x11 as it stands.
        val deviceBean = intent.getParcelableExtra<DeviceBean>("device_bean")
        if (isGridParallel
            && deviceBean != null
            && deviceBean.machineType == 2
            && deviceBean.machineAddressSetting != 0x11
        ) {
            // 并机且是从机着则隐藏开关定时设置和soc设置
            binding.containerCtrlTime.visibility = View.GONE
            binding.kvvSocSetting.visibility = View.GONE
        }
        // The arrow is hidden when standardUpsSingle is set. In that case onClick also ignores
        // taps on this row, so the row reads as fixed.
        binding.kvvUpsMode.visibility = if (deviceFunc.upsMode) View.VISIBLE else View.GONE
        binding.kvvUpsMode.showArrowIcon(!deviceFunc.standardUpsSingle)
    }

    /**
     * Routes six rows to onClick. The two switch icons get their own lambdas instead, because they
     * write the inverse of their current state directly.
     */
    private fun initClickListener() {
        binding.kvvWorkingMode.setOnClickListener(this)
        binding.kvvSocSetting.setOnClickListener(this)
        binding.kvvChargeTime.setOnClickListener(this)
        binding.kvvDischargeTime.setOnClickListener(this)
        binding.itemTimeSetting.setOnClickListener(this)
        binding.kvvUpsMode.setOnClickListener(this)

        // Skips the write when isIntercepted or isAppReadOnly holds, the same guards onClick uses
        // for editable rows.
        binding.itemCtrlGrid.endImageView.setOnClickListener {
            if (!isIntercepted() && !isAppReadOnly()) {
                // Writes address 3011 under V1 or 2008 otherwise. The value is the inverse of the
                // shown state: if the switch shows selected (ctrlGridChg or gridCharging == 1), it
                // writes 0.
                val task = connMgr.getSetTask(
                    if (isProtocolV1) 3011 else 2008,
                    if (!binding.itemCtrlGrid.isSelected) 1 else 0
                )
                // isSelected is not flipped here; the switch changes only when updateViewV1 or
                // updateViewV2 run on the next settings event.
                addTaskItem(task)
                addDeviceSettingsClickEvent("grid_charging_switch")
            }
        }
        // Same pattern for time control with 3013 or 2029. This switch's selected state also
        // decides whether the time rows show in CUSTOMIZED_UPS mode in updateViewWorkingMode.
        binding.itemTimeCtrl.endImageView.setOnClickListener {
            if (!isIntercepted() && !isAppReadOnly()) {
                val task = connMgr.getSetTask(
                    if (isProtocolV1) 3013 else 2029,
                    if (!binding.itemTimeCtrl.isSelected) 1 else 0
                )
                addTaskItem(task)
                addDeviceSettingsClickEvent("time_control_switch")
            }
        }
    }


    /**
     * Branches once on protocol version. The V1 path returns early, so only one observer is
     * registered, and the other snapshot field keeps its empty default.
     */
    override fun initData() {
        super.initData()
        if (connMgr.getProtocolVer() < ProtocolVer.VER_2000.value) {
            // An optional "settingsInfo" extra gives a first snapshot so values show at once.
            // Without it, initComplete waits for the first bus event.
            intent.getParcelableExtra<DeviceSettableData>("settingsInfo")?.let {
                initComplete()
                settingsInfoV1 = it
                updateViewV1()
            }
            // The observer is bound to this activity as LifecycleOwner, so events stop with its
            // lifecycle. Each event replaces the whole V1 snapshot before redrawing.
            LiveEventBus.get("SETTABLE_DATA_CHANGE", DeviceSettableData::class.java)
                .observe(this) {
                    if (!isDataInitialized) {
                        initComplete()
                    }
                    settingsInfoV1 = it
                    updateViewV1()
                }
            return
        }
        // The V2 start value comes from connMgr's cached device data. If baseSettings is null, the
        // screen waits for BASE_SETTINGS_INFO instead.
        connMgr.getDeviceDataV2().baseSettings?.let {
            initComplete()
            settingsInfoV2 = it
            updateViewV2()
        }
        LiveEventBus.get("BASE_SETTINGS_INFO", InvBaseSettings::class.java)
            .observe(this) {
                if (!isDataInitialized) {
                    initComplete()
                }
                settingsInfoV2 = it
                updateViewV2()
            }
    }

    /**
     * Runs on every resume, including the return from the SOC or time-setting screens opened in
     * onClick, so the BASE_SETTINGS_SINGLE scene is set again before the timer starts.
     */
    override fun onResume() {
        super.onResume()
        connMgr.setTimerScene(TimerScene.BASE_SETTINGS_SINGLE)
        connMgr.startTimer()
    }

    /**
     * Running it more than once only repeats the same assignments, so the intent path and the
     * observer may both call it.
     */
    private fun initComplete() {
        isDataInitialized = true
        binding.llContainer.visibility = View.VISIBLE
        loadingDialog.close()
    }

    /**
     * isIntercepted blocks every row. The read-only check is per row: the SOC and time-setting
     * rows still open their screens when the app is read-only.
     */
    override fun onClick(v: View?) {
        if (isIntercepted()) return

        val isV1 = connMgr.getProtocolVer() < ProtocolVer.VER_2000.value

        when (v?.id) {
            binding.kvvWorkingMode.id -> { //工作模式
                if (isAppReadOnly()) {
                    return
                }
                // Passes the current raw mode and address 3001 (V1) or 2005 (V2). The dialog uses
                // that address for the non-home-storage options.
                if (isV1) {
                    showSelectWorkingModeDialog(
                        settingsInfoV1.workingMode,
                        3001
                    )
                } else {
                    showSelectWorkingModeDialog(
                        settingsInfoV2.workingMode,
                        2005
                    )
                }
            }

            binding.kvvUpsMode.id -> {
                // Ignored when standardUpsSingle is set, matching the arrow hidden in
                // initViewByDeviceFunc. The current state comes from the V1 snapshot.
                if (isAppReadOnly() || deviceFunc.standardUpsSingle) {
                    return
                }
                //ups模式
                showUPSSelectDialog(settingsInfoV1.upsMode)
            }

            // The extra's type follows the protocol: DeviceSettableData below 2000,
            // InvBaseSettings otherwise. The receiving screen gets this activity's current
            // snapshot.
            binding.kvvSocSetting.id -> {
                addDeviceSettingsClickEvent("charging_setting")
                startActivity(
                    Intent(this, DeviceSettingsSOCActivity::class.java)
                        .putExtra(
                            "settingsInfo",
                            if (connMgr.getProtocolVer() < 2000) {
                                settingsInfoV1
                            } else {
                                settingsInfoV2
                            }
                        )
                )
            }

            // After a charge window is picked, two writes are queued in order. The first is the
            // chosen window as CHARGE_TIME. The second is a window that
            // DeviceConnUtil.checkChargingTime derives from that choice and the V1 snapshot with
            // argument 1, written as DISCHARGE_TIME.
            binding.kvvChargeTime.id -> { //充电时间
                if (isAppReadOnly()) {
                    return
                }
                addDeviceSettingsClickEvent("manage_time")
                ChargingTimeDialog().showWheelView(
                    this@DeviceSettingsWorkingModeActivity,
                    getString(R.string.device_charge_time),
                    TimeSelectCallback { chargingTime, disChargingTime ->
                        addTaskItem(
                            ProtocolParse.getChargingTimeTask(
                                chargingTime,
                                TimeFlag.CHARGE_TIME
                            )
                        )
                        val t = DeviceConnUtil.checkChargingTime(
                            chargingTime, settingsInfoV1, 1
                        )
                        addTaskItem(
                            ProtocolParse.getChargingTimeTask(
                                intArrayOf(
                                    t.startHour,
                                    t.startMin,
                                    t.endHour,
                                    t.endMin
                                ), TimeFlag.DISCHARGE_TIME
                            )
                        )
                    },
                    settingsInfoV1.chargingStartHour,
                    settingsInfoV1.chargingStartMin,
                    settingsInfoV1.chargingEndHour,
                    settingsInfoV1.chargingEndMin
                )
            }

            // Mirror of the charge-time case. The picked window is written as DISCHARGE_TIME, then
            // checkChargingTime with argument 2 gives the window written as CHARGE_TIME. The wheel
            // starts at the current discharge window.
            binding.kvvDischargeTime.id -> { //放电时间
                if (isAppReadOnly()) {
                    return
                }
                addDeviceSettingsClickEvent("manage_time")
                ChargingTimeDialog().showWheelView(
                    this@DeviceSettingsWorkingModeActivity,
                    getString(R.string.device_discharge_time),
                    TimeSelectCallback { chargingTime, disChargingTime ->
                        addTaskItem(
                            ProtocolParse.getChargingTimeTask(
                                chargingTime,
                                TimeFlag.DISCHARGE_TIME
                            )
                        )
                        val t = DeviceConnUtil.checkChargingTime(
                            chargingTime, settingsInfoV1, 2
                        )
                        addTaskItem(
                            ProtocolParse.getChargingTimeTask(
                                intArrayOf(
                                    t.startHour,
                                    t.startMin,
                                    t.endHour,
                                    t.endMin
                                ), TimeFlag.CHARGE_TIME
                            )
                        )
                    },
                    settingsInfoV1.disChargingStartHour,
                    settingsInfoV1.disChargingStartMin,
                    settingsInfoV1.disChargingEndHour,
                    settingsInfoV1.disChargingEndMin
                )
            }

            // Opens the multi-period time screen with no read-only check and no extras.
            binding.itemTimeSetting.id -> {
                addDeviceSettingsClickEvent("manage_time")
                startActivity(Intent(this, DeviceTimeSettingActivityV2::class.java))
            }
        }
    }

    /**
     * Maps raw ints to views: ctrlWorkingTime and gridCharging equal to 1 mean selected, and
     * upsMode 0 shows backup while any other value shows online. The switch states must be set
     * before updateViewWorkingMode, which reads itemTimeCtrl.isSelected. setSocView runs first
     * here, so it formats with the socLowSettings value from before this call.
     */
    private fun updateViewV1() {
        binding.itemTimeCtrl.isSelected = settingsInfoV1.ctrlWorkingTime == 1
        binding.itemCtrlGrid.isSelected = settingsInfoV1.gridCharging == 1
        binding.kvvUpsMode.setValue(
            if (settingsInfoV1.upsMode == 0) {
                R.string.ups_mode_backup
            } else {
                R.string.ups_mode_online
            }
        )
        binding.kvvChargeTime.setValue(settingsInfoV1.chargingTimeFormat)
        binding.kvvDischargeTime.setValue(settingsInfoV1.disChargingTimeFormat)
        setSocView(
            settingsInfoV1.workingMode,
            settingsInfoV1.sysLowPower,
            settingsInfoV1.sysHighPower
        )

        updateViewWorkingMode(settingsInfoV1.workingMode)
    }

    /**
     * The V2 UPS row always shows the backup label. updateViewWorkingMode runs before setSocView,
     * so the SOC text uses the socLowSettings just written for HOME_POWER devices.
     */
    private fun updateViewV2() {
        binding.itemTimeCtrl.isSelected = settingsInfoV2.ctrlWorkingTime == 1
        binding.itemCtrlGrid.isSelected = settingsInfoV2.ctrlGridChg == 1
        binding.kvvUpsMode.setValue(R.string.ups_mode_backup)
        updateViewWorkingMode(settingsInfoV2.workingMode)
        setSocView(
            settingsInfoV2.workingMode,
            settingsInfoV2.sysLowPower,
            settingsInfoV2.sysHighPower
        )
    }

    /**
     * Without sysWorkingMode, only itemTimeSetting is updated: it shows when
     * mutiWorkingTimeSetting is set and the time-control switch is on. A raw mode of 0 shows "--"
     * and leaves every other row as it was.
     */
    private fun updateViewWorkingMode(workingMode: Int) {
        if (!deviceFunc.sysWorkingMode) {
            binding.itemTimeSetting.visibility = if (
                deviceFunc.mutiWorkingTimeSetting && binding.itemTimeCtrl.isSelected
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
            return
        }

        if (workingMode == 0) {
            binding.kvvWorkingMode.setValue("--")
            return
        }
        // getWorkingMode turns the raw int plus protocol version into a WorkingMode. The label
        // comes from deviceWorkingModeName, which also takes the model and isUseHesWorkingMode.
        val mode = getWorkingMode(workingMode, connMgr.getProtocolVer())
        binding.kvvWorkingMode.setValue(
            getString(
                deviceWorkingModeName(
                    workingMode,
                    connMgr.getProtocolVer(),
                    connMgr.getDeviceModel(),
                    connMgr.getDeviceFunc().isUseHesWorkingMode
                )
            )
        )
        // isStandardUps is true only for CUSTOMIZED_UPS, and isTimeCtrlUps only for TIME_CTRL_UPS
        // (not V2_TIME_CTRL_UPS). The rows below key off these two values.
        val isStandardUps = mode == WorkingMode.CUSTOMIZED_UPS
        val isTimeCtrlUps = mode == WorkingMode.TIME_CTRL_UPS

        // For HOME_POWER devices, this writes socLowSettings back into the DeviceFunction, so it
        // becomes true only in CUSTOMIZED_UPS. For example, in PV_PRIORITY_UPS it becomes false,
        // and setSocView then shows just "high%".
        val isHomePowerStand =
            connMgr.getDeviceCategory() == DeviceCategory.HOME_POWER && connMgr.getDeviceFunc().sysWorkingMode && isStandardUps
        if (connMgr.getDeviceCategory() == DeviceCategory.HOME_POWER) {
            binding.ivWorkingMode.setImageResource(mode.iconRes)
            binding.tvWorkingModeTips.text = getWorkModeDesc(mode)
            deviceFunc.socLowSettings = isHomePowerStand
        }
        // viewType 1: 同时设置上下限, 2: 只设置单个值
        if (socSettingPopup != null) {
            // Only an existing popup is adjusted: single slider for PV_PRIORITY_UPS or when
            // socLowSettings is false, double otherwise. Creation in showSocSettingDialog also
            // requires sysWorkingMode.
            socSettingPopup?.setViewType(
                if (mode == WorkingMode.PV_PRIORITY_UPS || !deviceFunc.socLowSettings) {
                    DeviceSliderLineView.TYPE_SLIDER_SINGLE
                } else {
                    DeviceSliderLineView.TYPE_SLIDER_DOUBLE
                })
        }
        // The grid-charging switch shows only in CUSTOMIZED_UPS on devices with gridCtrl.
        binding.itemCtrlGrid.visibility = if (isStandardUps && deviceFunc.gridCtrl) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.itemTimeCtrl.visibility =
            if (isStandardUps && (deviceFunc.ctrlTime || deviceFunc.mutiWorkingTimeSetting)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // A provisional value. In the CUSTOMIZED_UPS and PV_PRIORITY_UPS branches, and in the
        // standard or time-controlled branches below, chgDsgTimeVisible overwrites it, so the
        // later assignment wins.
        binding.itemTimeSetting.visibility =
            if (binding.itemTimeCtrl.visibility == View.VISIBLE
                || deviceFunc.mutiWorkingTimeSetting
            ) View.VISIBLE else View.GONE

        // && binds tighter than ||, so this reads as (CUSTOMIZED_UPS and ctrlTime) or
        // (TIME_CTRL_UPS and chargeDischargeTimeSetting).
        binding.containerCtrlTime.visibility =
            if (isStandardUps && deviceFunc.ctrlTime || isTimeCtrlUps && deviceFunc.chargeDischargeTimeSetting) View.VISIBLE else View.GONE

        // The UPS online/backup row applies only to STANDARD_UPS or V2_STANDARD_UPS_OFFLINE, and
        // only on devices with upsMode.
        binding.kvvUpsMode.visibility =
            if ((mode == WorkingMode.STANDARD_UPS || mode == WorkingMode.V2_STANDARD_UPS_OFFLINE) && deviceFunc.upsMode) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Applied on every call with the same dimension, so repeated updates leave the same
        // padding.
        if (deviceFunc.chargeDischargeTimeSetting) {
            val padding =
                resources.getDimension(R.dimen.common_padding_secondary).toInt()
            binding.containerCtrlTime.setPadding(
                0,
                padding,
                0,
                padding
            )
        }
        when {
            // CUSTOMIZED_UPS and PV_PRIORITY_UPS are handled first for both protocols; the later
            // branches split by version. A mode matched by none of the inner ifs leaves the time
            // and SOC rows as they were set above.
            mode == WorkingMode.CUSTOMIZED_UPS -> {
                // In custom mode the charge/discharge rows follow the time-control switch. With
                // the switch on and chargeDischargeTimeSetting true, both rows show.
                chgDsgTimeVisible(binding.itemTimeCtrl.isSelected)
                binding.kvvSocSetting.visibility =
                    if (deviceFunc.socSettings) View.VISIBLE else View.GONE
            }

            mode == WorkingMode.PV_PRIORITY_UPS -> {
                chgDsgTimeVisible(false)
                // PV priority hides all time rows, and the SOC row is also hidden for HOME_POWER
                // devices.
                binding.kvvSocSetting.visibility =
                    if (connMgr.getDeviceCategory() == DeviceCategory.HOME_POWER) {
                        View.GONE
                    } else {
                        if (deviceFunc.socSettings) View.VISIBLE else View.GONE
                    }
            }

            // V1 standard UPS hides the time and SOC rows, while V1 time-controlled UPS shows
            // them, subject to their capability flags.
            connMgr.getProtocolVer() < ProtocolVer.VER_2000.value -> {
                if (mode == WorkingMode.STANDARD_UPS) {
                    chgDsgTimeVisible(false)
                    binding.kvvSocSetting.visibility = View.GONE
                } else if (mode == WorkingMode.TIME_CTRL_UPS) {
                    chgDsgTimeVisible(true, true)
                    binding.kvvSocSetting.visibility =
                        if (deviceFunc.socSettings) View.VISIBLE else View.GONE
                }
            }

            else -> {
                // The V2 counterpart: either standard value hides the time and SOC rows, and
                // V2_TIME_CTRL_UPS shows them.
                if (setOf(
                        WorkingMode.V2_STANDARD_UPS_OFFLINE,
                        WorkingMode.STANDARD_UPS
                    ).contains(mode)
                ) {
                    chgDsgTimeVisible(false)
                    binding.kvvSocSetting.visibility = View.GONE
                } else if (mode == WorkingMode.V2_TIME_CTRL_UPS) {
                    chgDsgTimeVisible(true, true)
                    binding.kvvSocSetting.visibility =
                        if (deviceFunc.socSettings) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Each row needs both isVisible and its own capability flag. For example, isVisible = true
     * without mutiWorkingTimeSetting still hides itemTimeSetting.
     */
    private fun chgDsgTimeVisible(isVisible: Boolean, showIcon: Boolean = false) {
        binding.kvvChargeTime.visibility =
            if (isVisible && connMgr.getDeviceFunc().chargeDischargeTimeSetting) View.VISIBLE else View.GONE
        binding.kvvDischargeTime.visibility =
            if (isVisible && connMgr.getDeviceFunc().chargeDischargeTimeSetting) View.VISIBLE else View.GONE
        binding.itemTimeSetting.visibility =
            if (isVisible && connMgr.getDeviceFunc().mutiWorkingTimeSetting) View.VISIBLE else View.GONE
    }

    /**
     * Formats the SOC row from raw percentages. With socLowSettings false and high = 100, it shows
     * "100%". A PORTABLE_POWER device in PV priority with low = 20 shows "20%". Every other case
     * shows "20% - 100%".
     */
    private fun setSocView(workingMode: Int, sysLowPower: Int, sysHighPower: Int) {
        val socLowSettings = connMgr.getDeviceFunc().socLowSettings
        if (!socLowSettings) {
            binding.kvvSocSetting.setValue("$sysHighPower%")
        } else {
            if (connMgr.getDeviceCategory() == DeviceCategory.PORTABLE_POWER) {
                if (workingMode == WorkingMode.PV_PRIORITY_UPS.value) {
                    binding.kvvSocSetting.setValue("${sysLowPower}%")
                } else {
                    binding.kvvSocSetting.setValue("$sysLowPower% - $sysHighPower%")
                }
            } else {
                binding.kvvSocSetting.setValue("$sysLowPower% - $sysHighPower%")
            }
        }
    }

    /**
     * Appends to workingModeOptions, so call order fixes each option's index in the dialog.
     */
    private fun addWorkingModeOption(showNameResId: Int, isSelected: Boolean) {
        workingModeOptions.add(
            SelectTextBean(
                isSelected = isSelected,
                showName = getString(showNameResId)
            )
        )
    }

    // 工作模式选择
    private fun showSelectWorkingModeDialog(workingMode: Int, regAddr: Int) {
        // The expression reduces to HOME_POWER or isUseHesWorkingMode; it picks which option list
        // is built and how a choice is dispatched.
        val isV1 = connMgr.getProtocolVer() < ProtocolVer.VER_2000.value
        val isShowHesWorkingMode =
            !(connMgr.getDeviceCategory() != DeviceCategory.HOME_POWER && !connMgr.getDeviceFunc().isUseHesWorkingMode)
        // The list is rebuilt on each opening so the isSelected marks match the mode passed in.
        workingModeOptions.clear()
        if (workingModeOptions.isEmpty()) {
            // Order here is UPS (0), PV priority (1), time control (2), advanced (3), and these
            // indexes match the when(it) cases below. The home-storage list has a different order,
            // so its choices are matched by label instead.
            if (!isShowHesWorkingMode) {
                addWorkingModeOption(
                    R.string.working_mode_ups,
                    if (isV1) workingMode == WorkingMode.STANDARD_UPS.value else workingMode == WorkingMode.STANDARD_UPS.value || workingMode == WorkingMode.V2_STANDARD_UPS_OFFLINE.value
                )
                addWorkingModeOption(
                    R.string.working_mode_pv_priority_ups,
                    workingMode == WorkingMode.PV_PRIORITY_UPS.value
                )
                addWorkingModeOption(
                    R.string.working_mode_time_ctrl_ups,
                    workingMode == (if (isV1) WorkingMode.TIME_CTRL_UPS else WorkingMode.V2_TIME_CTRL_UPS).value
                )
                addWorkingModeOption(
                    R.string.working_mode_advanced,
                    workingMode == WorkingMode.CUSTOMIZED_UPS.value
                )
            } else {
                addWorkingModeOption(
                    R.string.home_storage_mode_self_use,
                    workingMode == WorkingMode.PV_PRIORITY_UPS.value
                )
                addWorkingModeOption(
                    R.string.home_storage_mode_backup,
                    workingMode == WorkingMode.STANDARD_UPS.value || workingMode == WorkingMode.V2_STANDARD_UPS_OFFLINE.value
                )
                addWorkingModeOption(
                    R.string.home_storage_mode_scheduled_charge_discharge,
                    workingMode == WorkingMode.V2_TIME_CTRL_UPS.value
                )
                addWorkingModeOption(
                    R.string.home_storage_mode_custom,
                    workingMode == WorkingMode.CUSTOMIZED_UPS.value
                )
            }
        }

        // optionSelected receives the tapped index; getOrNull turns an out-of-range index into no
        // action.
        BottomSelectPopup(
            this,
            titleText = getString(R.string.device_working_mode),
            options = workingModeOptions,
            optionSelected = {
                val item = workingModeOptions.getOrNull(it)
                item?.let { bean ->
                    if (isShowHesWorkingMode) {
                        // Compares the tapped label with the same string resources used to build
                        // the options; a label matching no branch does nothing.
                        when (bean.showName) {
                            getString(R.string.home_storage_mode_backup) -> {
                                // These calls go through homePowerModeSetup, which writes address
                                // 2005 whatever regAddr is and sends the value even when the mode
                                // is unchanged.
                                homePowerModeSetup(WorkingMode.V2_STANDARD_UPS_OFFLINE.value)
                            }

                            getString(R.string.home_storage_mode_scheduled_charge_discharge) -> {
                                homePowerModeSetup(WorkingMode.V2_TIME_CTRL_UPS.value)
                            }

                            getString(R.string.home_storage_mode_self_use) -> {
                                homePowerModeSetup(WorkingMode.PV_PRIORITY_UPS.value)
                            }

                            getString(R.string.home_storage_mode_custom) -> {
                                homePowerModeSetup(WorkingMode.CUSTOMIZED_UPS.value)
                            }
                        }
                        // Leaves the let block so the index dispatch below is not reached for
                        // home-storage choices.
                        return@let
                    }
                    when (it) {
                        // Index 0 writes even when the mode is already UPS. Under V2,
                        // standardUpsSingle swaps in V2_STANDARD_UPS_OFFLINE as the value.
                        0 -> {
                            //ups模式
                            if (isV1) {
                                addTaskItem(
                                    connMgr.getSetTask(
                                        regAddr,
                                        WorkingMode.STANDARD_UPS.value
                                    )
                                )
                            } else {
                                var value = WorkingMode.STANDARD_UPS.value
                                if (connMgr.getDeviceFunc().standardUpsSingle) {
                                    value = WorkingMode.V2_STANDARD_UPS_OFFLINE.value
                                }
                                addTaskItem(connMgr.getSetTask(regAddr, value))
                            }
                        }

                        // Indexes 1 to 3 skip the write when the chosen mode equals the current
                        // one.
                        1 -> {
                            //pv priority
                            if (workingMode != WorkingMode.PV_PRIORITY_UPS.value) {
                                addTaskItem(
                                    connMgr.getSetTask(
                                        regAddr,
                                        WorkingMode.PV_PRIORITY_UPS.value
                                    )
                                )
                            }
                        }

                        // V1 and V2 use different enum values for time-controlled UPS, so each
                        // branch compares against its own.
                        2 -> {
                            if (isV1) {
                                if (workingMode != WorkingMode.TIME_CTRL_UPS.value) {
                                    addTaskItem(
                                        connMgr.getSetTask(
                                            regAddr,
                                            WorkingMode.TIME_CTRL_UPS.value
                                        )
                                    )
                                }
                            }
                            if (!isV1) {
                                if (workingMode != WorkingMode.V2_TIME_CTRL_UPS.value) {
                                    addTaskItem(
                                        connMgr.getSetTask(
                                            regAddr,
                                            WorkingMode.V2_TIME_CTRL_UPS.value
                                        )
                                    )
                                }
                            }
                        }

                        3 -> {
                            if (workingMode != WorkingMode.CUSTOMIZED_UPS.value) {
                                addTaskItem(
                                    connMgr.getSetTask(
                                        regAddr,
                                        WorkingMode.CUSTOMIZED_UPS.value
                                    )
                                )
                            }
                        }
                    }
                }
            }
        ).show()
    }

    /**
     * Logs a change_mode event only when logged in. Any value other than the three listed is
     * logged as "backup", for example V2_STANDARD_UPS_OFFLINE. In every category the same write to
     * 2005 with the chosen value is queued.
     */
    private fun homePowerModeSetup(workingMode: Int) {
        if (BluettiUtils.isLogin(this@DeviceSettingsWorkingModeActivity)) {
            AnalyticsUtils.logEvent("change_mode") {
                putString(
                    "working_mode",
                    when (workingMode) {
                        WorkingMode.V2_TIME_CTRL_UPS.value -> "scheduled"
                        WorkingMode.PV_PRIORITY_UPS.value -> "self_use"
                        WorkingMode.CUSTOMIZED_UPS.value -> "custom"
                        else -> "backup"
                    }
                )
            }
        }
        if (connMgr.getDeviceCategory() != DeviceCategory.HOME_POWER) {
            addTaskItem(
                connMgr.getSetTask(
                    2005,
                    workingMode
                )
            )
            return
        }
        addTaskItem(
            connMgr.getSetTask(
                2005,
                workingMode
            )
        )
    }

    /**
     * Online is index 0 and backup index 1, so index 0 writes 1 to 3035 and any other index writes
     * 0. That matches updateViewV1, where 0 shows backup.
     */
    private fun showUPSSelectDialog(upsMode: Int) {
        BottomSelectPopup(
            this,
            titleText = getString(R.string.ups_mode_type),
            options = mutableListOf(
                SelectTextBean(
                    isSelected = upsMode == 1,
                    showName = getString(R.string.ups_mode_online)
                ),
                SelectTextBean(
                    isSelected = upsMode == 0,
                    showName = getString(R.string.ups_mode_backup)
                )
            ),
            optionSelected = {
                addTaskItem(
                    connMgr.getSetTask(
                        3035,
                        if (it == 0) 1 else 0
                    )
                )
            }
        ).show()
    }

    /**
     * Logs the click, builds the popup once and reuses it, then shows it. At creation the slider
     * is single only when sysWorkingMode is set and the mode is PV priority or socLowSettings is
     * false; otherwise it is double.
     */
    fun showSocSettingDialog(workingMode: Int, sysLowPower: Int, sysHighPower: Int) {
        addDeviceSettingsClickEvent("charging_setting")
        if (socSettingPopup == null) {
            socSettingPopup = DeviceSocSettingPopup(
                this@DeviceSettingsWorkingModeActivity,
                deviceModel = connMgr.getDeviceModel(),
                viewType = if (deviceFunc.sysWorkingMode && (workingMode == WorkingMode.PV_PRIORITY_UPS.value || !deviceFunc.socLowSettings)) {
                    DeviceSliderLineView.TYPE_SLIDER_SINGLE
                } else {
                    DeviceSliderLineView.TYPE_SLIDER_DOUBLE
                },
                onSetupCall = { minSoc, maxSoc ->
                    val task: BleTaskItem
                    if (socSettingPopup != null && socSettingPopup?.getViewType() == DeviceSliderLineView.TYPE_SLIDER_DOUBLE) {
                        task = ProtocolParse.setSysCapacityTask(
                            minSoc, maxSoc, connMgr.getProtocolVer(),
                            if (!connMgr.is2GenerationIoT()) 1 else 0
                        )
                    } else {
                        // If only the high limit is supported, maxSoc is written alone to 3015
                        // (V1) or 2023. Otherwise the single value becomes the low limit, and the
                        // high limit is raised to at least it. For example, slider 30 with high 90
                        // sends (30, 90), and slider 95 sends (95, 95).
                        task =
                            if (deviceFunc.socHighSettings && !deviceFunc.socLowSettings) {
                                connMgr.getSetTask(
                                    if (connMgr.getProtocolVer() < ProtocolVer.VER_2000.value)
                                        3015 else 2023,
                                    maxSoc
                                )
                            } else {
                                ProtocolParse.setSysCapacityTask(
                                    maxSoc,
                                    if (maxSoc >= sysHighPower) maxSoc else sysHighPower,
                                    connMgr.getProtocolVer(),
                                    if (!connMgr.is2GenerationIoT()) 1 else 0
                                )
                            }
                    }
                    addTaskItem(task)
                }
            )
        }

        // The popup is shown first. A standalone IO scope waits 200 ms, then posts updateValue to
        // the UI thread, and cancel() ends that scope's job after posting. The third argument is
        // true when only the high limit is settable.
        socSettingPopup?.showAtBottom()
        CoroutineScope(Dispatchers.IO).launch {
            delay(200)
            runOnUiThread {
                socSettingPopup?.updateValue(
                    sysLowPower,
                    sysHighPower,
                    deviceFunc.socHighSettings && !deviceFunc.socLowSettings
                )
            }
            cancel()
        }
    }


    /**
     * Builds numbered tip lines from string resources. One device model string adds a last extra
     * line, so PV priority on that model gives five lines. Modes without a case return an empty
     * string, which leaves the tips text empty.
     */
    private fun getWorkModeDesc(workingMode: WorkingMode): String {
        val sb = StringBuilder()
        when (workingMode) {
            WorkingMode.CUSTOMIZED_UPS -> {
                sb.append("1. ${getString(R.string.home_storage_mode_custom_tips)}")
                sb.append("\n2. ${getString(R.string.home_storage_mode_custom_tips5)}")
            }

            WorkingMode.PV_PRIORITY_UPS -> {
                sb.append("1. ${getString(R.string.home_storage_mode_self_use_tips1)}")
                sb.append("\n2. ${getString(R.string.home_storage_mode_self_use_tips2)}")
                sb.append("\n3. ${getString(R.string.home_storage_mode_self_use_tips3)}")
                sb.append("\n4. ${getString(R.string.home_storage_mode_tips1)}")
                if (connMgr.getDeviceModel() == "EP900") {
                    sb.append("\n5. ${getString(R.string.home_storage_mode_tips2)}")
                }
            }

            WorkingMode.V2_STANDARD_UPS_OFFLINE -> {
                sb.append("1. ${getString(R.string.home_storage_mode_backup_tips1)}")
                sb.append("\n2. ${getString(R.string.home_storage_mode_tips1)}")
                if (connMgr.getDeviceModel() == "EP900") {
                    sb.append("\n3. ${getString(R.string.home_storage_mode_tips2)}")
                }
            }

            WorkingMode.V2_TIME_CTRL_UPS -> {
                sb.append("1. ${getString(R.string.home_storage_mode_scheduled_chg_dsg_tips1)}")
                sb.append("\n2. ${getString(R.string.home_storage_mode_tips1)}")
                if (connMgr.getDeviceModel() == "EP900") {
                    sb.append("\n3. ${getString(R.string.home_storage_mode_tips2)}")
                }
            }

            else -> {}
        }
        return sb.toString()
    }
}
