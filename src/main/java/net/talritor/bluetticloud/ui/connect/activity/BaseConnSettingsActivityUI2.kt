/*
 * Base activity for a device settings screen that other screens extend. initView inflates the
 * layout and then runs three steps in a fixed order: rows are shown or hidden from the device
 * function flags, then from connection mode, ownership and connection scene, and then each item
 * container is shown or hidden by its visible children. initData then registers event-bus
 * observers for Bluetooth adapter state, network state, connection status, data-set results and
 * location updates. Taps go through one click handler, which opens other screens or queues
 * register write tasks on connMgr. Cloud edits go through view models, and several of them change
 * deviceBean before the request and restore the old value if the request fails.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Parcelable
import android.text.InputType
import android.view.View
import android.view.WindowManager
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.WikiModule
import net.talritor.bluetticloud.common.bluettiLoadRound
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.data.model.UserRole
import net.talritor.bluetticloud.databinding.DeviceConnSettingsUi2Binding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.ConnStatus
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.bean.DeviceBaseData
import net.talritor.bluetticloud.ui.connect.bean.DeviceFunction
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connect.view.DeviceBluetoothPswSetupDialog
import net.talritor.bluetticloud.ui.connectv2.activity.DCDCSettingsAdvActivity
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceAdvSettingsHomeStorageActivity
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceAdvSettingsPortablePowerActivity
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceDcHubSettingsAdvActivity
import net.talritor.bluetticloud.ui.connectv2.activity.MicroInvAdvSettingsActivity
import net.talritor.bluetticloud.ui.connectv2.activity.PanelSettingsAdvActivity
import net.talritor.bluetticloud.ui.connectv2.tools.ReminderManager
import net.talritor.bluetticloud.ui.device.activity.DeviceAboutActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceBindConfigurationActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.device.activity.DeviceProductManualActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceShareActivity
import net.talritor.bluetticloud.ui.device.data.bean.DeviceAddress
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.data.model.DeviceGroupModel
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceUpdateNameDialog
import net.talritor.bluetticloud.ui.service.activity.ProductEncyclopediaActivity
import net.talritor.bluetticloud.ui.service.activity.UserVideoGuideActivity
import net.talritor.bluetticloud.ui.service.activity.WikiModelCategoryActivity
import net.talritor.bluetticloud.ui.service.data.viewmodel.WikiViewModel
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.utils.BleLiveData
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.bluetticloud.widget.dialog.CommonTipsDialog
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Subclasses inherit the binding, the view models and the parsed device bean. The click listener
 * is shared by most rows, so onClick decides what to do by comparing view ids.
 */
abstract class BaseConnSettingsActivityUI2 : BaseWifiSettingActivity(), View.OnClickListener {

    /**
     * Assigned in initView before any other method reads it, so every helper here must run after
     * initView.
     */
    lateinit var binding: DeviceConnSettingsUi2Binding
    /**
     * Serves device share-member, model-info, unbind and base-update calls. Each call returns
     * LiveData that this activity observes.
     */
    val viewModel: DeviceBaseModel by viewModel()

    val wikiVM: WikiViewModel by viewModel()

    /**
     * Not read or written anywhere in this class.
     */
    var isDataInitialized = false
    /**
     * Starts as a default instance and is replaced with connMgr.deviceFunc in
     * initViewForDeviceModel. Rules that read it must run after that method.
     */
    var deviceFunc: DeviceFunction = DeviceFunction()
    /**
     * Read lazily from the launching intent. It is null when no bean was passed, for example when
     * the screen opens from a Bluetooth connection, and many visibility rules and actions branch
     * on that null.
     */
    val deviceBean by lazy {
        intent.getParcelableExtra<DeviceBean?>("device_bean")
    }

    /**
     * Local copy of connMgr.connMode, refreshed in initViewForConnectMode and used by the
     * visibility rules there.
     */
    private var connMode = ConnMode.REMOTE
    /**
     * Created on first use, which only happens after an unbind succeeds.
     */
    private val reminderManager by lazy { ReminderManager(this) }

    override fun initView() {
        super.initView()
        // Adjust-pan keeps the window from resizing when the soft keyboard opens for dialog
        // inputs.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = DeviceConnSettingsUi2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before initViewForConnectMode, which reads the deviceFunc this sets. Where both
        // set kvvEmissionRate's visibility, the later assignment from initViewForConnectMode wins.
        initViewForDeviceModel()
        initViewForConnectMode()
        setViewClickListener()
        // 容器内无可见Item时隐藏
        itemsContainerLayoutVisible()
    }

    /**
     * Hides each of the four item containers when none of its children is visible. A container
     * with exactly one visible child gets no vertical padding. Any other nonzero count gets the
     * secondary padding above and below. Example: three rows with one visible gives padding 0, and
     * two visible gives the secondary padding at top and bottom.
     */
    protected fun itemsContainerLayoutVisible() {
        binding.run {
            val padding =
                resources.getDimension(R.dimen.common_padding_secondary)
                    .toInt()
            listOf(
                containerItemsPart1,
                containerItemsPart2,
                containerItemsPart3,
                containerItemsPart4
            ).forEach { layout ->
                val visibleCount = layout.children.count { it.visibility == View.VISIBLE }
                // Counts only VISIBLE children. INVISIBLE and GONE children both count as hidden
                // here.
                layout.isVisible = visibleCount != 0
                val paddingModification = if (visibleCount == 1) 0 else padding
                layout.setPadding(0, paddingModification, 0, paddingModification)
            }
        }
    }

