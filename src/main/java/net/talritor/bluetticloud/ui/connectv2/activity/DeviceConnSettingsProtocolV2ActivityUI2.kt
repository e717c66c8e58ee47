/*
 * Builds the settings screen for a connected device and turns taps into device writes. initView
 * chooses which rows to show from the device category, model, protocol version, scene and feature
 * flags, and wires each toggle to send connMgr.getSetTask(address, value) through addTaskItem.
 * initData seeds settingsInfo from connMgr.deviceDataV2 and subscribes to LiveEventBus channels
 * that refresh settingsInfo, single rows or the loading dialog, and that report write results.
 * updateView renders settingsInfo into the rows, and every toggle decides between 1 and 0 from the
 * selection state updateView left behind. The disaster warning subscription in initData checks the
 * row visibility set in initView, so it relies on initView running first.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.DeviceSpec
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.activity.BaseConnSettingsActivityUI2
import net.talritor.bluetticloud.ui.connect.activity.DeviceDisasterWarningActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceSettingsSingleRangeActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceSettingsSingleSwitchActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceSettingsWorkingModeActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connect.view.DevicePowerOffDialogV2
import net.talritor.bluetticloud.ui.connect.deviceWorkingModeName
import net.talritor.bluetticloud.ui.connect.deviceChargingModeText
import net.talritor.bluetticloud.ui.connect.deviceLedText
import net.talritor.bluetticloud.ui.connect.deviceScreenTimeText
import net.talritor.bluetticloud.ui.connect.deviceCustomFuncNameRes
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCSettings
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DisasterWarningData
import net.talritor.bluetticloud.ui.connectv2.bean.InvAdvancedSettings
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings
import net.talritor.bluetticloud.ui.connectv2.bean.MicroInvAdvSettings
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSecurityPasswordInputDialog
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSettingsFuncDescDialog
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceDisasterWarningDialog
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.DialogContentOptions
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.getSpValue
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceConnSettingsProtocolV2ActivityUI2 : BaseConnSettingsActivityUI2() {
    /**
     * Used only by the disaster warning row click, which calls effectAdd on it when the user is
     * logged in.
     */
    private val userVM: UserViewModel by viewModel()

    /**
     * Holds the latest DISASTER_WARNING_MODE payload. It stays null until the first event, and
     * while null the working mode row never blocks navigation.
     */
    private var disasterWarningData: DisasterWarningData? = null

    /**
     * Starts as a default InvBaseSettings so updateView and the click handlers can read it before
     * any data arrives. Each BASE_SETTINGS_INFO event, or the cached baseSettings, replaces the
     * whole object.
     */
    var settingsInfo: InvBaseSettings = InvBaseSettings()

    override fun initView() {
        super.initView()
        //交流控制开关（仅家用储能）
        if (deviceFunc.deviceCategory == DeviceCategory.HOME_POWER) {
            // The AC row is made visible and given a listener only for HOME_POWER devices. For
            // other categories the row keeps its layout visibility and gets no click handler here.
            binding.itemCtrlAc.visibility = View.VISIBLE
            binding.itemCtrlAc.endImageView.setOnClickListener {
                // This toggle also checks isIntercepted. The buzzer, eco, inverter and lifting
                // toggles below check only isAppReadOnly.
                if (isIntercepted() || isAppReadOnly()) return@setOnClickListener
                val addr = 2011
                // The value written is the inverse of the current selection, which updateView
                // copies from settingsInfo.ctrlAC. A selected row writes 0 and an unselected row
                // writes 1.
                val value = if (!binding.itemCtrlAc.isSelected) {
                    1
                } else {
                    0
                }
                addDeviceSettingsClickEvent("main_switch")
                // Turning off (value 0) on a device with acOff2PowerOff goes through
                // DevicePowerOffDialogV2, and its callback sends the write. The address 2011
                // result handler in initData then offers to finish the screen.
                if (connMgr.deviceFunc.acOff2PowerOff && value == 0) {
                    DevicePowerOffDialogV2(this, true) {
                        addTaskItem(connMgr.getSetTask(addr, value))
                    }.show()
                } else {
                    // Every other case asks for confirmation with on or off text picked by value.
                    // The write is sent only from the positive button.
                    val title = getString(R.string.common_reminder)
                    val msg = getString(
                        if (value == 1) {
                            R.string.device_switch_on_tips_main_switch
                        } else {
                            R.string.device_switch_off_tips_main_switch
                        }
                    )
                    ShowDialogUtils.showCommonDialog(
                        this,
                        message = msg,
                        title = title,
                        positiveMethod = {
                            addTaskItem(connMgr.getSetTask(addr, value))
                        }
                    )
                }
            }
        }

        //蜂鸣器开关
        binding.itemAlarmSound.endImageView.setOnClickListener {
            // The buzzer toggle writes the inverted selection to 2066 at once, with no
            // confirmation dialog.
            if (isAppReadOnly()) return@setOnClickListener
            val addr = 2066
            val value = if (!binding.itemAlarmSound.isSelected) {
                1
            } else {
                0
            }
            addTaskItem(connMgr.getSetTask(addr, value))
            addDeviceSettingsClickEvent("buzzer_switch")
        }

        //eco设置
        binding.itemEcoControl.endImageView.setOnClickListener {
            if (isAppReadOnly()) return@setOnClickListener
            // The eco selection set here also gates the eco auto-off row in onClick, which ignores
            // taps while eco is unselected.
            val addr = 2017
            addDeviceSettingsClickEvent("eco")
            val value = if (!binding.itemEcoControl.isSelected) {
                1
            } else {
                0
            }
            addTaskItem(connMgr.getSetTask(addr, value))
        }

        //逆变器控制开关
        binding.itemInverterCtrl.endImageView.setOnClickListener {
            if (isAppReadOnly()) return@setOnClickListener
            // The inverter toggle writes the inverted selection to 2010 with no confirmation and
            // no click event.
            val addr = 2010
            val value = if (!binding.itemInverterCtrl.isSelected) {
                1
            } else {
                0
            }
            addTaskItem(connMgr.getSetTask(addr, value))
        }

        //升降模式
        binding.itemPowerLifting.endImageView.setOnClickListener {
            if (isAppReadOnly()) return@setOnClickListener
            addDeviceSettingsClickEvent("power_lifting")
            // For enabling, protocol VER_2000 or later on a PORTABLE_POWER device writes 1 to 2021
            // at once and returns. Every other device must first accept the three-tip dialog.
            // Disabling at the else branch writes 0 with no dialog.
            if (!binding.itemPowerLifting.isSelected) {
                if (connMgr.protocolVer >= ProtocolVer.VER_2000.value && connMgr.deviceFunc.deviceCategory == DeviceCategory.PORTABLE_POWER) {
                    addTaskItem(connMgr.getSetTask(2021, 1))
                    return@setOnClickListener
                }
                val tipText1 = getString(R.string.device_power_lifting_tips1)
                val tipText2 = getString(R.string.device_power_lifting_tips2)
                val tipText3 = getString(R.string.device_power_lifting_tips3)
                val tips = mutableListOf(
                    DialogContentOptions(tipText1, gravity = Gravity.START),
                    DialogContentOptions(tipText2, gravity = Gravity.START),
                    DialogContentOptions(tipText3, gravity = Gravity.START)
                )
                ShowDialogUtils.showCommonDialog(
                    this,
                    content = tips,
                    title = getString(R.string.device_power_lifting_mode),
                    iconRes = R.mipmap.device_ic_power_lifting_lg,
                    positiveMethod = {
                        addTaskItem(connMgr.getSetTask(2021, 1))
                    }
                )

            } else {
                val addr = 2021
                val value = 0
                addTaskItem(connMgr.getSetTask(addr, value))
            }
        }

        // The grid parameter row is shown only for HOME_POWER. Its listener is attached for every
        // category, but a hidden row cannot be tapped.
        binding.itemGridChgDsgParams.isVisible =
            connMgr.deviceCategory == DeviceCategory.HOME_POWER
        binding.itemGridChgDsgParams.setOnClickListener(this)

        // The listener is attached before visibility is decided, so it is in place whichever value
        // the check below produces.
        binding.kvvDisasterWarning.setOnClickListener(this)

        //极端气象预警
        var isShowDisasterWarning = false
        //电站详情过来或电站管理过来，看是否支持该功能
        if (deviceBean != null || connMgr.connScene == DeviceConnScene.INSTALLER_MNG) {
            // This parses as (isEBOX && extremeWeatherAlertEnableInEBOX) ||
            // extremeWeatherAlertEnable. When both are false the iotFunc flag decides, and a null
            // iotFunc counts as false.
            isShowDisasterWarning = if (isEBOX && connMgr.deviceFunc.extremeWeatherAlertEnableInEBOX || connMgr.deviceFunc.extremeWeatherAlertEnable) {
                true
            } else {
                connMgr.iotFunc?.extremeWeatherAlertEnable == true
            }
        }
        // initData reads this visibility to decide whether to subscribe to DISASTER_WARNING_MODE.
        binding.kvvDisasterWarning.isVisible = isShowDisasterWarning

        //预设消耗功率（sceneType为1且协议>= 2007，或A80P 显示）
        binding.kvvPrePower.isVisible =
            if ((deviceBean?.sceneType == 1 && connMgr.protocolVer >= 2007) || connMgr.deviceModel == "A80P") {
                // A null deviceBean makes the sceneType test false, so without A80P such a device
                // hides the row. Example: sceneType 1 with protocol 2006 stays hidden unless the
                // model is A80P.
                true
            } else {
                false
            }
        //A80P、含A80P的子设备或COMBOX 显示
        binding.kvvRateAcPower.isVisible =
            connMgr.deviceModel == "A80P" || deviceBean?.devices?.any { it.model == "A80P" } == true || connMgr.deviceModel == "COMBOX"
        //允许馈入电网（仅D100P和A80P显示）
        binding.itemFeedIntoGrid.isVisible =
            connMgr.deviceModel in arrayOf("D100P", "A80P")
        // These listeners are attached whatever the visibilities above came to, so a row's tap
        // handling depends only on it being shown.
        binding.kvvPrePower.setOnClickListener(this)
        binding.kvvRateAcPower.setOnClickListener(this)
        binding.kvvChildLock.setOnClickListener(this)
        //允许馈入电网
        binding.itemFeedIntoGrid.endImageView.setOnClickListener { view ->
            if (isAppReadOnly()) return@setOnClickListener
            // view is the endImageView itself. The ADVANCED_SETTINGS_INFO observer sets that same
            // view's selection from ctrlFeedback, so the inversion here follows the last reported
            // value.
            val value = if (!view.isSelected) {
                1
            } else {
                0
            }
            addTaskItem(connMgr.getSetTask(2208, value))
            addDeviceSettingsClickEvent("feed_into_grid")
        }

        // SMART SWITCH 自定义开关
        if (connMgr.deviceModel in setOf(
                DeviceModel.AC380.realName,
                DeviceModel.AC_HUB.realName
            )
        ) {
            // Only AC380 and AC_HUB reach this. The smart switch row shows when voltageType is 1
            // or specs equals the JP value, and is GONE otherwise.
            val showFuncFlag =
                if (connMgr.baseConfig.voltageType == 1 || connMgr.baseConfig.specs == DeviceSpec.JP.value) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.kvvSmartSwitch.visibility = showFuncFlag
            binding.kvvSmartSwitch.setOnClickListener(this)
        }

        // PLP025 - SOC Retention
        if (connMgr.deviceModel == DeviceModel.PLP025.realName) {
            // Only PLP025 shows the SOC retention row and gets its listener. Its text comes from
            // socHoldingLowEnable and socHoldingLow in updateView.
            binding.kvvSocRetention.visibility = View.VISIBLE
            binding.kvvSocRetention.setOnClickListener(this)
        }

        //充电器设置 - Recharged
        if (connMgr.deviceModel == DeviceModel.CHARGER2.realName) {
            // Only CHARGER2 shows the recharge and maintenance rows. Their values come from the
            // DCDC_SETTINGS_INFO observer in initData.
            binding.kvvRecharged.visibility = View.VISIBLE
            binding.kvvRecharged.setOnClickListener(this)
            //充电器维护
            binding.kvvMaintenance.visibility = View.VISIBLE
            binding.kvvMaintenance.setOnClickListener(this)
        }

        //显示定时
        val hasTimerFunc =
            connMgr.deviceFunc.hasTimerTask || connMgr.iotFunc?.hasTimerTask == true
        //显示延时任务
        val hasDelayFunc =
            connMgr.deviceFunc.hasDelayTask || connMgr.iotFunc?.hasDelayTask == true
        // AT1 - BATTERY THRESHOLD
        val hasAT1Func =
            connMgr.deviceFunc.batteryThresholds || connMgr.iotFunc?.batteryThresholds == true
        //定时、延时、电池阈值，至少一个显示TASK标题
        if (hasTimerFunc || hasDelayFunc || hasAT1Func) {
            // The task section and its three listeners are set up only if at least one of the
            // timer, delay or threshold flags is true. Each child row is then shown or hidden by
            // its own flag, and a null iotFunc contributes false to each.
            binding.containerItemsTask.visibility = View.VISIBLE
            binding.itemTimerSwitch.visibility = if (hasTimerFunc) View.VISIBLE else View.GONE
            binding.itemDelaySwitch.visibility = if (hasDelayFunc) View.VISIBLE else View.GONE
            binding.itemBatteryThreshold.visibility = if (hasAT1Func) View.VISIBLE else View.GONE
            binding.itemDelaySwitch.setOnClickListener(this)
            binding.itemTimerSwitch.setOnClickListener(this)
            binding.itemBatteryThreshold.setOnClickListener(this)
        }

        //仅阳台场景显示恢复默认按钮
        binding.itemRestoreDefault.isVisible = connMgr.sysScene in arrayOf(
            DeviceSysScene.BALCONY_PV,
            DeviceSysScene.BALCONY_PV_2
        )

        // Runs after every row visibility in this method has been set.
        itemsContainerLayoutVisible()
    }

    override fun initData() {
        super.initData()
        // A cached baseSettings renders at once and closes the loading dialog. This path does not
        // set isDataInitialized, so the first BASE_SETTINGS_INFO event still calls close again.
        connMgr.deviceDataV2.baseSettings?.let {
            settingsInfo = it
            loadingDialog.close()
            updateView()
        }

        LiveEventBus.get("BASE_SETTINGS_INFO", InvBaseSettings::class.java)
            .observe(this) { data ->
                if (!isDataInitialized) {
                    isDataInitialized = true
                    loadingDialog.close()
                }
                settingsInfo = data
                updateView()
            }

        LiveEventBus.get("ADVANCED_SETTINGS_INFO", InvAdvancedSettings::class.java)
            .observe(this) {
                // Only the feed-into-grid switch reads advanced settings here. It is selected
                // exactly when ctrlFeedback equals 1.
                binding.itemFeedIntoGrid.endImageView.isSelected = it.ctrlFeedback == 1
            }

        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java)
            .observe(this) {
                // When currActivityIsThis is false the result is ignored entirely, including
                // closing the loading dialog.
                if (currActivityIsThis) {
                    loadingDialog.close()
                    val operationResult = it
                    when (operationResult.addr) {
                        // Results for 2011 match the AC toggle. With acOff2PowerOff and result 0,
                        // a success dialog finishes the screen from OK. Otherwise, for HOME_POWER
                        // with result 1, a success toast appears after 500 ms only if advSettings
                        // exists and sysSwitchRecovery is 0.
                        2011 -> {
                            if (connMgr.deviceFunc.acOff2PowerOff && operationResult.result == 0) {
                                ShowDialogUtils.showCommonDialog(
                                    this,
                                    title = getString(R.string.device_is_turned_off),
                                    iconRes = R.mipmap.common_ic_success_lg,
                                    positiveText = getString(R.string.common_ok),
                                    positiveMethod = {
                                        finish()
                                    }
                                )
                            } else if (connMgr.deviceCategory == DeviceCategory.HOME_POWER) {
                                if (operationResult.result == 1) {
                                    val advancedSettingsData = connMgr.deviceDataV2.advSettings
                                    if (advancedSettingsData != null && advancedSettingsData.sysSwitchRecovery == 0) {
                                        ktxRunOnUiDelay(500L) {
                                            XToastUtils.showSuccess(this, getString(R.string.set_success))
                                        }
                                    }
                                }
                            }
                        }
                        // 2206 is the factory reset address for most devices, so any result for it
                        // shows a success toast.
                        2206 -> {
                            XToastUtils.showSuccess(this, getString(R.string.set_success))
                        }
                        // 15600 is the charger factory reset, which writes 16. The toast shows
                        // only when the reported result is 16, so any other value shows nothing.
                        15600 -> {
                            if (operationResult.result == 16) {
                                XToastUtils.showSuccess(this, getString(R.string.set_success))
                            }
                        }

                        else -> {}
                    }
                }

            }

        // The subscription is made only if initView already made the row visible. A hidden row
        // never receives disaster warning updates.
        if (binding.kvvDisasterWarning.isVisible) {
            //极端气象预警
            LiveEventBus.get("DISASTER_WARNING_MODE", DisasterWarningData::class.java)
                .observe(this) {
                    disasterWarningData = it
                    // Shows enabled only for enable equal to 1. Any other value shows disabled,
                    // and the stored data also drives the working mode check in onClick.
                    binding.kvvDisasterWarning.value =
                        getString(if (it.enable == 1) R.string.device_status_enabled else R.string.device_status_disabled)
                }
        }

        // 预设消耗功率：有A80子设备时最大800W，否则最大1000W
        if (connMgr.sysScene == DeviceSysScene.BALCONY_PV && connMgr.protocolVer >= 2007) {
            // Registered only for BALCONY_PV with protocol 2007 or later. The shown power is
            // capped at 800 if deviceBean has an A80 child (model exactly "A80") and at 1000
            // otherwise. Example: batteryDischargePower 950 gives 800W with an A80 child and 950W
            // without one.
            LiveEventBus.get("MICRO_INV_ADV_SETTINGS", MicroInvAdvSettings::class.java)
                .observe(this) {
                    loadingDialog.close()
                    val a80 = deviceBean?.devices?.firstOrNull { it.model == "A80" }
                    val maxLimit = if (a80 != null) {
                        800
                    } else {
                        1000
                    }
                    binding.kvvPrePower.value = "${minOf(maxLimit, it.batteryDischargePower)}W"
                }
        }

        // Only BALCONY_PV_2 listens for node info. Payloads whose version is not 1 are dropped
        // before anything is touched.
        if (connMgr.sysScene == DeviceSysScene.BALCONY_PV_2) {
            LiveEventBus.get("DEVICE_NODE_INFO", DeviceNodeInfo::class.java)
                .observe(this) { data ->
                    if (data.version != 1) {
                        return@observe
                    }
                    // Nodes are matched to devices by string containment, so a node sn contained
                    // in several device sns updates each of them. A device with a null sn never
                    // matches. The updates change deviceBean objects in place and refresh no view
                    // here.
                    deviceBean?.devices?.onEach { deviceItem ->
                        data.nodeList.onEach nodeList@{ nodeItem ->
                            if (deviceItem.sn?.contains(nodeItem.sn.toString()) == true) {
                                if (deviceItem.nodeInfo != null) {
                                    // Once a device holds nodeInfo, only a node with the same sn
                                    // may replace it. It is replaced when the online flag, the
                                    // upgrade flag, the warning or the error differs.
                                    if (nodeItem.sn != deviceItem.nodeInfo?.sn) return@nodeList
                                    // 在线状态
                                    val stateChanged = nodeItem.meshOnline != deviceItem.nodeInfo?.meshOnline
                                            || nodeItem.upgrade != deviceItem.nodeInfo?.upgrade
                                    val warningChanged = nodeItem.warning != deviceItem.nodeInfo?.warning
                                    val errorChanged = nodeItem.error != deviceItem.nodeInfo?.error
                                    if (stateChanged || warningChanged || errorChanged) {
                                        deviceItem.nodeInfo = nodeItem
                                    }
                                } else {
                                    // A device with no nodeInfo takes the first matching node
                                    // unconditionally. Later nodes in the same list then face the
                                    // sn check above.
                                    deviceItem.nodeInfo = nodeItem
                                }
                            }
                        }
                    }
                }
        }

        // 充电器、DCDC 设置
        connMgr.deviceCategory.let { deviceCategory ->
            if (deviceCategory in listOf(DeviceCategory.CHARGER, DeviceCategory.DCDC)) {
                // Charger and DCDC devices get this subscription. It closes the loading dialog
                // like the base settings observer does and renders recharge and maintenance as
                // enabled only when each value is 1.
                LiveEventBus.get("DCDC_SETTINGS_INFO", DCDCSettings::class.java)
                    .observe(this) { data ->
                        if (!isDataInitialized) {
                            isDataInitialized = true
                            loadingDialog.close()
                        }
                        binding.kvvRecharged.value =
                            if (data.rechargeMode == 1) {
                                getString(R.string.device_status_enabled)
                            } else {
                                getString(R.string.device_status_disabled)
                            }
                        // The tag keeps the raw rechargeMode. The recharge row click reads
                        // connMgr.deviceDataV2.dcdcSettings instead of this tag.
                        binding.kvvRecharged.tag = data.rechargeMode
                        binding.kvvMaintenance.value =
                            if (data.maintenanceEnable == 1) {
                                getString(R.string.device_status_enabled)
                            } else {
                                getString(R.string.device_status_disabled)
                            }

                    }
            }
        }
    }

    /**
     * Runs on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        //低版本设备回到该页面，调用读取
        if (connMgr.protocolVer < 2010) {
            // Only PORTABLE_POWER devices below protocol 2010 do this. They queue two reads of
            // 1100, 100 ms apart, and the second argument is true for the first read (it == 0)
            // only. lifecycleScope cancels the loop if the activity is destroyed.
            if (connMgr.deviceCategory == DeviceCategory.PORTABLE_POWER) {
                lifecycleScope.launch {
                    repeat(2) {
                        connMgr.addTaskItem(connMgr.getReadTask(1100), it == 0)
                        delay(100)
                    }
                }
            }
        }
    }

    /**
     * super.onClick runs first. The disconnection check then stops every row below when it returns
     * true.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (isDisconnectionIntercepted()) return
        when (v?.id) {
            binding.kvvWorkingMode.id -> {
                //存在且=已开启且=已生效，不能切换工作模式
                disasterWarningData?.takeIf { data -> data.enable == 1 }?.apply {
                    if (this.status == 1) {
                        //弹窗提醒他不能切换为其他工作模式
                        DeviceDisasterWarningDialog(
                            this@DeviceConnSettingsProtocolV2ActivityUI2,
                            null,
                            deviceBean?.isOwner == true
                        ) {
                            addTaskItem(connMgr.getSetTask(12163, 16), true)
                        }.show()
                        return
                    }
                }
                // D100P and COMBOX open MicroInvWorkingModeActivity. Every other model opens
                // DeviceSettingsWorkingModeActivity, and both receive deviceBean.
                startActivity(
                    Intent(
                        this@DeviceConnSettingsProtocolV2ActivityUI2,
                        if (connMgr.deviceModel in arrayOf("D100P", DeviceModel.COMBOX.realName)) {
                            MicroInvWorkingModeActivity::class.java
                        } else {
                            DeviceSettingsWorkingModeActivity::class.java
                        }
                    )
                        .putExtra("device_bean", deviceBean)
                )
                addDeviceSettingsClickEvent("working_mode")
            }

            binding.itemUpgrade.id -> {
                addDeviceSettingsClickEvent("firmware_upgrade")
                // MicroInvUpgradeActivity is chosen only for a remote connection to a MICRO_INV
                // device. All other cases use DeviceUpgradeActivityV2.
                val activityInstance = if (connMgr.connMode == ConnMode.REMOTE && connMgr.deviceFunc.deviceCategory == DeviceCategory.MICRO_INV) {
                    MicroInvUpgradeActivity::class.java
                } else {
                    DeviceUpgradeActivityV2::class.java
                }
                val intent = Intent(this@DeviceConnSettingsProtocolV2ActivityUI2, activityInstance)
                    .putExtra("device_bean", deviceBean)
                // The row tag is read as a Boolean. A missing or non-Boolean tag passes false as
                // isAllowUpgrade.
                val isAllowUpgrade = binding.itemUpgrade.tag as? Boolean? ?: false
                startActivity(intent.putExtra("isAllowUpgrade", isAllowUpgrade))
            }
            //充电模式设置
            binding.kvvChargingMode.id -> {
                chargingModeHandle()
            }

            binding.itemLedControl.id -> { //灯光控制
                if (isAppReadOnly()) return
                // Opens the LED dialog with the current ctrlLed and target address 2007. Read-only
                // mode blocks it, and the screen time row below does the same with lcdScreenTime
                // and 2067.
                showLedDialog(settingsInfo.ctrlLed, 2007)
            }

            binding.kvvScreenTime.id -> { //屏幕控制
                if (isAppReadOnly()) return
                showRestScreenTimeDialog(settingsInfo.lcdScreenTime, 2067)

            }

            binding.kvvEcoAutoOffTime.id -> { //Eco自动关闭时间
                // The eco check runs before the read-only check, so while eco is off the tap is
                // ignored silently. The chosen hour value is written to 2018.
                if (!binding.itemEcoControl.isSelected) return
                if (isAppReadOnly()) return
                DeviceViewUtils.showEcoAutoOffDialog(
                    this@DeviceConnSettingsProtocolV2ActivityUI2,
                    settingsInfo.acECOOffTime
                ) { value ->
                    addTaskItem(connMgr.getSetTask(2018, value), true)
                }
            }

            binding.kvvPrePower.id -> {
                //预设消耗功率
                addDeviceSettingsClickEvent("preset_consumption_power")
                // The range screen starts from loadPowerSet only for A80P and from 0 for every
                // other model. The bundle carries rateAcPower as invRateAcPower.
                DeviceSettingsSingleRangeActivity.start(
                    this,
                    binding.kvvPrePower.title.toString(),
                    "pre_power",
                    if (connMgr.deviceModel == "A80P") settingsInfo.loadPowerSet else 0,
                    deviceBean,
                    bundleOf("invRateAcPower" to settingsInfo.rateAcPower)
                )
            }

            binding.kvvRateAcPower.id -> {
                //微逆AC功率
                addDeviceSettingsClickEvent("power_of_micro_inverter")
                // For sceneType 2 the setting needs a node with modelNumber 2003 whose meshOnline
                // is 1. A null nodeInfo, no such node or any other meshOnline value shows the
                // offline toast and stops.
                if (deviceBean?.sceneType == 2) {
                    val micro = connMgr.nodeInfo?.nodeList?.firstOrNull { it.modelNumber == 2003 }
                    if (micro?.meshOnline != 1) {
                        XToastUtils.show(this, getString(R.string.device_micro_inv_setting_when_offline_tips))
                        return
                    }
                }
                val title = getString(R.string.device_safety_disclaimer_title)
                val msg = getString(R.string.device_safety_disclaimer_content)
                val confirmRes = getString(R.string.common_agree)
                val cancelRes = getString(R.string.common_disagree)
                ShowDialogUtils.showCommonDialog(
                    this,
                    message = msg,
                    title = title,
                    positiveText = confirmRes,
                    negativeText = cancelRes,
                    positiveMethod = {
                        if (connMgr.settingsPasswordInput) {
                            DeviceViewUtils.microInvACPowerSettingDialog(
                                this,
                                settingsInfo.rateAcPower
                            ) { power ->
                                binding.kvvRateAcPower.value = "${power}W"
                            }
                        } else {
                            DeviceSecurityPasswordInputDialog(this) { _ ->
                                DeviceViewUtils.microInvACPowerSettingDialog(
                                    this,
                                    settingsInfo.rateAcPower
                                ) { power ->
                                    binding.kvvRateAcPower.value = "${power}W"
                                }
                            }.show()
                        }
                    }
                ).show()
            }

            //专家模式
            binding.itemSettingsExpertMode.id -> {
                addDeviceSettingsClickEvent("pro_mode")
                startActivity(
                    Intent(
                        this@DeviceConnSettingsProtocolV2ActivityUI2,
                        if (connMgr.deviceFunc.deviceCategory == DeviceCategory.MICRO_INV || connMgr.deviceModel == DeviceModel.COMBOX.realName) {
                            MicroInvExpertModeSettingsActivity::class.java
                        } else {
                            DeviceSettingsExpertModeActivity::class.java
                        }
                    )
                        .putExtra("device_bean", deviceBean)
                )
            }

            binding.itemRestoreDefault.id -> {
                // After confirmation, 16 is written to 2232 and the screen finishes 1500 ms later.
                // The finish is scheduled right after queuing the write and does not wait for a
                // result.
                ShowDialogUtils.showCommonDialog(
                    this,
                    title = getString(R.string.device_restore_default_msg),
                    positiveMethod = {
                        val addr = 2232
                        val value = 16
                        addTaskItem(connMgr.getSetTask(addr, value))
                        ktxRunOnUiDelay(1500L) {
                            finish()
                        }
                        addDeviceSettingsClickEvent("reset")
                    }
                )
            }

            binding.itemFactoryReset.id -> {
                // The address is picked by model and category. EPANEL writes 1 to 16404, CHARGER
                // writes 16 to 15600, and every other device writes 1 to 2206. Only 2206 and 15600
                // have toast branches in the DATA_SET_RESULT handler.
                if (isAppReadOnly()) return
                val title = getString(R.string.device_factory_reset)
                val msg = getString(R.string.device_factory_setting_tips1)
                ShowDialogUtils.showCommonDialog(
                    this,
                    message = msg,
                    title = title,
                    positiveMethod = {
                        val (addr, value) = if (connMgr.deviceModel == DeviceModel.EPANEL.realName) {
                            16404 to 1
                        } else {
                            if (connMgr.deviceCategory == DeviceCategory.CHARGER) {
                                15600 to 16
                            } else {
                                2206 to 1
                            }
                        }
                        addTaskItem(connMgr.getSetTask(addr, value), true)
                        addDeviceSettingsClickEvent("factory_reset")
                    }
                )
            }

            //并离网参数
            binding.itemGridChgDsgParams.id -> {
                startActivity(
                    Intent(
                        this@DeviceConnSettingsProtocolV2ActivityUI2,
                        DeviceSettingsGridParamsActivity::class.java
                    )
                        .putExtra("device_bean", deviceBean)
                )
            }

            //极端天气预警
            binding.kvvDisasterWarning.id -> {
                // effectAdd is sent only for logged-in users. The click event is recorded and the
                // screen opens either way.
                if (BluettiUtils.isLogin(this)) {
                    userVM.effectAdd(
                        "storm_mode_entry",
                        "STORM_ALARM_USER"
                    )
                }
                addDeviceSettingsClickEvent("disaster_mode")
                startActivity(
                    Intent(
                        this@DeviceConnSettingsProtocolV2ActivityUI2,
                        DeviceDisasterWarningActivity::class.java
                    )
                        .putExtra("device_bean", deviceBean)
                )
            }

            binding.kvvChildLock.id -> {
                //儿童锁
                startActivity(
                    Intent(
                        this@DeviceConnSettingsProtocolV2ActivityUI2,
                        DeviceSettingsChildLockActivity::class.java
                    )
                )
            }

            binding.kvvSocRetention.id -> {
                //离网/并网 SOC保留
                startActivity(
                    Intent(
                        this@DeviceConnSettingsProtocolV2ActivityUI2,
                        DeviceRVSettingsSOCActivity::class.java
                    )
                )
            }

            binding.kvvRecharged.id -> {
                //充电器设置-恢复充电模式
                DeviceSettingsSingleSwitchActivity.start(
                    this,
                    "charger_recharger",
                    connMgr.deviceDataV2.dcdcSettings?.rechargeMode ?: 0
                )
            }

            binding.kvvMaintenance.id -> {
                //充电器设置-充电器维护
                startActivity(
                    Intent(
                        this@DeviceConnSettingsProtocolV2ActivityUI2,
                        ChargerSettingsMaintenanceActivity::class.java
                    )
                )
            }
            // 功能SMART SWITCH跳转
            binding.kvvSmartSwitch.id -> {
                // The smart switch, delay, timer and battery threshold rows all go through
                // handleSettingItemClick, each with its own preference key and description name.
                handleSettingItemClick(
                    spKey = "device_smart_switch_desc_showed",
                    funcName = "smart_switch",
                    activityClass = DeviceSettingsCustomSwitchActivity::class.java
                )
            }
            // 延时定时
            binding.itemDelaySwitch.id -> {
                handleSettingItemClick(
                    spKey = "device_delay_settings_desc_showed",
                    funcName = "device_delay_switch",
                    activityClass = DeviceDelaySwitchActivity::class.java
                )
            }
            // 定时任务
            binding.itemTimerSwitch.id -> {
                handleSettingItemClick(
                    spKey = "device_timer_settings_desc_showed",
                    funcName = "device_timer_switch",
                    activityClass = if (connMgr.iotModel == DeviceModel.AT1.realName) {
                        DeviceAT1TimerTaskListActivity::class.java
                    } else {
                        DeviceTimerTaskListActivity::class.java
                    }
                )
            }
            // 电池阈值
            binding.itemBatteryThreshold.id -> {
                handleSettingItemClick(
                    spKey = "device_at1_soc_threshold_desc_showed",
                    funcName = "at1_battery_threshold",
                    activityClass = DeviceAT1SOCThresholdActivity::class.java
                )
            }

        }
    }

    // 首次进入时先展示功能说明弹窗，之后直接跳转
    private fun handleSettingItemClick(
        spKey: String,
        funcName: String,
        activityClass: Class<*>
    ) {
        // The preference defaults to false, so each key shows its description dialog until it is
        // stored as true. The target activity is then started from the dialog callback, and the
        // key is passed to the dialog.
        val isShown = getSpValue(spKey, false)
        if (!isShown) {
            val dialog = DeviceSettingsFuncDescDialog(this, funcName, spKey) {
                startActivity(Intent(this, activityClass))
            }
            dialog.show()
        } else {
            startActivity(Intent(this, activityClass))
        }
    }

    private fun updateView() {

        // A workingMode of 0 shows "--". Any other value is named through deviceWorkingModeName
        // using protocol, model and the HES flag.
        binding.kvvWorkingMode.value = if (settingsInfo.workingMode == 0) {
            "--"
        } else {
            getString(
                deviceWorkingModeName(
                    settingsInfo.workingMode,
                    connMgr.protocolVer,
                    connMgr.deviceModel,
                    connMgr.deviceFunc.isUseHesWorkingMode
                )
            )
        }
        //充电模式
        binding.kvvChargingMode.value = deviceChargingModeText(
            this,
            connMgr.deviceModel,
            settingsInfo.chargingMode,
            connMgr.baseConfig.voltageType
        )
        // Each switch below is selected only when its field equals exactly 1, and the toggle
        // handlers in initView invert these selections to choose what to write.
        binding.itemCtrlAc.isSelected =
            (settingsInfo.ctrlAC == 1)
        binding.itemLedControl.endText = deviceLedText(
            this,
            settingsInfo.ctrlLed,
            deviceFunc.ledColor
        )
        binding.kvvScreenTime.value = deviceScreenTimeText(
            this,
            settingsInfo.lcdScreenTime
        )
        binding.itemEcoControl.isSelected = settingsInfo.acECOCtrl == 1
        // The eco off time is formatted with device_hour_value, so 4 in acECOOffTime is passed as
        // the hour argument 4.
        binding.kvvEcoAutoOffTime.value = getString(
            R.string.device_hour_value,
            settingsInfo.acECOOffTime
        )
        binding.itemPowerLifting.isSelected = settingsInfo.powerLiftingMode == 1
        binding.itemAlarmSound.isSelected = settingsInfo.ctrlAlarmSound == 1
        binding.itemInverterCtrl.isSelected = settingsInfo.ctrlInverter == 1
        binding.kvvChildLock.value =
            getString(if (settingsInfo.childLockCtrl == 1) R.string.device_status_enabled else R.string.device_status_disabled)
        // The smart switch and SOC retention texts are set even for models whose rows stay hidden.
        // SOC retention shows socHoldingLow with a percent sign only when socHoldingLowEnable is
        // 1.
        binding.kvvSmartSwitch.value = deviceCustomFuncNameRes(context, settingsInfo.customFuncEnum)
        //离网SOC保留
        binding.kvvSocRetention.value =
            if (settingsInfo.socHoldingLowEnable == 1) "${settingsInfo.socHoldingLow}%" else getString(R.string.device_status_disabled)

        // Only A80P takes the prepower text from settingsInfo. Balcony devices get it from the
        // MICRO_INV_ADV_SETTINGS observer with its 800 or 1000 cap.
        if (connMgr.deviceModel == "A80P") {
            binding.kvvPrePower.value = "${settingsInfo.loadPowerSet}W"
        }
        // Always rendered from rateAcPower, so 800 shows "800W" even if the row is hidden.
        binding.kvvRateAcPower.value = "${settingsInfo.rateAcPower}W"

    }

    //充电模型判断
    private fun chargingModeHandle() {

        // AC380 and AC_HUB with chgModeSetEnable 2 only get an information dialog whose button
        // does nothing, and no write is sent.
        if (connMgr.deviceModel in arrayOf(
                DeviceModel.AC380.realName,
                DeviceModel.AC_HUB.realName
            ) && settingsInfo.chgModeSetEnable == 2
        ) {
            val title = getString(R.string.common_reminder)
            ShowDialogUtils.showCommonDialog(
                this,
                message = getString(R.string.device_charging_mode_tips1),
                title = title,
                iconRes = R.mipmap.device_chg_mode_physical_switch,
                positiveText = getString(R.string.common_got_it),
                positiveMethod = {}
            )
        } else {
            // With chgModeCustom the separate charging mode screen opens. The interception and
            // read-only checks below do not apply to this path.
            if (connMgr.deviceFunc.chgModeCustom) {
                startActivity(
                    Intent(
                        this@DeviceConnSettingsProtocolV2ActivityUI2,
                        DeviceSettingsChgModeActivity::class.java
                    )
                )
            } else {
                if (isIntercepted() || isAppReadOnly()) return

                DeviceViewUtils.showChargingModelSelectDialog(
                    this,
                    settingsInfo.chargingMode,
                    connMgr.deviceModel,
                    connMgr.baseConfig.voltageType
                ) { chargingModeVal ->
                    if (chargingModeVal != settingsInfo.chargingMode) {
                        val isPR200V2 = connMgr.deviceModel in arrayOf(
                            DeviceModel.ELITE200_V2.realName,
                            DeviceModel.PR200V2.realName
                        )
                        // On ELITE200_V2 and PR200V2, mode 3 needs the disclaimer to be accepted
                        // before 3 is written. Other modes and models are written at once.
                        if (isPR200V2 && chargingModeVal == 3) {
                            val title = getString(R.string.device_safety_disclaimer_title)
                            val msg = getString(R.string.device_safety_disclaimer_content)
                            val confirmRes = getString(R.string.common_agree)
                            val cancelRes = getString(R.string.common_disagree)

                            ShowDialogUtils.showCommonDialog(
                                this,
                                message = msg,
                                title = title,
                                positiveText = confirmRes,
                                negativeText = cancelRes,
                                positiveMethod = {
                                    addTaskItem(connMgr.getSetTask(2020, 3), true)
                                }
                            ).show()
                        } else {
                            val addr = 2020
                            addTaskItem(connMgr.getSetTask(addr, chargingModeVal), true)
                        }
                    }
                }
                // The event is logged when the selection dialog opens, before the user chooses
                // anything.
                addDeviceSettingsClickEvent("charging_mode")
            }
        }
    }
}
