/*
 * Shows and edits a device's settable values on a settings screen, turning each toggle or dialog
 * choice into a `ProtocolParse.commonSetTask(address, value)` that is queued through
 * `addTaskItem`. Values arrive as `SETTABLE_DATA_CHANGE` events. The first event becomes
 * `settingsInfo` itself and closes the loading dialog. Later events are merged into `settingsInfo`
 * field by field, and `updateView` redraws every row from it. Toggles never flip their own
 * selected state; they change only when the device reports new data. A `DATA_SET_RESULT` for
 * address 3060 shows a success dialog that can only be confirmed and then returns to the start
 * page.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.content.Intent
import android.view.Gravity
import android.view.View

import com.jeremyliao.liveeventbus.LiveEventBus

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connect.bean.DeviceSettableData
import net.talritor.bluetticloud.ui.connect.deviceChargingModeText
import net.talritor.bluetticloud.ui.connect.deviceLedText
import net.talritor.bluetticloud.ui.connect.deviceScreenTimeText
import net.talritor.bluetticloud.ui.connect.getWorkingMode
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.widget.DialogContentOptions
import net.talritor.lib_base.utils.getThemeAttr

class DeviceConnSettingsProtocolV1ActivityUI2: BaseConnSettingsActivityUI2() {

    /**
     * Last known settable values. It starts empty, is replaced by the first event's object, and
     * from then on is mutated in place by `handleData`. Dialogs read it for their preselected
     * values, and it is handed to the working-mode screen.
     */
    private var settingsInfo = DeviceSettableData()


    override fun initView() {
        super.initView()
        // Writes the opposite of the shown state: a selected row sends 0 and an unselected row
        // sends 1. The row itself stays as it is until the device's next data event runs
        // `updateView`.
        binding.itemGridPlus.endImageView.setOnClickListener { view: View? ->
            addTaskItem(
                ProtocolParse.commonSetTask(
                    3002,
                    if (binding.itemGridPlus.isSelected) 0 else 1
                )
            )
        }
        binding.itemEcoControl.endImageView.setOnClickListener {
            addTaskItem(
                ProtocolParse.commonSetTask(
                    3063,
                    if (binding.itemEcoControl.isSelected) 0 else 1
                )
            )
        }
        // Writes register 3065, the same address the charging-mode dialog uses. `updateView` shows
        // this row as selected only when `chargingMode` equals 1.
        binding.itemSilentMode.endImageView.setOnClickListener {
            addTaskItem(
                ProtocolParse.commonSetTask(
                    3065,
                    if (binding.itemSilentMode.isSelected) 0 else 1
                )
            )
            addDeviceSettingsClickEvent("silent_charging")
        }
        binding.itemPowerLifting.endImageView.setOnClickListener {
            addDeviceSettingsClickEvent("power_lifting")
            // On low-power devices the toggle is sent straight away, with no explanatory dialog,
            // and the handler returns early.
            if (connMgr.deviceFunc.isLowPower) {
                addTaskItem(
                    ProtocolParse.commonSetTask(
                        3066,
                        if (binding.itemPowerLifting.isSelected) 0 else 1
                    )
                )
                return@setOnClickListener
            }
            // Turning the mode on goes through an info dialog, and only its positive button sends
            // 1. Turning it off sends 0 at once.
            if (!binding.itemPowerLifting.isSelected) {
                val contentOptions = ArrayList<DialogContentOptions>()
                // AC500 gets one tip in the secondary text colour; every other model gets three
                // tips in the default colour.
                if (connMgr.deviceModel == "AC500") {
                    contentOptions.add(
                        DialogContentOptions(
                            getString(R.string.device_power_lifting_mode_tips_ac500),
                            textColor = getThemeAttr(R.attr.app_textColor_secondary).data,
                            gravity = Gravity.START
                        )
                    )
                } else {
                    contentOptions.add(
                        DialogContentOptions(
                            getString(R.string.device_power_lifting_tips1),
                            gravity = Gravity.START
                        )
                    )
                    contentOptions.add(
                        DialogContentOptions(
                            getString(R.string.device_power_lifting_tips2),
                            gravity = Gravity.START
                        )
                    )
                    contentOptions.add(
                        DialogContentOptions(
                            getString(R.string.device_power_lifting_tips3),
                            gravity = Gravity.START
                        )
                    )
                }
                ShowDialogUtils.showCommonDialog(
                    this,
                    title = getString(R.string.device_power_lifting_mode),
                    iconRes = R.mipmap.device_ic_power_lifting_lg,
                    content = contentOptions,
                    showNegativeButton = false,
                    positiveMethod = {
                        addTaskItem(ProtocolParse.commonSetTask(3066, 1))
                    }
                )
            } else {
                addTaskItem(ProtocolParse.commonSetTask(3066, 0))
            }
        }
    }

    override fun initData() {
        super.initData()
        // Observing with `this` as lifecycle owner ties delivery to the activity's lifecycle.
        LiveEventBus.get("SETTABLE_DATA_CHANGE", DeviceSettableData::class.java)
            .observe(this) { settableData: DeviceSettableData ->
                if (!isDataInitialized) {
                    isDataInitialized = true
                    settingsInfo = settableData
                    // A null argument means render `settingsInfo` as it is, without merging.
                    handleData(null)
                    // The loading dialog is closed only on the first event; later events just
                    // refresh the views.
                    loadingDialog.close()
                } else {
                    handleData(settableData)
                }
            }
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java)
            .observe(this) {
                // Only results for address 3060 are handled here; results for every other address
                // are ignored by this observer.
                if (it.addr == 3060) {
                    // Confirming goes back to the start page
                    ShowDialogUtils.showCommonDialog(
                        this,
                        title = getString(R.string.set_success),
                        showNegativeButton = false,
                        cancelable = false,
                        cancelOnOutside = false,
                        positiveMethod = {
                            BluettiUtils.toStartPage(this)
                        }
                    )
                }
            }
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        // `super.onClick` still runs first, but every row below is ignored while the device is
        // disconnected.
        if (!connMgr.isDeviceConnected) {
            return
        }
        when (v?.id) {
            binding.kvvWorkingMode.id -> {
                // `settingsInfo` is passed under the key "settingsInfo", and the click event is
                // logged after the activity is started.
                startActivity(Intent(this, DeviceSettingsWorkingModeActivity::class.java).putExtra("settingsInfo", settingsInfo))
                addDeviceSettingsClickEvent("working_mode")
            }
            binding.kvvChargingMode.id -> {
                // The dialog preselects the current `chargingMode`, and the chosen value is
                // written to 3065, the same address as the silent-mode toggle.
                DeviceViewUtils.showChargingModelSelectDialog(
                    this,
                    settingsInfo.chargingMode, connMgr.deviceModel
                ) {
                    addTaskItem(ProtocolParse.commonSetTask(3065, it))
                }
                addDeviceSettingsClickEvent("charging_mode")
            }
            binding.itemLedControl.id -> {
                // The LED dialog gets the current value and the address 3034 to write; the
                // screen-time dialog below works the same way with 3061.
                showLedDialog(settingsInfo.ctrlLed, 3034)
            }
            binding.kvvScreenTime.id -> {
                showRestScreenTimeDialog(settingsInfo.lcdScreenTime, 3061)
            }
            binding.kvvDcInputSource.id -> {
                // The dialog's options depend on `protocolVer`, and the chosen value is written to
                // 3009.
                DeviceViewUtils.showDCInputSourceSelectDialog(
                    this,
                    settingsInfo.pvControl,
                    connMgr.protocolVer
                ) {
                    addTaskItem(ProtocolParse.commonSetTask(3009, it))
                }
            }
            binding.kvvEcoAutoOffTime.id -> {
                // The auto-off time can be edited only while the eco toggle is shown as selected;
                // otherwise the click does nothing.
                if (!binding.itemEcoControl.isSelected) return
                DeviceViewUtils.showEcoAutoOffDialog(this, settingsInfo.ecoOffTime) {
                    addTaskItem(
                        ProtocolParse.commonSetTask(
                            3064,
                            it
                        )
                    )
                }
            }
            binding.itemUpgrade.id -> {
                addDeviceSettingsClickEvent("firmware_upgrade")
                // `&&` binds tighter than `||`, and a null `deviceBean` counts as not the owner.
                // Over Bluetooth as owner, `isRemoteMgt` is false and `isAllowUpgrade` is true.
                // Over Bluetooth as a non-owner who is not an internal tester, `isRemoteMgt` is
                // true and `isAllowUpgrade` is false. In REMOTE mode, `isRemoteMgt` is true and
                // `isAllowUpgrade` is false.
                startActivity(Intent(this, DeviceUpgradeActivity::class.java)
                    .putExtra("device_bean", deviceBean)
                    .putExtra(
                        "isRemoteMgt",
                        connMgr.connMode == ConnMode.REMOTE
                                || connMgr.connMode == ConnMode.BLUETOOTH && !isInternalTester && !(deviceBean?.isOwner?:false)
                    )
                    .putExtra(
                        "isAllowUpgrade", connMgr.connMode == ConnMode.BLUETOOTH && (isInternalTester || (deviceBean?.isOwner?:false))
                    )
                )
            }
        }
    }

    /**
     * With null it only redraws. Otherwise it copies the incoming values into the existing
     * `settingsInfo`, keeping the same object, and then redraws. Each compare-then-assign pair
     * leaves the field equal to the new value, just as a plain assignment would.
     */
    private fun handleData(newData: DeviceSettableData?) {
        if (newData == null) {
            updateView(settingsInfo)
        } else {
            binding.apply {
                if (settingsInfo.workingMode != newData.workingMode) {
                    settingsInfo.workingMode = newData.workingMode
                }
                if (settingsInfo.upsMode != newData.upsMode) {
                    settingsInfo.upsMode = newData.upsMode
                }
                if (settingsInfo.ctrlLed != newData.ctrlLed) {
                    settingsInfo.ctrlLed = newData.ctrlLed
                }
                if (settingsInfo.ctrlWorkingTime != newData.ctrlWorkingTime) {
                    settingsInfo.ctrlWorkingTime = newData.ctrlWorkingTime
                }
                if (settingsInfo.gridPlusMode != newData.gridPlusMode) {
                    settingsInfo.gridPlusMode = newData.gridPlusMode
                }
                if (settingsInfo.gridCharging != newData.gridCharging) {
                    settingsInfo.gridCharging = newData.gridCharging
                }
                if (settingsInfo.pvControl != newData.pvControl) {
                    settingsInfo.pvControl = newData.pvControl
                }
                if (settingsInfo.ctrlEco != newData.ctrlEco) {
                    settingsInfo.ctrlEco = newData.ctrlEco
                }

                if (settingsInfo.powerLiftingMode != newData.powerLiftingMode) {
                    settingsInfo.powerLiftingMode = newData.powerLiftingMode
                }

                if (settingsInfo.frequency != newData.frequency) {
                    settingsInfo.frequency = newData.frequency
                }

                if (settingsInfo.chargingMode != newData.chargingMode) {
                    settingsInfo.chargingMode = newData.chargingMode
                }

                if (settingsInfo.chargingTimeFormat != newData.chargingTimeFormat) {
                    settingsInfo.chargingTimeFormat = newData.chargingTimeFormat
                }
                if (settingsInfo.disChargingTimeFormat != newData.disChargingTimeFormat) {
                    settingsInfo.disChargingTimeFormat = newData.disChargingTimeFormat
                }

                // The charging and discharging time windows, screen time, eco flag and eco off
                // time are copied every time, without comparing.
                settingsInfo.chargingStartHour =newData.chargingStartHour
                settingsInfo.chargingStartMin =newData.chargingStartMin
                settingsInfo.chargingEndHour =newData.chargingEndHour
                settingsInfo.chargingEndMin =newData.chargingEndMin

                settingsInfo.disChargingStartHour =newData.disChargingStartHour
                settingsInfo.disChargingStartMin =newData.disChargingStartMin
                settingsInfo.disChargingEndHour = newData.disChargingEndHour
                settingsInfo.disChargingEndMin =newData.disChargingEndMin
                settingsInfo.lcdScreenTime = newData.lcdScreenTime
                settingsInfo.ctrlEco = newData.ctrlEco
                settingsInfo.ecoOffTime = newData.ecoOffTime
                if (settingsInfo.powerLiftingMode != newData.powerLiftingMode) {
                    settingsInfo.powerLiftingMode = newData.powerLiftingMode
                }

                // The DC and AC eco fields are kept in `settingsInfo` but are not drawn by
                // `updateView`.
                if (settingsInfo.dcECOCtrl != newData.dcECOCtrl) {
                    settingsInfo.dcECOCtrl = newData.dcECOCtrl
                }
                if (settingsInfo.dcECOOffTime != newData.dcECOOffTime) {
                    settingsInfo.dcECOOffTime = newData.dcECOOffTime
                }
                if (settingsInfo.dcECOPower != newData.dcECOPower) {
                    settingsInfo.dcECOPower = newData.dcECOPower
                }

                if (settingsInfo.acECOCtrl != newData.acECOCtrl) {
                    settingsInfo.acECOCtrl = newData.acECOCtrl
                }
                if (settingsInfo.acECOOffTime != newData.acECOOffTime) {
                    settingsInfo.acECOOffTime = newData.acECOOffTime
                }
                if (settingsInfo.acECOPower != newData.acECOPower) {
                    settingsInfo.acECOPower = newData.acECOPower
                }
                // The views are redrawn once per event, after all fields have been merged.
                updateView(settingsInfo)
            }

        }
    }

    /**
     * Rebuilds every row from `data`, so any row the user changed shows the device's reported
     * value again after an event.
     */
    private fun updateView(data: DeviceSettableData) {
        val context = this
        binding.apply {
            // The working-mode label comes from `getWorkingMode` for the current value and
            // `protocolVer`; the charging-mode label also depends on `deviceModel`.
            kvvWorkingMode.setValue(
                getString(
                    getWorkingMode(
                        data.workingMode,
                        connMgr.protocolVer
                    ).nameResId
                )
            )
            kvvChargingMode.setValue(
                deviceChargingModeText(
                    context,
                    connMgr.deviceModel,
                    data.chargingMode
                )
            )
            // A selected state is shown only for the value 1. Any other value, such as 0 or 2,
            // shows the toggle as off.
            itemGridPlus.isSelected = data.gridPlusMode == 1
            itemLedControl.setEndText(
                deviceLedText(
                    context, data.ctrlLed
                )
            )
            kvvScreenTime.setValue(
                deviceScreenTimeText(context, data.lcdScreenTime)
            )
            itemEcoControl.isSelected = data.ctrlEco == 1
            // The eco off time is formatted into the `device_hour_value` string.
            kvvEcoAutoOffTime.setValue(getString(R.string.device_hour_value, data.ecoOffTime))
            // Silent mode is derived from `chargingMode` rather than from its own field:
            // `chargingMode` 1 shows it on, while 0 or 2 show it off.
            itemSilentMode.isSelected = data.chargingMode == 1
            itemPowerLifting.isSelected = data.powerLiftingMode == 1
            // `pvControl` 1 picks option 02 and 2 picks option 03. Any other value, including 0,
            // falls back to option 01.
            kvvDcInputSource.setValue(
                getString(
                    when (data.pvControl) {
                        1 -> R.string.device_dc_input_source_options_02
                        2 -> R.string.device_dc_input_source_options_03
                        else -> R.string.device_dc_input_source_options_01
                    }
                )
            )
        }
    }
}