    /**
     * Observers are tied to this activity's lifecycle, so they stop when it is destroyed. The
     * Bluetooth-state observer is registered only if the connection mode is Bluetooth at the
     * moment initData runs.
     */
    override fun initData() {
        super.initData()
        if (connMgr.connMode == ConnMode.BLUETOOTH) {
            BleLiveData.getInstance(this).observe(this) {
                when (it) {
                    BluetoothAdapter.STATE_ON -> {
                        // On adapter power-on, reconnects to the remembered device with
                        // isReconnect set, but only if not already connected and a device was
                        // stored.
                        if (!connMgr.isBluetoothConnected) {
                            connMgr.connBtDevice?.let { device ->
                                connMgr.bleConnect(device, isReconnect = true)
                            }
                        }
                    }

                    BluetoothAdapter.STATE_TURNING_OFF -> {
                        // Stops the countdown as soon as the adapter starts turning off, before
                        // the OFF state arrives.
                        countDownTimer.cancel()
                    }

                    BluetoothAdapter.STATE_OFF -> {
                        // Skips the toast if the adapter reports enabled again by the time this
                        // state is handled.
                        if (isBluetoothEnabled()) return@observe
                        XToastUtils.show(this, getString(R.string.turn_off_bluetooth))
                    }
                }
            }
        }
        // Only values 0, 2 and 3 refresh the Wi-Fi info, and only while the Wi-Fi setting popup is
        // showing. Value 1 and any other value are ignored.
        LiveEventBus.get("NETWORK_STATE", Int::class.java).observe(this) {
            when (it) {
                1 -> {}
                0, 3, 2 -> {
                    if (isShowWifiSettingPopup) {
                        getWifiInfo()
                    }
                }
            }
        }
        LiveEventBus.get("CONNECTION_STATUS", ConnStatus::class.java).observe(this) {
            // Status events are ignored while the screen is in the background, so a background
            // connection never triggers subscribe, Wi-Fi setup or timer start here.
            if (!isInForeground)
                return@observe
            when (it) {
                ConnStatus.CONNECTED_SUCCESS -> {
                    // In remote mode, a fresh connection first subscribes to the device over MQTT.
                    // The timer starts later, on the subscribe-success event. In Bluetooth mode
                    // with the popup open, the connection continues the Wi-Fi setup. Otherwise the
                    // polling timer starts with the base-settings scene if it is not already
                    // running.
                    if (connMgr.connMode == ConnMode.REMOTE) {
                        mqttSubscribe(deviceBean)
                    } else if (isShowWifiSettingPopup && connMgr.connMode == ConnMode.BLUETOOTH) {
                        wifiSetup()
                    } else {
                        if (!connMgr.isTimerRunning) {
                            connMgr.setTimerScene(TimerScene.BASE_SETTINGS)
                            connMgr.startTimer()
                        }
                    }
                }

                ConnStatus.MQTT_DEVICE_SUBSCRIBE_SUCCESS -> {
                    // The subscribe-success path starts the timer without the isTimerRunning check
                    // used on the connect path, and only when this activity is the current one.
                    if (!currActivityIsThis) return@observe
                    connMgr.setTimerScene(TimerScene.BASE_SETTINGS)
                    connMgr.startTimer()
                }

                else -> {
                }
            }
        }
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java).observe(this) {
            when (it.addr) {
                // Only set results for addresses 5017 and 12002 close the loading dialog. The
                // success dialog appears once per setup, because setupSuccess is set before it is
                // shown.
                5017, 12002 -> {
                    loadingDialog.close()
                    if (isShowWifiSettingPopup && !setupSuccess) {
                        setupSuccess = true
                        // The dialog is placed just below the title bar. Its y offset is the bar's
                        // top y plus its height.
                        showWifiSettingSuccessDialog((binding.titleBar.y + binding.titleBar.height).toInt())
                    }
                }

                else -> {}
            }
        }
        binding.kvvLocation.run {
            // Checked once at initData time, after initViewForConnectMode has set the location
            // row's visibility. If the row was hidden then, location updates are never observed.
            if (this@BaseConnSettingsActivityUI2.binding.kvvLocation.visibility == View.VISIBLE) {
                LiveEventBus.get("device_location_update", String::class.java)
                    .observe(this@BaseConnSettingsActivityUI2) {
                        if (!it.isNullOrEmpty()) {
                            // A non-empty location string updates the row, then the bean's
                            // address. A new DeviceAddress is created if the bean has none. The
                            // bean is returned to the caller with result code 100.
                            value = it
                            if (deviceBean?.deviceAddress == null) {
                                deviceBean?.deviceAddress =
                                    DeviceAddress(addressFormat = it)
                            } else {
                                deviceBean?.deviceAddress?.addressFormat = it
                            }
                            setResult(
                                100,
                                Intent().putExtra(
                                    "device_bean",
                                    deviceBean
                                )
                            )
                        }
                    }
            }
        }
        // Runs last so that the manual row and container changes it makes override the ones from
        // initView.
        getDeviceModelInfo()
    }


    /**
     * Sets row visibility purely from device capability flags and the device model. Ownership and
     * connection scene are handled separately in initViewForConnectMode.
     */
    private fun initViewForDeviceModel() {
        deviceFunc = connMgr.deviceFunc
        binding.run {
            // 工作模式
            kvvWorkingMode.visibility =
                if (!deviceFunc.sysWorkingMode && !deviceFunc.noSysWorkingModeButHasItem) View.GONE else View.VISIBLE
            // When the device has this item without the system working mode, the row stays but its
            // value text is hidden. EP900 gets a different title string.
            if (deviceFunc.noSysWorkingModeButHasItem) {
                kvvWorkingMode.valueVisible = false
                kvvWorkingMode.title =
                    getString(
                        if (connMgr.deviceModel == "EP900") R.string.home_storage_mode_scheduled_charge_discharge
                        else R.string.device_working_mode
                    )
            }
            // GridPLUS模式
            itemGridPlus.isVisible = deviceFunc.gridPlusMode
            // LED控制
            itemLedControl.isVisible = deviceFunc.ledEnable || deviceFunc.ledColor
            // 关于设备
            itemAboutDevice.isVisible =
                deviceFunc.aboutDevice && (!connMgr.isGridOffOrEmsParallel || connMgr.modbusSlaveAddr == 0)
            // UI关闭屏幕时间
            kvvScreenTime.isVisible = deviceFunc.lcdScreenTimeSetting
            // Eco Control
            itemEcoControl.isVisible = deviceFunc.ecoControl
            // Visible only when deviceFunc.ecoAutoOff is set.
            kvvEcoAutoOffTime.isVisible = deviceFunc.ecoAutoOff
            // ECO
            itemEco.isVisible = deviceFunc.dcECOCtrl || deviceFunc.acECOCtrl
            // 充电模式
            kvvChargingMode.isVisible = deviceFunc.chargingMode
            // Child Lock
            kvvChildLock.isVisible = deviceFunc.childLockCtrl
            // Power Lifting
            itemPowerLifting.isVisible =
                deviceFunc.powerLiftingMode && connMgr.iotModel != DeviceModel.AC_HUB.realName
            // Alarm Sound Mute
            itemAlarmSound.isVisible = deviceFunc.ctrlAlarmSound
            // Silent Mode
            itemSilentMode.isVisible = deviceFunc.ctrlSilentMode
            // Emission Rate
            kvvEmissionRate.isVisible = BluettiUtils.isLogin(this@BaseConnSettingsActivityUI2) &&
                    deviceFunc.carbonEmission
            // DC Input Source
            kvvDcInputSource.isVisible = deviceFunc.dcInputSource
            // inv ctrl
            itemInverterCtrl.isVisible =
                if (arrayOf("D100S", "D100P").contains(connMgr.deviceModel)) false
                else deviceFunc.inverterCtrl
            // Factory reset
            itemFactoryReset.isVisible = connMgr.deviceFunc.factoryReset
        }
    }

    /**
     * Applies rules that depend on connection mode, connection scene, ownership and tester role.
     * Where it sets a row that initViewForDeviceModel also set, this method's value is the final
     * one.
     */
    private fun initViewForConnectMode() {
        connMode = connMgr.connMode
        // This is true when a device bean was passed in and false when it is absent. Every
        // visibility rule below that uses it applies only when a bean exists.
        val hasDeviceBean = deviceBean != null
        // The installer and remote management scenes recur below: most personal actions such as
        // renaming, show-in-home and unbinding are hidden in them.
        binding.run {
            // 设备名称修改
            ivDeviceNameEdit.isVisible = hasDeviceBean &&
                    connMgr.connScene != DeviceConnScene.REMOTE_MNG && connMgr.connScene != DeviceConnScene.INSTALLER_MNG
            // 网络设置
            itemNetSetup.isVisible = (deviceFunc.cloudMode || connMgr.iotFunc?.cloudMode == true)
                    && connMode == ConnMode.BLUETOOTH &&
                    (deviceBean?.isOwner == true || isInternalTester || connMgr.connScene == DeviceConnScene.INSTALLER_MNG)
            // 连接模式
            kvvConnMode.isVisible = hasDeviceBean && deviceBean?.supportNetworkingComm == 1 &&
                    connMgr.connScene != DeviceConnScene.REMOTE_MNG && connMgr.connScene != DeviceConnScene.INSTALLER_MNG &&
                    (!connMgr.is2GenerationIoT || connMgr.modbusSlaveAddr == 0) &&
                    !isGridParallel && deviceFunc.deviceCategory != DeviceCategory.MICRO_INV
            // 连接密码
            itemBluetoothPassword.isVisible =
                (deviceBean?.isOwner == true || isInternalTester || connMgr.connScene == DeviceConnScene.INSTALLER_MNG) &&
                        connMgr.btPasswordEnable == 1 && !isGridParallel && deviceFunc.deviceCategory != DeviceCategory.MICRO_INV
            // 分享成员
            kvvShareMember.isVisible =
                (deviceBean?.isOwner == true || deviceBean?.devices?.any { it.isOwner } == true)
                        && !isGridParallel && connMgr.deviceFunc.deviceCategory != DeviceCategory.MICRO_INV
            // 碳排系数
            kvvEmissionRate.isVisible =
                hasDeviceBean && connMgr.connScene != DeviceConnScene.REMOTE_MNG
                        && deviceFunc.carbonEmission
            // Guest Mode
            itemGuestMode.isVisible =
                (deviceBean?.isOwner == true && connMgr.connScene != DeviceConnScene.REMOTE_MNG && connMgr.guestMode != 0)
                        || connMgr.connScene == DeviceConnScene.INSTALLER_MNG
            // Guest Mode 特殊处理isSelected
            itemGuestMode.endImageView.isSelected = connMgr.guestMode == 2
            // 首页显示
            itemShowInHome.isVisible = hasDeviceBean && connMgr.connScene != DeviceConnScene.REMOTE_MNG
                    && connMgr.connScene != DeviceConnScene.INSTALLER_MNG &&
                    (!connMgr.is2GenerationIoT || connMgr.modbusSlaveAddr == 0)
            // 升级
            itemUpgrade.isVisible = (connMgr.isGridOffOrEmsParallel && connMgr.modbusSlaveAddr != 0)
                .not() && !isGridParallel
            // 获取设备是否支持OTA升级
            val canUpgrade = when (connMgr.connMode) {
                // Remote upgrade needs the cloud-upgrade flag plus either ownership or an
                // installer or remote management scene. Over Bluetooth, only internal testers or
                // owners can upgrade. Any other mode gives false, and the row shows version info
                // instead.
                ConnMode.REMOTE -> {
                    connMgr.deviceFunc.cloudUpgrade && (deviceBean?.isOwner == true ||
                            connMgr.connScene in listOf(
                        DeviceConnScene.INSTALLER_MNG,
                        DeviceConnScene.REMOTE_MNG
                    ))
                }

                ConnMode.BLUETOOTH -> {
                    if (isInternalTester) true else deviceBean?.isOwner == true
                }

                else -> false
            }
            // The label switches between upgrade and version info, and the same boolean is stored
            // in the row's tag.
            itemUpgrade.startText =
                getString(if (canUpgrade) R.string.device_upgrade else R.string.device_version_info)
            itemUpgrade.tag = canUpgrade
            // Optional home-screen data from the intent. The advanced-settings click forwards it
            // to the portable-power screen.
            val homeDeviceBaseData = intent.getParcelableExtra<DeviceBaseData?>("homeData")
            // AC300/EP500P 仅在任一使能值为90时显示高级设置
            val isAdvanceShowWhenAC300IsZero = arrayOf("AC300", "EP500P").contains(connMgr.deviceModel).not()
                    || (homeDeviceBaseData?.maxGridChgCurrentEnable == 90)
                    || (homeDeviceBaseData?.gridPlusModeEnable == 90)
            // 高级设置
            itemAdvancedSettings.isVisible =
                (deviceFunc.advSettings || connMgr.iotFunc?.advSettings == true) &&
                        (isInternalTester || connMgr.connScene == DeviceConnScene.REMOTE_MNG || connMgr.connScene == DeviceConnScene.INSTALLER_MNG
                                || hasDeviceBean || deviceFunc.deviceCategory == DeviceCategory.PORTABLE_POWER) && isAdvanceShowWhenAC300IsZero
            // Expert Mode
            itemSettingsExpertMode.isVisible =
                ((deviceFunc.hasExpertMode || connMgr.iotFunc?.advSettings == true) && (isInternalTester || (hasDeviceBean && hasDeviceRoles))) || connMgr.connScene == DeviceConnScene.INSTALLER_MNG
            // 解绑
            btnDelDevice.isVisible =
                hasDeviceBean && connMgr.connScene != DeviceConnScene.REMOTE_MNG &&
                        connMgr.connScene != DeviceConnScene.INSTALLER_MNG && deviceBean?.machineType != 2 &&
                        (!connMgr.isGridOffOrEmsParallel || connMgr.modbusSlaveAddr == 0)

            // The label is picked by priority: a nonzero sceneType first, then a non-empty
            // masterId, then ownership. Otherwise the button cancels a share. A null bean or null
            // sceneType counts as sceneType 0 here.
            btnDelDevice.setText(
                when {
                    (deviceBean?.sceneType ?: 0) != 0 -> R.string.device_unbind_scene
                    !deviceBean?.masterId.isNullOrEmpty() -> R.string.device_parallel_cancel
                    deviceBean?.isOwner == true -> R.string.device_device_unbind
                    else -> R.string.device_shared_cancel
                }
            )
            // deviceBase
            deviceBean?.let {
                // From here on the bean is known to exist, so header, emission rate, connection
                // mode, show-in-home and location are filled from it.
                updateDeviceInfo()
                // Falls back to the literal string 0.959 when the user's additions carry no
                // emission rate. The edit dialog uses the same string as its default.
                kvvEmissionRate.value = BluettiUtils.getUserInfo()?.additions?.emissionRate
                    ?: "0.959"
                // A bean connMode of 1 shows Bluetooth. Any other value shows Wi-Fi.
                kvvConnMode.value = getString(if (it.connMode == 1) R.string.device_conn_bluetooth else R.string.device_conn_wifi)
                itemShowInHome.isSelected = it.homeDisplay
                kvvLocation.run {
                    isVisible =
                        it.isOwner && (!connMgr.is2GenerationIoT || connMgr.modbusSlaveAddr == 0) && connMgr.deviceFunc.cloudMode &&
                                connMgr.deviceCategory != DeviceCategory.SMART_PLUG && connMgr.deviceModel != DeviceModel.PLP025.realName
                    // The location row gets its click listener only in this branch. It is not in
                    // setViewClickListener, so without a bean the row never responds to taps.
                    value = it.deviceAddress?.addressFormat
                        ?: getString(R.string.device_not_set)
                    setOnClickListener(this@BaseConnSettingsActivityUI2)
                }

            } ?: run {
                // Without a bean, the header is filled from the Bluetooth name. The name shown is
                // the model derived from that serial, and renaming and unbinding are hidden.
                tvDeviceName.isVisible = connMgr.btName?.isNotEmpty() == true
                tvDeviceName.text = connMgr.btName?.let { DeviceConnUtil.getDeviceModelBySN(it) }
                ivDeviceNameEdit.isVisible = false
                tvDeviceSn.text = run {
                    val slaveSn = intent.getStringExtra("currSlaveSN")
                    // A slave serial passed in the intent takes priority over the Bluetooth name.
                    if (slaveSn != null) return@run slaveSn
                    connMgr.btName
                }
                ivDevice.setImageResource(getThemeAttr(R.attr.device_img_product_default).resourceId)
                // The first container is forced visible only in the installer scene.
                // itemsContainerLayoutVisible runs afterwards and may still hide it if none of its
                // rows are visible.
                containerItemsPart1.isVisible = connMgr.connScene == DeviceConnScene.INSTALLER_MNG
                btnDelDevice.isVisible = false
            }
        }
    }

    /**
     * Fills the header from the bean. The serial shown is the intent's slave serial if present,
     * otherwise the master serial, otherwise the bean's own serial.
     */
    private fun updateDeviceInfo() {
        binding.run {
            tvDeviceName.text = deviceBean?.name
            tvDeviceSn.text = run {
                val slaveSn = intent.getStringExtra("currSlaveSN")
                if (slaveSn != null) return@run slaveSn
                deviceBean?.masterDeviceSn
                    ?: deviceBean?.sn
            }
            // The serial is hidden for scene types 1 and 2 and for grid-parallel devices.
            tvDeviceSn.isVisible = !((deviceBean?.sceneType == 1 || deviceBean?.sceneType == 2)
                    || isGridParallel)
            // An empty parallel image URL falls back to the bean's regular image URL.
            ivDevice.bluettiLoadRound(deviceBean?.parallelImgUrl?.takeIf { it.isNotEmpty() }
                ?: deviceBean?.imgUrl)

            ivDeviceNameEdit.setOnClickListener {
                // Renaming is ignored in the remote management scene, even though the icon is
                // already hidden there.
                if (connMgr.connScene != DeviceConnScene.REMOTE_MNG) {
                    showUpdateNamePopup()
                    addDeviceSettingsClickEvent("edit_name")
                }
            }
        }
    }

    /**
     * Most rows share the activity's onClick. The show-in-home switch, guest-mode switch, delete
     * button and grid-plus tip icon get their own handlers here.
     */
    private fun setViewClickListener() {
        binding.run {
            itemManual.setOnClickListener(this@BaseConnSettingsActivityUI2)
            itemNetSetup.setOnClickListener(this@BaseConnSettingsActivityUI2)
            kvvShareMember.setOnClickListener(this@BaseConnSettingsActivityUI2)
            kvvEmissionRate.setOnClickListener(this@BaseConnSettingsActivityUI2)
            kvvConnMode.setOnClickListener(this@BaseConnSettingsActivityUI2)
            itemBluetoothPassword.setOnClickListener(this@BaseConnSettingsActivityUI2)
            kvvWorkingMode.setOnClickListener(this@BaseConnSettingsActivityUI2)
            kvvChargingMode.setOnClickListener(this@BaseConnSettingsActivityUI2)
            itemLedControl.setOnClickListener(this@BaseConnSettingsActivityUI2)
            itemEco.setOnClickListener(this@BaseConnSettingsActivityUI2)
            kvvScreenTime.setOnClickListener(this@BaseConnSettingsActivityUI2)
            kvvEcoAutoOffTime.setOnClickListener(this@BaseConnSettingsActivityUI2)
            kvvDcInputSource.setOnClickListener(this@BaseConnSettingsActivityUI2)
            itemPowerLifting.setOnClickListener(this@BaseConnSettingsActivityUI2)
            itemAdvancedSettings.setOnClickListener(this@BaseConnSettingsActivityUI2)
            itemSettingsExpertMode.setOnClickListener(this@BaseConnSettingsActivityUI2)
            itemUpgrade.setOnClickListener(this@BaseConnSettingsActivityUI2)
            itemAboutDevice.setOnClickListener(this@BaseConnSettingsActivityUI2)
            itemFactoryReset.setOnClickListener(this@BaseConnSettingsActivityUI2)
            itemRestoreDefault.setOnClickListener(this@BaseConnSettingsActivityUI2)
            itemShowInHome.endImageView.setOnClickListener {
                // Turning show-in-home on needs confirmation in a dialog. Turning it off is sent
                // at once. In both cases the switch state changes only after the cloud update
                // succeeds.
                if (!binding.itemShowInHome.isSelected) {
                    ShowDialogUtils.showCommonDialog(
                        this@BaseConnSettingsActivityUI2,
                        getString(R.string.device_show_in_home_page_msg),
                        title = getString(R.string.device_show_in_home_page),
                        positiveMethod = {
                            setDeviceHomeDisplay(true)
                        }
                    )
                } else setDeviceHomeDisplay(false)
                // Logged on every tap, including when the confirm dialog is dismissed.
                addDeviceSettingsClickEvent("homepage_display")
            }
            itemGuestMode.endImageView.setOnClickListener { view ->
                addDeviceSettingsClickEvent("guest_limit")
                // Enabling guest mode needs confirmation and queues the register write
                // getSetTask(6, 5), recording guestMode 2. Disabling queues getSetTask(6, 4)
                // without a dialog and records guestMode 1. This matches initViewForConnectMode,
                // which selects the switch only for guestMode 2.
                if (!view.isSelected) {
                    ShowDialogUtils.showCommonDialog(
                        this@BaseConnSettingsActivityUI2,
                        getString(R.string.device_guest_mode_msg2),
                        title = getString(R.string.common_reminder),
                        positiveMethod = {
                            addTaskItem(connMgr.getSetTask(6, 5), true)
                            connMgr.guestMode = 2
                            view.isSelected = true
                        }
                    )
                } else {
                    addTaskItem(connMgr.getSetTask(6, 4),true)
                    connMgr.guestMode = 1
                    view.isSelected = false
                }
            }
            btnDelDevice.setOnClickListener {
                addDeviceSettingsClickEvent("unbind")
                // Users with the factory-tester role choose between deleting with test-data
                // clearing (clearFlag true) and plain deletion. The normal confirmation below is
                // skipped for them.
                if (BluettiUtils.getUserRoles().contains(UserRole.FACTORY_TESTER_USER.value)) {
                    ShowDialogUtils.showCommonDialog(
                        this@BaseConnSettingsActivityUI2,
                        title = getString(R.string.device_clear_test_data),
                        positiveText = getString(R.string.device_clear_and_delete),
                        negativeText = getString(R.string.device_just_delete),
                        negativeMethod = {
                            deleteDevice(false)
                        },
                        positiveMethod = {
                            deleteDevice(true)
                        }
                    )
                    return@setOnClickListener
                }
                // The extra message appears only for an owner whose device supports networking and
                // whose sceneType is not 1, 2 or 3.
                ShowDialogUtils.showCommonDialog(
                    this@BaseConnSettingsActivityUI2,
                    message = if (deviceBean?.isOwner == true && deviceBean?.supportNetworkingComm == 1 &&
                        arrayOf(1, 2, 3).contains(deviceBean?.sceneType).not()
                    ) getString(R.string.device_unbind_tips_2) else null,
                    title = getString(
                        when {
                            // Title priority: a non-owner gets the share-cancel title. A sceneType
                            // of 0 gets the parallel or plain unbind title, depending on masterId.
                            // Anything else, including a null bean, gets the scene message.
                            deviceBean?.isOwner == false -> R.string.device_shared_cancel_tips
                            deviceBean?.sceneType == 0 -> if (!deviceBean!!.masterId.isNullOrEmpty()) R.string.device_parallel_cancel_tips else R.string.device_device_unbind_tips
                            else -> R.string.device_unbind_scene_msg
                        }
                    ),
                    positiveMethod = {
                        deleteDevice()
                    }
                )
            }
            // The tip dialog reuses the grid-plus row's own start text as its title.
            itemGridPlus.tipsIcon.setOnClickListener {
                CommonTipsDialog(
                    this@BaseConnSettingsActivityUI2,
                    itemGridPlus.startText,
                    getString(R.string.grid_enhanced_model_msg),
                    mutableListOf()
                ).show()
            }
        }
    }

    /**
     * Every resume sets the base-settings timer scene. If a device is connected and the timer is
     * idle, the timer starts after a 500 ms delay in a coroutine tied to the lifecycle.
     */
    override fun onResume() {
        super.onResume()
        connMgr.setTimerScene(TimerScene.BASE_SETTINGS)
        if (connMgr.isDeviceConnected && !connMgr.isTimerRunning) {
            lifecycleScope.launch {
                delay(500)
                connMgr.startTimer()
                cancel()
            }
        }
        // The share-member count is fetched again on every resume, so returning from the share
        // screen shows the current number. Only success results update the row.
        deviceBean?.sn?.let {
            viewModel.deviceShareMemberList(it).observe(this@BaseConnSettingsActivityUI2) { result ->
                if (result is ApiResult.Success) {
                    binding.kvvShareMember.value =
                        getString(R.string.device_shared_member_number, "${result.data?.size}")
                }
            }
        }
    }

    /**
     * Taps within 500 ms of the previous one are dropped, and so are taps that the disconnection
     * check intercepts. Ids with no branch here, such as upgrade, LED or factory reset, do nothing
     * in this handler.
     */
    override fun onClick(v: View?) {
        if (CommonUtils.isFastClicked(500)) return
        if (isDisconnectionIntercepted()) return
        when (v?.id) {
            // Stops polling before opening the location web page. The deviceSn query uses the
            // master serial for grid-parallel devices and the bean's own serial otherwise.
            binding.kvvLocation.id -> {
                connMgr.cancelTimer()
                H5Activity.startAct(
                    "${EnvManager.H5_URL}/app/location/dist/index.html?deviceSn=" + if (isGridParallel) {
                        deviceBean?.masterDeviceSn
                    } else {
                        deviceBean?.sn
                    }, this
                )
                addDeviceSettingsClickEvent("location_msg")
            }

            binding.itemManual.id -> {
                // The tag holds the model info's existFlag and stays null until getDeviceModelInfo
                // succeeds, so taps before then are ignored. A tag of 5 opens the encyclopedia
                // screen directly, and other values go through goProductEncyclopediaActivity.
                if (binding.itemManual.tag == null) return
                connMgr.cancelTimer()
                if (binding.itemManual.tag == 5)
                    ProductEncyclopediaActivity.goFromDevice(this, connMgr.deviceModel)
                else
                    goProductEncyclopediaActivity(binding.itemManual.tag as Int, connMgr.deviceModel)
            }

            binding.itemAboutDevice.id -> {
                addDeviceSettingsClickEvent("about_device")
                startActivity(
                    Intent(this, DeviceAboutActivity::class.java)
                        .putExtra("device_bean", deviceBean)
                        .putExtra("isGridParallel", isGridParallel)
                )
            }

            binding.itemNetSetup.id -> {
                addDeviceSettingsClickEvent("wifi_config")
                DeviceBindConfigurationActivity.start(
                    this,
                    connMgr.deviceSn,
                    false,
                    pageScene = DeviceBindConfigurationActivity.PAGE_NETWORK_SETTING
                )
            }

            // Polling is cancelled before leaving for the share screen, and onResume restarts it
            // when the user comes back.
            binding.kvvShareMember.id -> {
                addDeviceSettingsClickEvent("share_device")
                connMgr.cancelTimer()
                startActivity(
                    Intent(this, DeviceShareActivity::class.java)
                        .putExtra("device_bean", deviceBean)
                )
            }

            // The target screen is chosen by device category, and each screen receives the bean.
            // Home power also gets the grid-parallel flag and packAgingStatus, which defaults to
            // -1 when absent. Any unlisted category opens the portable-power screen with the
            // forwarded home data.
            binding.itemAdvancedSettings.id -> {
                addDeviceSettingsClickEvent("advanced_setting")
                val intent = Intent()
                    .putExtra("device_bean", deviceBean)
                when (connMgr.deviceCategory) {
                    DeviceCategory.CHARGER, DeviceCategory.DCDC -> intent.setClass(
                        this,
                        DCDCSettingsAdvActivity::class.java
                    )

                    DeviceCategory.PANEL ->
                        intent.setClass(this, PanelSettingsAdvActivity::class.java)

                    DeviceCategory.HOME_POWER ->
                        intent.setClass(this, DeviceAdvSettingsHomeStorageActivity::class.java)
                            .putExtra("isGridParallel", isGridParallel)
                            .putExtra("packAgingStatus", getIntent().getIntExtra("packAgingStatus", -1))

                    DeviceCategory.MICRO_INV ->
                        intent.setClass(this@BaseConnSettingsActivityUI2, MicroInvAdvSettingsActivity::class.java)

                    DeviceCategory.DC_HUB ->
                        intent.setClass(this@BaseConnSettingsActivityUI2, DeviceDcHubSettingsAdvActivity::class.java)

                    else -> intent.setClass(
                        this,
                        DeviceAdvSettingsPortablePowerActivity::class.java
                    ).putExtra("homeData", getIntent().getParcelableExtra<Parcelable?>("homeData"))
                }
                startActivity(intent)
            }

            binding.itemEco.id -> {
                addDeviceSettingsClickEvent("eco")
                startActivity(Intent(this, DeviceSettingsECOActivity::class.java))
            }

            binding.itemBluetoothPassword.id -> {
                // The new password is stored on connMgr before the write task is queued. The
                // task's last argument is 1 for devices that are not second-generation IoT and 0
                // for those that are.
                val pswSetupDialog = DeviceBluetoothPswSetupDialog(this) {
                    val mutiRegSetTask = ProtocolParse.getMutiRegSetTask(
                        7,
                        ProtocolParse.bluetoothPswSetupData(it),
                        3,
                        if (!connMgr.is2GenerationIoT) 1 else 0
                    )
                    connMgr.btPassword = it
                    addTaskItem(mutiRegSetTask)
                }
                pswSetupDialog.show()
                addDeviceSettingsClickEvent("bluetooth_password")
            }

            binding.kvvConnMode.id -> {
                //连接模式设置
                connModeSelect()
                addDeviceSettingsClickEvent("default_link_mode")
            }

            // Input that does not parse as a double is dropped without a request. The row's value
            // changes only when the user extra-info LiveData emits, and it shows the parsed
            // double's string. Example: entering 1 is sent and shown as 1.0.
            binding.kvvEmissionRate.id -> {
                DeviceViewUtils.showSetupValueDialog(
                    this,
                    getString(R.string.device_emission_rate),
                    "",
                    binding.kvvEmissionRate.value.toString(),
                    "0.959",
                    0, 0,
                    0f, 3, InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                    showResetBtn = true,
                    resetBtnText = getString(R.string.reset),
                    helpTips = getString(R.string.content_emission_reduction_tips)
                ) { _, rate ->
                    rate.toDoubleOrNull()?.let { rateValue ->
                        val userVM: UserViewModel by viewModel()
                        userVM.liveDataUserExtraInfo.observe(this@BaseConnSettingsActivityUI2) {
                            binding.kvvEmissionRate.value = rateValue.toString()
                        }
                        userVM.setEmissionRate(rateValue.toString())
                    }
                }
                addDeviceSettingsClickEvent("carbon_emission_factor")
            }

        }
    }

    /**
     * Skipped entirely when not logged in, so the manual row keeps its layout visibility and a
     * null tag.
     */
    private fun getDeviceModelInfo() {
        if (!BluettiUtils.isLogin(this)) return
        viewModel.getDeviceModelInfoV2(connMgr.deviceModel).observe(this) {
            if (it is ApiResult.Success) {
                val data = it.data
                // With a login, the manual row is visible only when existFlag is 0.
                binding.itemManual.isVisible =
                    data?.existFlag == 0 || !BluettiUtils.isLogin(this@BaseConnSettingsActivityUI2)
                binding.itemManual.tag = data?.existFlag
                // If the manual row becomes visible inside a hidden first container, the container
                // is shown with zero padding. This happens after itemsContainerLayoutVisible has
                // already run.
                if (binding.itemManual.isVisible && binding.containerItemsPart1.isGone) {
                    binding.containerItemsPart1.isVisible = true
                    binding.containerItemsPart1.setPadding(0, 0, 0, 0)
                }
                // The model image replaces the default image only when there is no bean, because
                // the bean path loads its own image.
                if (deviceBean == null && !data?.imgUrl.isNullOrEmpty())
                    binding.ivDevice.bluettiLoadUrl(data?.imgUrl)
            }
        }
    }

    /**
     * Chooses the unbind call from the bean. A non-null, nonzero sceneType uses the scene unbind
     * with masterId. A sceneType of 0 with a non-empty masterId uses the parallel unbind.
     * Everything else, including a null sceneType, uses the base unbind. clearFlag only reaches
     * the base unbind.
     */
    internal fun deleteDevice(clearFlag: Boolean = false) {
        if (deviceBean?.sceneType != null && deviceBean?.sceneType != 0) {
            viewModel.sceneUnbind(deviceBean?.masterId.toString()).observe(this) {
                onDeviceUnbindSuccess(it)
            }
        } else if (!deviceBean?.masterId.isNullOrEmpty() && deviceBean?.sceneType == 0) {
            val groupModel: DeviceGroupModel by viewModel()
            deviceBean?.masterId?.let {
                groupModel.parallelUnbind(it).observe(this) { result ->
                    onDeviceUnbindSuccess(result)
                }
            }
        } else
            viewModel.deviceBaseUnBind(
                deviceBean?.id,
                deviceBean?.boardSn,
                clearFlag
            ).observe(this) {
                onDeviceUnbindSuccess(it)
            }
    }

    /**
     * On success, marks the device unbound in the reminder manager, tells lists to refresh,
     * returns to the device list with CLEAR_TOP, and finishes. Errors show their message. Other
     * result types, such as loading, are ignored.
     */
    private fun onDeviceUnbindSuccess(result: ApiResult<*>) {
        if (result is ApiResult.Success<*>) {
            result.data
            // 更新提醒管理中设备状态为解绑
            deviceBean?.sn?.let { sn ->
                reminderManager.updateDeviceStatus(sn, 0)
            }
            LiveEventBus.get<Any>("device_update_list").post("device_update_list")
            startActivity(
                Intent(this, DeviceListActivityV2::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            finish()
        } else if (result is ApiResult.Error) {
            XToastUtils.show(this, result.exception.msg.toString())
        }
    }

    /**
     * Changes the bean before the request and puts the old value back on error, so the bean always
     * matches what the server accepted. The switch follows the bean only on success.
     */
    internal fun setDeviceHomeDisplay(display: Boolean) {
        deviceBean?.let {
            val oldDisplay = it.homeDisplay
            it.homeDisplay = display
            viewModel.deviceBaseUpdate(it).observe(this@BaseConnSettingsActivityUI2) {
                if (it is ApiResult.Success) {
                    it.data
                    XToastUtils.showSuccess(this, getString(R.string.set_success))
                    binding.itemShowInHome.isSelected = deviceBean?.homeDisplay ?: false
                    LiveEventBus.get<Any>("device_update_list").post("device_update_list")
                } else if (it is ApiResult.Error) {
                    deviceBean?.homeDisplay = oldDisplay
                    XToastUtils.show(this, it.exception.msg.toString())
                }
            }
        }
    }

    /**
     * The bean's name is changed before the request is sent.
     */
    private fun showUpdateNamePopup() {
        DeviceUpdateNameDialog(
            this,
            deviceBean?.name ?: "",
            onCompleteCall = { name ->
                deviceBean?.let { deviceBean ->
                    deviceBean.name = name
                    // A scene device sends only the scene rename. Other devices send the parallel
                    // rename when they have a masterId and the base update otherwise.
                    if (deviceBean.sceneType == 1 || deviceBean.sceneType == 2) {
                        // A scene device is renamed by its masterId, or by an empty string when
                        // masterId is null.
                        viewModel.sceneUpdateName(deviceBean.masterId ?: "", name)
                            .observe(this) { result ->
                                if (result is ApiResult.Success) {
                                    deviceNameUpdateSuccess()
                                } else if (result is ApiResult.Error) {
                                    XToastUtils.show(this, result.exception.msg.toString())
                                }
                            }
                    } else if (!deviceBean.masterId.isNullOrEmpty()) {
                        // 并机
                        val groupModel: DeviceGroupModel by viewModel()
                        groupModel
                            .parallelReName(deviceBean.masterId, name)
                            .observe(this) { result ->
                                if (result is ApiResult.Success) {
                                    deviceNameUpdateSuccess()
                                } else if (result is ApiResult.Error) {
                                    XToastUtils.show(this, result.exception.msg.toString())
                                }
                            }
                    } else {
                        viewModel.deviceBaseUpdate(deviceBean)
                            .observe(this) { result ->
                                if (result is ApiResult.Success) {
                                    deviceNameUpdateSuccess()
                                } else if (result is ApiResult.Error) {
                                    XToastUtils.show(this, result.exception.msg.toString())
                                }
                            }
                    }
                }
            }).showAtBottom()
    }

    /**
     * Returns the renamed bean to the caller with result code 803 and asks device lists to
     * refresh.
     */
    internal fun deviceNameUpdateSuccess() {
        XToastUtils.showSuccess(this, getString(R.string.set_success))
        setResult(803, Intent().putExtra("device_bean", deviceBean))
        if (deviceBean != null) {
            binding.tvDeviceName.text = deviceBean?.name
        }
        LiveEventBus.get<Any>("device_update_list").post("device_update_list")
    }

    /**
     * Option 0 is Wi-Fi and option 1 is Bluetooth. Each is preselected only if a bean exists with
     * the matching mode.
     */
    private fun connModeSelect() {
        BottomSelectPopup(
            this,
            getString(R.string.device_default_conn_mode),
            options = mutableListOf<SelectTextBean>().apply {
                add(
                    SelectTextBean(
                        isSelected = deviceBean != null && deviceBean!!.connMode == ConnMode.REMOTE.value,
                        showName = getString(R.string.device_conn_wifi)
                    )
                )
                add(
                    SelectTextBean(
                        isSelected = deviceBean != null && deviceBean!!.connMode == ConnMode.BLUETOOTH.value,
                        showName = getString(R.string.device_conn_bluetooth)
                    )
                )
            }
        ) {
            // Index 1 maps to Bluetooth and any other index to remote. Picking the mode already
            // set returns without a request.
            val newMode = when (it) {
                1 -> ConnMode.BLUETOOTH
                else -> ConnMode.REMOTE
            }.value
            if (deviceBean?.connMode == newMode) {
                return@BottomSelectPopup
            }
            // The bean is changed before the request. On error it gets the previous mode back,
            // matching the displayed value.
            val oldMode = deviceBean?.connMode
            deviceBean?.let {
                it.connMode = newMode
            }
            deviceBean?.let {
                viewModel.deviceBaseUpdate(it).observe(this) { result ->
                    if (result is ApiResult.Success) {
                        binding.kvvConnMode.value = getString(
                            if (newMode == ConnMode.BLUETOOTH.value) R.string.device_conn_bluetooth
                            else R.string.device_conn_wifi
                        )
                        XToastUtils.showSuccess(this, getString(R.string.set_success))
                    } else if (result is ApiResult.Error) {
                        // Restores the old mode only if the bean still holds the mode this request
                        // set, so a later successful change is not overwritten.
                        if (it.connMode == newMode) oldMode?.let { mode -> it.connMode = mode }
                        XToastUtils.show(this, result.exception.msg.toString())
                    }
                }
            }
        }.show()
    }

    /**
     * Callable from subclasses. The chosen LED value is queued as a write to the given register
     * address, and the dialog's options depend on the protocol version and LED color support.
     */
    fun showLedDialog(value: Int, regAddr: Int) {
        addDeviceSettingsClickEvent("led")
        DeviceViewUtils.showLedDialog(
            this,
            value,
            connMgr.protocolVer,
            deviceFunc.ledColor
        ) {
            addTaskItem(connMgr.getSetTask(regAddr, it),true)
        }
    }

    /**
     * Callable from subclasses. The chosen sleep time is queued as a write to the register address
     * the caller passes.
     */
    fun showRestScreenTimeDialog(currValue: Int, regAddr: Int) {
        addDeviceSettingsClickEvent("auto_sleep")
        DeviceViewUtils.showRestScreenTimeDialog(this, currValue) {
            addTaskItem(connMgr.getSetTask(regAddr, it),true)
        }
    }

    /**
     * Maps a wiki module code to a destination screen and logs a matching click event. A code that
     * matches none of the four modules does nothing.
     */
    private fun goProductEncyclopediaActivity(code: Int, model: String) {
        when (code) {
            WikiModule.PRODUCT_MANUAL.code -> {
                startActivity(
                    Intent(
                        this@BaseConnSettingsActivityUI2,
                        DeviceProductManualActivity::class.java
                    ).putExtra("model", model)
                )
                addDeviceSettingsClickEvent2("app_guidelines")
            }

            // Troubleshooting and common problems both open the same category screen, with 3 and 4
            // passed respectively.
            WikiModule.SCAN_TROUBLE.code -> {
                WikiModelCategoryActivity.start(
                    this@BaseConnSettingsActivityUI2,
                    3, model
                )
                addDeviceSettingsClickEvent2("ts")
            }

            WikiModule.COMMON_PROBLEM.code -> {
                WikiModelCategoryActivity.start(
                    this@BaseConnSettingsActivityUI2,
                    4, model
                )
                addDeviceSettingsClickEvent2("faq")
            }

            WikiModule.HOW_TO_USE.code -> {
                startActivity(
                    Intent(
                        this@BaseConnSettingsActivityUI2,
                        UserVideoGuideActivity::class.java
                    ).apply {
                        putExtra("model", model)
                    })
                addDeviceSettingsClickEvent2("howtouse")
            }
        }
    }


}
