/*
 * Shows the live home screen of a connected device and keeps it in step with data posted on the
 * event bus. Base data, settable data and additional data arrive on separate channels; each
 * replaces a cached snapshot and refreshes the views tied to it. The first base-data event also
 * runs the one-time screen setup. A power tap sets the ivPower tag to true and queues read task
 * 70. The ADDITIONAL_DATA observer then decides between a voltage warning and the power-off
 * dialog, and only acts while that tag is not false. When not in cloud mode, the last base data is
 * cached on an IO coroutine as the screen is destroyed.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.content.Intent
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.PhaseDataType
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.bean.DeviceAdditionalData
import net.talritor.bluetticloud.ui.connect.bean.DeviceBaseData
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connect.bean.DeviceSettableData
import net.talritor.bluetticloud.ui.connect.helper.DeviceDataCacheHelper
import net.talritor.bluetticloud.ui.connectv2.activity.DevicePhaseInfoActivityV2
import net.talritor.bluetticloud.ui.device.activity.DeviceSavingsAmountActivityV2
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState
import net.talritor.bluetticloud.ui.device.view.OnDeviceEnergyLineViewClickListener
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.getThemeAttr

class DeviceConnectionActivityN : BaseConnHomeActivityNew() {

    /**
     * Latest base data, replaced on every updateView call. Until the first event arrives, click
     * handlers and the onDestroy save see these default values.
     */
    private var deviceData: DeviceBaseData = DeviceBaseData()
    /**
     * Latest settable data, replaced in settableDataUpdate; the charging-mode toast reads its
     * chargingMode.
     */
    private var settableData: DeviceSettableData = DeviceSettableData()

    override fun initView() {
        super.initView()
        binding.energyViewPortable.run {
            visibility = View.VISIBLE
            setOnDeviceEnergyLineViewClickListener(object : OnDeviceEnergyLineViewClickListener {
                override fun onViewClicked(viewId: Int) {
                    // The ADDITIONAL_DATA observer skips work when this tag is false, so tapping
                    // an energy line stops a later data event from opening the power-off flow.
                    this@DeviceConnectionActivityN.binding.itemDevice.ivPower.tag = false
                    // Only view ids 1, 2, 3 and 5 open a screen, and each also needs its
                    // deviceFunc flag; any other id does nothing.
                    when (viewId) {
                        1 -> {
                            if (deviceFunc.bmsPack) {
                                DeviceBmsPackActivity.start(this@DeviceConnectionActivityN)
                            }
                        }

                        2 -> {
                            // AC500 opens PV phase info even when the pvPhaseInfo flag is off.
                            if (deviceData.deviceModel == "AC500" || deviceFunc.pvPhaseInfo) {
                                // Without a saved bean name, the title is model and serial joined
                                // with no separator, e.g. model "AC500" and serial "123" give
                                // "AC500123".
                                val deviceNickname = deviceBean?.name
                                    ?: (deviceData.deviceModel + deviceData.deviceSN)
                                DevicePhaseInfoActivityV2.start(
                                    this@DeviceConnectionActivityN, deviceNickname,
                                    PhaseDataType.PV
                                )
                            }
                        }

                        3 -> {
                            if (deviceFunc.gridPhaseInfo) {
                                val deviceNickname = deviceBean?.name
                                    ?: (deviceData.deviceModel + deviceData.deviceSN)
                                DevicePhaseInfoActivityV2.start(
                                    this@DeviceConnectionActivityN, deviceNickname,
                                    PhaseDataType.GRID
                                )
                            }
                        }

                        5 -> {
                            if (deviceFunc.acPhaseInfo) {
                                val deviceNickname = deviceBean?.name
                                    ?: (deviceData.deviceModel + deviceData.deviceSN)
                                DevicePhaseInfoActivityV2.start(
                                    this@DeviceConnectionActivityN, deviceNickname,
                                    PhaseDataType.LOAD
                                )
                            }
                        }
                    }
                }

            })
        }

        binding.itemDevice.ivPower.setOnClickListener {
            // Power requests need a live link; when disconnected only a toast is shown and the tag
            // is left unchanged.
            if (!connMgr.isDeviceConnected) {
                XToastUtils.show(
                    this@DeviceConnectionActivityN,
                    getString(R.string.device_disconnected),
                )
                return@setOnClickListener
            }
            // Marks a pending power request so the ADDITIONAL_DATA observer will handle the next
            // event.
            binding.itemDevice.ivPower.tag = true
            // Checked against base data before any read: if the device lists PV as a power-off
            // condition and the PV icon or PV-to-battery line is 1, a warning is shown instead of
            // the read task.
            if (deviceFunc.sysPowerConditions?.pvIcon == true && (deviceData.pvIconDisplay == 1 || deviceData.pv2BatteryEnergyLine == 1)) {
                ShowDialogUtils.showCommonDialog(
                    this@DeviceConnectionActivityN,
                    title = getString(R.string.device_power_off_tips3),
                    showNegativeButton = false
                ) {

                }
                return@setOnClickListener
            }
            // Same early check as above for the grid icon and grid-to-battery line, using the grid
            // warning text.
            if (deviceFunc.sysPowerConditions?.gridIcon == true && (deviceData.gridIconDisplay == 1 || deviceData.grid2BatteryEnergyLine == 1)) {
                ShowDialogUtils.showCommonDialog(
                    this@DeviceConnectionActivityN, title = getString(
                        R.string.device_power_off_tips4
                    ), showNegativeButton = false
                ) {

                }
                return@setOnClickListener
            }

            // Queues the read built by ProtocolParse for 70; the power-off decision is made in the
            // ADDITIONAL_DATA observer, which depends on the tag set above.
            addTaskItem(ProtocolParse.getReadTask(70))
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The 500 ms debounce is applied after super.onClick, so the base class still sees every
        // click.
        if (CommonUtils.isFastClicked(interval = 500)) return
        //耗电统计
        if (v?.id == binding.stvPowerConsumption.id) {
            // In Bluetooth mode the Bluetooth name identifies the device; otherwise the bean's
            // serial is used, which is null if there is no bean.
            val snAddr = if (connMgr.connMode == ConnMode.BLUETOOTH)
                connMgr.btName else deviceBean?.sn
            // The two statistics entries are handled before the connection check, so they still
            // open while the device is disconnected.
            dataAuthHandle(
                1,
                deviceSn = snAddr
            )
            return
        } else if (v?.id == binding.kvvSavingsStats.id) {//节省金额
            val snAddr = if (connMgr.connMode == ConnMode.BLUETOOTH)
                connMgr.btName else deviceBean?.sn
            dataAuthHandle(5, deviceSn = snAddr)
            return
        }
        // Every target below requires a connected device.
        if (!connMgr.isDeviceConnected) {
            XToastUtils.show(
                this, getString(R.string.device_disconnected)
            )
            return
        }

        when (v?.id) {
            //系统设置
            binding.titleBar.tvRight.id -> {
                // In remote mode, settings stay closed until the first base data has set
                // isDataInitialized.
                if (connMgr.connMode == ConnMode.REMOTE && !isDataInitialized) {
                    return
                }
                // A Bluetooth guest with no saved bean, who is not an internal tester, gets a
                // notice instead of settings.
                if (deviceBean == null && !isInternalTester() && connMgr.connMode == ConnMode.BLUETOOTH && connMgr.guestMode == 1) {
                    ShowDialogUtils.showCommonDialog(
                        this, getString(R.string.device_guest_mode_msg1),
                        title = getString(R.string.common_reminder),
                        positiveText = getString(R.string.common_got_it),
                        showNegativeButton = false
                    ) {

                    }
                    return
                }
                // Settings receive the bean and a snapshot of the current base data, and are
                // launched through actResult so a result can come back.
                val intent = Intent(this, DeviceConnSettingsProtocolV1ActivityUI2::class.java)
                intent.putExtra("device_bean", deviceBean)
                intent.putExtra("homeData", deviceData)
                actResult.launch(intent)
            }
            //故障信息
            binding.titleBar.rightView.id -> {
                // Devices with fault history get the history screen; all others get the
                // current-fault screen.
                startActivity(
                    Intent(
                        this,
                        if (deviceFunc.faultHistory) DeviceFaultActivity::class.java
                        else DeviceCurrentFaultActivity::class.java
                    )
                )
            }
            /** 充电模式 */
            binding.ivChargingMode.id -> XToastUtils.show(
                this,
                getString(
                    if (settableData.chargingMode == 1)
                        R.string.device_charging_mode_silent
                    else R.string.device_status_text_turbo_charging
                )
            )
            /**储蓄金额*/
            binding.kvvSaveData.id -> actResult.launch(Intent(this, DeviceSavingsAmountActivityV2::class.java)
                .putExtra("totalPVProduction",deviceData.totalPVPower))

        }
    }


    /**
     * Stores the new base data and refreshes the title, the fault icon, the CO2 figure, the local
     * savings value and the energy view from it.
     */
    private fun updateView(resultData: DeviceBaseData) {
        deviceData = resultData
        // The title falls back to model plus serial only when not remote and no saved bean
        // supplies a name.
        if (connMgr.connMode != ConnMode.REMOTE && deviceBean == null) {
            binding.titleBar.setTitle(deviceData.deviceModel + deviceData.deviceSN)
            binding.itemDevice.setDeviceSN(deviceData.deviceModel + deviceData.deviceSN)
        }
        updateFaultIconStatus(
            deviceData.alarmInfo.isNotEmpty() ||
                    deviceData.faultInfo.isNotEmpty()
        )
        updateCo2Reduction(deviceData.totalPVPower)
        // In cloud mode savings come from getSavingsData during setup, so the local estimate is
        // skipped.
        if (!connMgr.deviceFunc.cloudMode) {
            BluettiUtils.getUserInfo()?.additions?.let { additions ->
                val price =
                    additions.electricPrice?.priceCompositionVOList?.getOrNull(0)?.buyPrice ?: 0.0f
                binding.kvvSaveData.setValue(
                    "≈ ${"%.02f".format(deviceData.totalPVPower * price)} ${additions.currency}"
                )
            }

        }
        binding.energyViewPortable.updateViewV1(deviceData)
    }

    /**
     * Caches the settable data and syncs the AC/DC switch states and the mode icons from it.
     */
    private fun settableDataUpdate(settableData: DeviceSettableData) {
        this.settableData = settableData
        binding.stvCtrlAc.isSelected = (settableData.acOutput == 1)
        binding.stvCtrlDc.isSelected = (settableData.dcOutput == 1)
        //充电模式
        binding.ivChargingMode.run {
            // chargingMode 1 shows the silent icon and 2 the turbo icon; any other value, or a
            // device without the chargingMode flag, hides it.
            visibility = if (deviceFunc.chargingMode && (settableData.chargingMode == 1 || settableData.chargingMode == 2)) View.VISIBLE else View.GONE
            if (visibility == View.VISIBLE) {
                binding.ivChargingMode.setImageResource(
                    if (settableData.chargingMode == 1) {
                        getThemeAttr(R.attr.device_ic_silent_mode_sm)
                    } else {
                        getThemeAttr(R.attr.device_ic_turbo_charging_mode_sm)
                    }.resourceId
                )
            }
        }
        binding.ivPowerLiftingMode.run {
            visibility =
                if (deviceFunc.powerLiftingMode && settableData.powerLiftingMode == 1) View.VISIBLE else View.GONE
        }
        // The parallel icon is limited to AC240 and AC240P models with machineMode 2.
        binding.ivParallelStatus.visibility =
            if (arrayOf("AC240", "AC240P").contains(connMgr.deviceModel) && settableData.machineMode == 2) View.VISIBLE else View.GONE
    }

    /**
     * Observers are bound to this activity's lifecycle through observe(this).
     */
    override fun eventBusSubscribe() {
        LiveEventBus.get("BASE_DATA_CHANGE", DeviceBaseData::class.java)
            .observe(this) { data ->
                if (!isDataInitialized) {
                    isDataInitialized = true
                    connMgr.setSystemTime()
                    initViewByDeviceFunc()
                    getDeviceModelInfo()
                    if (connMgr.deviceFunc.cloudMode && deviceBean != null) {
                        getSavingsData(kvvSavingsStats = binding.kvvSavingsStats)
                    }
                    loadingDialog.close()
                    energyViewAnimStart()
                    setGADefaultParams()
                    // The pack-entry guide appears only for BMS-pack devices and only until the
                    // preference records it as shown.
                    if (deviceFunc.bmsPack && !getSpValue("guide_pack_entry_show", false)) {
                        binding.energyViewPortable.showPackEntryGuideView()
                    }
                }
                //更新UI
                updateView(data)
                // Any base data arriving while the status shows Offline switches it back to
                // connected.
                if (binding.ivConnectStatus.tag == DeviceState.Offline) {
                    setConneStatus(true)
                }
            }
        LiveEventBus.get("SETTABLE_DATA_CHANGE", DeviceSettableData::class.java)
            .observe(this) { data ->
                settableDataUpdate(data)
            }
        LiveEventBus.get("ADDITIONAL_DATA", DeviceAdditionalData::class.java)
            .observe(this) { data ->
                if (isInForeground && binding.itemDevice.ivPower.tag != false) {
                    if (connMgr.deviceFunc.systemPowerOff) {
                        loadingDialog.close()
                        val conditions = deviceFunc.sysPowerConditions
                        if (conditions != null) {
                            // Clearing the tag here means later events will not reopen the
                            // warnings or the dialog.
                            binding.itemDevice.ivPower.tag = false
                            // A limit of 0 disables the check. For example, with pvVoltLt 60 and a
                            // PV voltage of 75, the PV warning shows and the power-off dialog does
                            // not.
                            if (conditions.pvVoltLt != 0 && data.pvVoltage > conditions.pvVoltLt
                            ) { //PV1输入电压过高
                                ShowDialogUtils.showCommonDialog(
                                    this@DeviceConnectionActivityN,
                                    title = getString(R.string.device_power_off_tips3),
                                    showNegativeButton = false
                                ) {

                                }
                                return@observe
                            } else if (conditions.gridVoltLt != 0 && data.gridVolt > conditions.gridVoltLt
                            ) {  //grid输入电压过高
                                ShowDialogUtils.showCommonDialog(
                                    this@DeviceConnectionActivityN,
                                    title = getString(R.string.device_power_off_tips4),
                                    showNegativeButton = false
                                ) {

                                }
                                return@observe
                            }
                        }
                        // Reached when no limit is exceeded or the device defines no conditions.
                        showPowerOffDialog()
                    }
                }
            }
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java)
            .observe(this) { result ->
                result.addr
            }
    }

    /**
     * Resets the view to default readings but keeps model and serial, so the fallback title stays.
     */
    override fun resetViewImpl() {
        updateView(
            DeviceBaseData(
                deviceModel = deviceData.deviceModel,
                deviceSN = deviceData.deviceSN
            )
        )
    }

    override fun onDestroy() {
        if (!deviceFunc.cloudMode) {
            // A separate IO scope is used because the save must run as the activity is torn down;
            // cancel() ends that scope once the save and post are done.
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                deviceData.let {
                    // Timestamps are stored in seconds and backed off by one second.
                    it.lastUpdateTime = System.currentTimeMillis() / 1000 - 1
                    DeviceDataCacheHelper.homeDataV1Save(this@DeviceConnectionActivityN, it)
                }
                // Tells listeners on device_update_list that cached device data has changed.
                LiveEventBus.get<Any>("device_update_list").post("device_update_list")
                cancel()
            }

        }
        super.onDestroy()
    }

    /**
     * All upgrade callbacks are empty, so upgrade progress causes no change on this screen.
     */
    override fun getUpgradeCallBack(): BaseUpgradeActivityCallBack {
        return object : BaseUpgradeActivityCallBack {

            override fun upgradeSuccess(firmwareType: Int) {
            }

            override fun startUpgrade() {
            }

            override fun upgradeFailed() {
            }

            override fun downloadSuccess(firmware: DeviceFmVer) {
            }
        }
    }
}
