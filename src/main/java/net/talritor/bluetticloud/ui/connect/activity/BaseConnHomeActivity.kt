/*
 * Abstract base screen for one connected device, reached over Bluetooth or remotely through MQTT
 * as chosen by connMgr.connMode. initView builds the layout, wires the switch dialogs and click
 * handlers, and listens to network or Bluetooth state to reconnect. initData then subscribes to
 * connection-status, unbind and signal-strength events, and hands over to the subclass's
 * eventBusSubscribe at the end. setConnectionStatus is the one place that swaps the status icon,
 * resets views on disconnect and starts or cancels connMgr's timer. initViewByDeviceFunc decides
 * which controls, energy views and statistic tiles appear, based on connMgr.deviceFunc, the model
 * and the viewer's data permissions. While the isInit flag stays true, reconnects and resume work
 * are held back, and getDeviceLastAliveMQTTData applies the server's last snapshot.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.AgreementType
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.data.api.AgreementUrl
import net.talritor.bluetticloud.databinding.DeviceConnHomeActivityBinding
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.ConnStatus
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.DeviceSetSteps
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.bean.DeviceFunction
import net.talritor.bluetticloud.ui.connectv2.view.DeviceEnergyViewATS
import net.talritor.bluetticloud.ui.connectv2.view.DeviceEnergyViewRV
import net.talritor.bluetticloud.ui.connectv2.view.DeviceRooftopPVEnergyView
import net.talritor.bluetticloud.ui.device.activity.DeviceBindConfigurationActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceDataStatisticsBaseActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceSavingsAmountActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceStatisticsEnergyPowerActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceStatisticsSavingsActivity
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceTimeZoneConfirmDialog
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.utils.BleLiveData
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.CommonAlertDialog
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.bluetticloud.widget.dialog.CommonDisclaimerPopup
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.listener.OnMultiClickListener
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesLeft
import net.talritor.lib_ble.bean.BleTaskItem
import net.talritor.lib_common_ui.textview.OnSpanClickCallback
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnalyticsUtils

/**
 * Equal to one of the two result codes that actResult accepts as a device update.
 */
const val CODE_DEVICE_UPDATE = 100

/**
 * Also serves as the shared View.OnClickListener for the title bar buttons and the statistic
 * tiles; ids that onClick does not match fall through without effect.
 */
abstract class BaseConnHomeActivity : DeviceUpgradeBaseActivity(), View.OnClickListener {

    /**
     * Null when the screen opens without a "device_bean" extra. That case counts toward visitor
     * mode in initViewByDeviceFunc and toward the "bluetooth" analytics mode. actResult may later
     * replace it with a bean returned from a child screen.
     */
    protected var deviceBean: DeviceBean? = null

    protected val commonViewModel: CommonViewModel by viewModel()
    protected val deviceViewModel: DeviceBaseModel by viewModel()
    protected val userVM: UserViewModel by viewModel()

    /**
     * Assigned at the start of initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DeviceConnHomeActivityBinding

    /**
     * Each is set only when initViewByDeviceFunc inflates the matching ViewStub. The model and
     * category chain there picks at most one of the three, so the other two stay null.
     */
    protected var energyViewCombox: DeviceRooftopPVEnergyView? = null
    protected var energyViewATS: DeviceEnergyViewATS? = null
    protected var energyViewRV: DeviceEnergyViewRV? = null

    /**
     * These three flags are computed in initViewByDeviceFunc and passed unchanged to the
     * energy/power statistics page.
     */
    var showEnergyView = false
    var showPowerView = false
    var showSocView = false

    protected var upgradeCheckFlag = false

    /**
     * While true, network and Bluetooth state changes do not trigger reconnects, onResume skips
     * everything after resetting the timer scene, and the last-alive server snapshot is applied.
     * No code in this class sets it to false.
     */
    protected var isInit = true
    /**
     * Reads through to connMgr on every access, so the reassignment made in
     * getDeviceLastAliveMQTTData is visible at once.
     */
    protected val deviceFunc: DeviceFunction get() = connMgr.deviceFunc

    /**
     * Read lazily from the launching intent; only finish uses it, to echo the same action back to
     * the caller.
     */
    private val actionIntent by lazy { intent.getStringExtra("action") }

    override fun initView() {
        super.initView()
        binding = DeviceConnHomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)


        /*设置按钮*/
        binding.titleBar.tvRight.setCompoundDrawablesLeft(
            getThemeAttr(R.attr.tool_bar_ic_settings).resourceId
        )
        binding.titleBar.tvRight.setOnClickListener(this)

        /*告警按钮*/
        binding.titleBar.showRightIcon(false)
        // The alarm icon starts hidden; updateFaultIconStatus later decides whether it shows and
        // which variant it uses.
        binding.titleBar.rightView.setOnClickListener(this)

        /*DC控制*/
        binding.stvCtrlDc.endImageView.setOnClickListener {
            // An intercepted tap or a read-only app session returns here, before any confirmation
            // dialog appears.
            if (isIntercepted()) return@setOnClickListener
            if (isAppReadOnly()) return@setOnClickListener
            // 控制开关
            val controlsMode = if (binding.stvCtrlDc.isSelected) 0 else 1
            ShowDialogUtils.showCommonDialog(
                this,
                if (controlsMode == 1) getString(R.string.device_switch_on_tips_DC)
                else getString(R.string.device_switch_off_tips_DC),
                isHtml = false, title = getString(R.string.common_reminder),
                okCallback = dcSwitchCallback(controlsMode)
            )
        }
        /*AC控制*/
        binding.stvCtrlAc.endImageView.setOnClickListener {
            if (isIntercepted()) return@setOnClickListener
            // 控制开关
            val controlsMode = if (binding.stvCtrlAc.isSelected) 0 else 1
            // Switching AC on is refused with an information-only dialog when the device needs the
            // EV check and the advanced settings report EV charging enabled. Switching off is
            // never blocked here.
            if (controlsMode == 1 && connMgr.deviceFunc.acOnCheckEVStatus && connMgr.deviceDataV2.advSettings?.evEnable == 1) {
                ShowDialogUtils.showCommonDialog(
                    this,
                    getString(R.string.device_charging_pile_enable_tips2),
                    isHtml = false, title = getString(R.string.common_reminder),
                    positiveBtnText = getString(R.string.common_got_it),
                    okCallback = {}
                )
                return@setOnClickListener
            }
            ShowDialogUtils.showCommonDialog(
                this,
                if (controlsMode == 1) getString(R.string.device_switch_on_tips_AC)
                else getString(R.string.device_switch_off_tips_AC),
                isHtml = false, title = getString(R.string.common_reminder),
                okCallback = acSwitchCallback(controlsMode)
            )
        }
        /*数据互助*/
        binding.kvvSaveData.setOnClickListener(this)
        /*储能收益*/
        binding.kvvSavingsStats.setOnClickListener(this)
        /*能耗数据*/
        binding.stvPowerConsumption.setOnClickListener(this)
        /*CO2*/
        binding.viewCo2Reduction.setOnClickListener(this)
        /*举升模式*/
        binding.ivPowerLiftingMode.setOnClickListener(this)
        /*充电模式*/
        binding.ivChargingMode.setOnClickListener(this)
        /*并机状态*/
        binding.ivParallelStatus.setOnClickListener(this)

        // 设备连接状态
        deviceBean = intent.getParcelableExtra<DeviceBean>("device_bean")
        // The title and the sub-device view are filled only when a bean came with the intent.
        deviceBean?.let {
            loadDeviceIntentValue()
        }

        // 能量流动
        binding.energyViewPortable.setDefaultStatus()
        binding.energyViewHomeStorage.setDefaultStatus()

        // 默认已断开连接
        setConnectionStatus(connected = false, isInit = true)

        // 点击连接状态重新连接
        binding.ivConnectStatus.setOnClickListener(object : OnMultiClickListener() {
            override fun onViewClick(v: View) {
                // A tap does nothing while connected. When disconnected, reconnectDevice acts only
                // in remote mode, so in Bluetooth mode the tap has no effect.
                if (!connMgr.isDeviceConnected) {
                    reconnectDevice()
                }
            }
        })
        // 远程连接类型，监听网络连接
        if (connMgr.connMode == ConnMode.REMOTE) {
            // The value 1 from the network-state channel triggers a reconnect, but only after
            // initial loading and only while AppManager still tracks an instance of this activity
            // class.
            LiveEventBus.get("NETWORK_STATE", Int::class.java)
                .observe(this@BaseConnHomeActivity) {
                    if (it == 1) {
                        if (!isInit && AppManager.getInstance().isActivityExist(this.javaClass)) {
                            reconnectDevice()
                        }
                    }
                }
        }
        if (connMgr.connMode == ConnMode.BLUETOOTH) {
            // Of the Bluetooth state values, 12 reconnects after initial loading, 13 cancels the
            // command countdown, and 10 marks the device offline with a toast, but only if
            // isBluetoothEnabled reports false.
            BleLiveData.getInstance(this).observe(this) {
                when (it) {
                    12 -> {
                        if (!isInit) {
                            reconnectDevice()
                        }
                    }
                    13 -> countDownTimer.cancel()
                    10 -> {
                        if (!isBluetoothEnabled) {
                            setConnectionStatus(false)
                            XToastUtils.show(this@BaseConnHomeActivity, getString(R.string.turn_off_bluetooth))
                        }
                    }
                }
            }
        }
    }

    /**
     * Tags and re-themes the status icon for the current mode and informs both energy views.
     * Unless isInit is set, it then resets views and stops connMgr's timer on disconnect, or
     * starts the timer on connect, and mirrors the state onto itemDevice.
     */
    fun setConnectionStatus(connected: Boolean, isInit: Boolean = false) {
        if (connected && !deviceFunc.cloudMode) {
            if (!connMgr.btName.isNullOrEmpty() && !isDestroyed) {
                // The timestamp is taken at connect time, not when the delayed upload runs.
                val currStamp = System.currentTimeMillis() / 1000
                // The block waits at least 60 s and then runs only while the screen is resumed,
                // because launchWhenResumed suspends it otherwise. Each connected call schedules
                // its own upload, and cancel() ends only this launched job.
                lifecycleScope.launchWhenResumed {
                    delay(60000)
                    deviceViewModel.updateLocation(connMgr.btName.toString(), currStamp)
                        .observe(this@BaseConnHomeActivity) { }
                    cancel()
                }
            }
        }
        binding.ivConnectStatus.tag =
            if (connected) DeviceState.Online else DeviceState.Offline
        // Modes other than Bluetooth and remote leave the icon image unchanged; only the tag
        // reflects the state.
        when (connMgr.connMode) {
            ConnMode.BLUETOOTH -> binding.ivConnectStatus.setImageResource(
                getThemeAttr(
                    if (connected) {
                        R.attr.device_ic_conn_bluetooth_online
                    } else {
                        R.attr.device_ic_conn_bluetooth_offline
                    }
                ).resourceId
            )
            ConnMode.REMOTE -> {
                binding.ivConnectStatus.setImageResource(
                    getThemeAttr(
                        if (connected) {
                            R.attr.device_ic_conn_cloud_online
                        } else {
                            R.attr.device_ic_conn_cloud_offline
                        }
                    ).resourceId
                )
            }
            else -> {}
        }

        binding.energyViewHomeStorage.setConnectionStatus(connected)
        binding.energyViewPortable.setConnectionStatus(connected)
        // Initial calls stop here, so no view reset or timer change happens during setup.
        if (isInit) return
        if (!connected) {// 断开连接
            resetView()
            if (connMgr.isTimerRunning()) {
                connMgr.cancelTimer()
            }
        }
        // Starts the timer only when it is not already running, so repeated connect events leave a
        // running timer alone.
        if (connected && !connMgr.isTimerRunning()) {
            connMgr.startTimer()
        }
        binding.itemDevice.isSelected = connected
    }

    /**
     * When fault history is supported, the icon is always shown and only its variant depends on
     * hasAlarmFault. Otherwise the icon appears only while a fault exists, and then always uses
     * the _new variant.
     */
    fun updateFaultIconStatus(hasAlarmFault: Boolean) {
        if (deviceFunc.faultHistory) {
            binding.titleBar.showRightIcon(true)
            binding.titleBar.rightIcon = getThemeAttr(
                if (hasAlarmFault) R.attr.device_ic_fault_toolbar_new
                else R.attr.device_ic_fault_toolbar
            ).resourceId
        } else {
            binding.titleBar.showRightIcon(hasAlarmFault)
            if (binding.titleBar.rightView.isVisible) {
                binding.titleBar.rightIcon =
                    getThemeAttr(R.attr.device_ic_fault_toolbar_new).resourceId
            }
        }
    }

    fun updatePVGeneration(pvGeneration: Float) {
        binding.viewCo2Reduction.updateView(pvGeneration)
    }

    /**
     * The title falls back to the serial number when the name is null or empty. The sub-device
     * view is refreshed only in the BALCONY_PV_2 system scene.
     */
    private fun loadDeviceIntentValue() {
        deviceBean?.let {
            binding.titleBar.title =
                if (it.name.isNullOrEmpty()) it.sn else it.name

            if (connMgr.sysScene == DeviceSysScene.BALCONY_PV_2) {
                binding.viewSubDevice.update(it)
            }
        }
    }

    override fun initData() {
        super.initData()
        // The model lookup thread starts when there is no bean, or when the bean's sceneType is
        // not 0 and it has no masterId. For example, a null bean starts it, sceneType 1 with a
        // null masterId starts it, and sceneType 0 never does.
        if (deviceBean == null || deviceBean?.sceneType != 0) {
            val masterId = deviceBean?.masterId
            if (deviceBean == null || masterId == null || masterId.isEmpty()) {
                object : Thread() {
                    override fun run() {
                        getDeviceModelInfo()
                    }
                }.start()
            }
        }
        // Remote sessions start the timer later, once the device topic subscription succeeds.
        if (connMgr.isBluetoothConnected) connMgr.startTimer()

        LiveEventBus.get("CONNECTION_STATUS", ConnStatus::class.java)
            .observe(this@BaseConnHomeActivity) {
                // Status events are ignored entirely while DeviceBindConfigurationActivity is on
                // top, so pairing does not change this screen's state.
                if (AppManager.getInstance()
                        .currentActivityClass() == DeviceBindConfigurationActivity::class.java
                ) {
                    return@observe
                }

                when (it) {
                    //连接成功
                    ConnStatus.CONNECTED_SUCCESS -> {
                        // In remote mode a raw connection is not enough: the screen subscribes to
                        // the device topic and shows online only after that subscription succeeds.
                        if (connMgr.connMode == ConnMode.REMOTE) {
                            mqttSubscribe(deviceBean)
                        } else {
                            setConnectionStatus(true)
                        }
                    }
                    //设备订阅成功
                    ConnStatus.MQTT_DEVICE_SUBSCRIBE_SUCCESS -> {
                        // Ignored unless this activity is the current one; when accepted, it sets
                        // the screen online and starts the timer.
                        if (!currActivityIsThis) return@observe
                        setConnectionStatus(true)
                        connMgr.startTimer()
                    }
                    //设备断开连接
                    ConnStatus.MQTT_DISCONNECTED -> {
                        if (connMgr.connMode == ConnMode.REMOTE) {
                            setConnectionStatus(false)
                        }
                    }
                    //设备丢失
                    ConnStatus.MQTT_DEVICE_LOST -> {
                        // A lost device is shown offline first, and then its topic is subscribed
                        // again.
                        if (connMgr.connMode == ConnMode.REMOTE) {
                            setConnectionStatus(false)
                            mqttSubscribe(deviceBean)
                        }
                    }
                    //蓝牙模式断开
                    ConnStatus.BLE_DISCONNECTED -> {
                        if (connMgr.connMode == ConnMode.BLUETOOTH) {
                            setConnectionStatus(false)
                        }
                    }
                    else -> {}
                }

            }

        LiveEventBus.get("DEVICE_USER_UNBIND", String::class.java)
            .observe(this@BaseConnHomeActivity) {
                // The payload is matched by substring against sn and subSn, and a missing value
                // becomes the text "null" in that check. On a match, a toast goes to whichever
                // activity is current, and this screen backs out after 1000 ms.
                if (!it.contains(
                        deviceBean?.sn.toString()
                    ) && !it.contains(deviceBean?.subSn.toString())
                ) {
                    return@observe
                }
                XToastUtils.show(
                    AppManager.getInstance().currentActivity ?: this@BaseConnHomeActivity,
                    getString(R.string.device_shared_had_remove_tips)
                )
                ktxRunOnUiDelay(this@BaseConnHomeActivity, 1000) {
                    onBackPressed()
                }
            }

        // Bluetooth sessions show the signal icon at once with type 2. Remote sessions use type 1,
        // reveal the icon on the first MQTT RSSI value, and also request the device's last
        // reported data.
        if (connMgr.connMode == ConnMode.BLUETOOTH) {
            binding.ivRssi.setRssiType(2)
            binding.ivRssi.visibility = View.VISIBLE
            LiveEventBus.get("BLUETOOTH_RSSI", Int::class.java).observe(
                this
            ) { t: Int ->
                binding.ivRssi.setRssiValue(
                    t)
            }
        } else {
            binding.ivRssi.setRssiType(1)
            LiveEventBus.get("MQTT_RSSI", Int::class.java).observe(
                this
            ) { rssi: Int ->
                binding.ivRssi.visibility = View.VISIBLE
                binding.ivRssi.setRssiValue(rssi)
            }
            getDeviceLastAliveMQTTData()
        }

        // The subclass hook runs after all base subscriptions are registered.
        eventBusSubscribe()

    }

    /**
     * Subclasses register their own event listeners here; initData calls it once, as its last
     * step.
     */
    abstract fun eventBusSubscribe()

    /**
     * Can run more than once, because getDeviceLastAliveMQTTData calls it again. Each ViewStub is
     * therefore inflated only while it still has a parent: inflate detaches the stub, and a second
     * inflate would throw.
     */
    fun initViewByDeviceFunc(){
        // 设置相关
        val isVisitor = ((deviceBean == null) && connMgr.guestMode == 1) && !isInternalTester()
        binding.clMainView.visibility = View.VISIBLE
        binding.itemDevice.setShowPowerIcon(
            deviceFunc.systemPowerOff &&
                    connMgr.getDeviceModel() != DeviceModel.PLP025.realName && !isVisitor
        )
        binding.stvCtrlDc.isVisible =
            deviceFunc.dcOutput && !arrayOf(
                DeviceModel.AC380.realName,
                DeviceModel.AC_HUB.realName
            ).contains(connMgr.getDeviceModel()) && !isVisitor
        if (deviceFunc.dcUSBCtrl) {
            binding.stvCtrlDc.startText = getString(R.string.DC_USB)
            binding.energyViewPortable.binding.titleDc.text = getString(R.string.DC_USB)
        }
        binding.stvCtrlAc.isVisible =
            deviceFunc.acOutput && (deviceFunc.deviceCategory == DeviceCategory.PORTABLE_POWER) && !isVisitor
        // The control row collapses when none of its children remain visible.
        binding.clCtrl.isVisible = binding.clCtrl.children.any { it.isVisible }

        // 能量显示相关
        if (connMgr.getDeviceModel() == DeviceModel.PLP025.realName) {
            if (binding.vsEnergyViewRv.parent != null) {
                energyViewRV = binding.vsEnergyViewRv.inflate() as DeviceEnergyViewRV
            }
        } else if (connMgr.getIotModel() == DeviceModel.AT1.realName) {
            if (binding.vsEnergyViewAts.parent != null) {
                energyViewATS = binding.vsEnergyViewAts.inflate() as DeviceEnergyViewATS
            }
        } else if (deviceFunc.deviceCategory == DeviceCategory.COMBOX) {
            if (binding.vsEnergyViewCombox.parent != null) {
                energyViewCombox = binding.vsEnergyViewCombox.inflate() as DeviceRooftopPVEnergyView
            }
        } else if (deviceFunc.deviceCategory == DeviceCategory.HOME_POWER) {
            binding.energyViewHomeStorage.visibility = View.VISIBLE
        } else if (deviceFunc.deviceCategory == DeviceCategory.PORTABLE_POWER && deviceFunc.dcOutput) {
            binding.energyViewPortable.visibility = View.VISIBLE
        } else if (deviceFunc.deviceCategory == DeviceCategory.MICRO_INV) {
            binding.energyViewMicroInv.visibility = View.VISIBLE
            // State of charge is shown only for the D100S and D100P models.
            binding.energyViewMicroInv.isShowSoC(
                arrayOf(
                    "D100S",
                    "D100P"
                ).any { it == connMgr.getDeviceModel() }
            )
        }

        // 统计类
        binding.kvvInvStatus.isVisible = connMgr.deviceCategory == DeviceCategory.HOME_POWER
        // The self-sufficiency rate needs a home power device with protocol version 2005 or
        // higher.
        binding.kvvSelfSufficiencyRate.isVisible =
            connMgr.deviceCategory == DeviceCategory.HOME_POWER && connMgr.protocolVer >= 2005

        // Statistics are allowed when energy data is authorised for the bean, when the user owns
        // the device, or when the session is remote or installer management. With no bean, only
        // the two management scenes qualify.
        val visitingEnergyStatisticsPermission =
            deviceBean?.energyDataAuth == true || (deviceBean?.isOwner ?: false
                    || connMgr.connScene == DeviceConnScene.REMOTE_MNG
                    || connMgr.connScene == DeviceConnScene.INSTALLER_MNG)
        // Data sharing appears only for portable devices with carbon-emission support, outside
        // cloud mode, and only for owners or the two management scenes.
        val showDataHelp =
            connMgr.deviceCategory == DeviceCategory.PORTABLE_POWER
                    && deviceFunc.carbonEmission
                    && !deviceFunc.cloudMode
                    && (deviceBean?.isOwner ?: false || connMgr.connScene == DeviceConnScene.REMOTE_MNG || connMgr.connScene == DeviceConnScene.INSTALLER_MNG)
        // 数据互助可见性控制
        binding.kvvSaveData.isVisible = showDataHelp
        //储能收益可见性控制
        binding.kvvSavingsStats.isVisible =
            arrayOf(
                DeviceCategory.PORTABLE_POWER,
                DeviceCategory.HOME_POWER,
                DeviceCategory.MICRO_INV,
                DeviceCategory.COMBOX
            ).contains(
                connMgr.deviceCategory
            )
                    && deviceFunc.cloudMode
                    && connMgr.getDeviceModel() != DeviceModel.PLP025.realName
                    && visitingEnergyStatisticsPermission
        // 能量分析
        showPowerView = deviceFunc.cloudMode && visitingEnergyStatisticsPermission
        // 能耗统计
        showEnergyView = deviceFunc.cloudMode && visitingEnergyStatisticsPermission
        // SOC统计
        showSocView = (deviceFunc.deviceCategory == DeviceCategory.HOME_POWER ||
                (
                        (deviceFunc.deviceCategory == DeviceCategory.PORTABLE_POWER) &&
                                deviceFunc.cloudMode) ||
                deviceFunc.hasSocStats
                ) && visitingEnergyStatisticsPermission
        // The power consumption tile follows showEnergyView; showPowerView and showSocView only
        // travel on to the statistics page.
        binding.stvPowerConsumption.visibility =
            if (showEnergyView) View.VISIBLE else View.GONE
        // 统计可见性控制
        binding.llStatics.isVisible = binding.llStatics.children.any { it.isVisible }
        // 统计布局 padding 控制
        val staticsVisibleCount = binding.llStatics.children.count { it.isVisible }
        // Vertical padding applies only when two or more tiles are visible. For example, two
        // visible tiles get common_padding_secondary at top and bottom, while a single tile gets
        // 0.
        val padding = if (staticsVisibleCount > 1) {
            resources.getDimension(R.dimen.common_padding_secondary).toInt()
        } else {
            0
        }
        binding.llStatics.setPadding(
            binding.llStatics.paddingStart,
            padding, binding.llStatics.paddingEnd, padding
        )
        //CO2可见性控制
        val showCO2 = if (deviceFunc.carbonEmission) {
            connMgr.let {
                (deviceBean?.let { bean ->
                    if ((it.deviceCategory == DeviceCategory.PORTABLE_POWER && !deviceFunc.pvProductionFromServer) || bean.energyDataAuth == true)
                        true // 便携式，页面太阳能充电为null，使用本地数据计算。
                    else bean.isOwner && BluettiUtils.getUserInfo().additions?.enableEnergyDataReport?.key != false
                } ?: false) || it.connScene == DeviceConnScene.INSTALLER_MNG || it.connScene == DeviceConnScene.REMOTE_MNG
            }
        } else {
            false
        }
        binding.viewCo2Reduction.isVisible = showCO2
    }

    /**
     * Only the CO2 view and two mode icons are handled; the CO2 tap also logs the analysis_co2
     * settings event.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.viewCo2Reduction.id -> {
                binding.viewCo2Reduction.showDetailsDialog(
                    this,
                    connMgr.deviceFunc.pvProductionFromServer
                )
                addDeviceSettingsClickEvent("analysis_co2")
            }
            binding.ivPowerLiftingMode.id -> XToastUtils.show(
                this,
                getString(R.string.device_power_lifting_mode)
            )
            binding.ivParallelStatus.id -> XToastUtils.show(
                this,
                getString(R.string.device_parallel)
            )

        }
    }

    /**
     * 获取设备最后上报的数据
     */
    fun getDeviceLastAliveMQTTData() {
        // Runs only when a serial number exists, and applies a successful non-null result only
        // while isInit is true. The model sets deviceFunc and the view setup before data is drawn,
        // because the energy view choice depends on it. A missing model stops the update before
        // the loading dialog is closed.
        deviceBean?.sn?.let {
            deviceViewModel.getDeviceLastAliveData(it).observe(this@BaseConnHomeActivity) { result ->
                if (result is ApiResult.Success) {
                    val data = result.data
                    if (data != null && isInit) {
                        val model = deviceBean?.model ?: return@observe
                        connMgr.deviceFunc = DeviceConnUtil.getDeviceFunc(model)
                        connMgr.setDeviceModel(model)
                        initViewByDeviceFunc()
                        loadingDialog.close()
                        if (deviceFunc.deviceCategory == DeviceCategory.HOME_POWER) {
                            binding.energyViewHomeStorage.updateViewForServerRequest(
                                deviceBean?.model ?: return@observe,
                                data
                            )
                        } else {
                            binding.energyViewPortable.updateViewForServerRequest(data)
                        }
                        // The switch states come straight from the snapshot: 1 means on, and any
                        // other value means off.
                        binding.stvCtrlAc.isSelected = data.acSwitch == 1
                        binding.stvCtrlDc.isSelected = data.dcSwitch == 1
                    }
                }
            }
        }
    }

    fun getDeviceEnergyData() {
        // The master serial falls back to the bean's own serial, and the call is skipped when both
        // are missing. Sub-device serials are sent only for grid-parallel setups.
        val masterDeviceSn = deviceBean?.masterDeviceSn ?: deviceBean?.sn ?: return
        val subDeviceSnList = if (isGridParallel()) {
            deviceBean?.devices?.map { it.sn }
        } else null
        // 设备历史能耗
        deviceViewModel.getDevicePVEnergyDetail(
            masterDeviceSn,
            subDeviceSnList,
            connMgr.connScene == DeviceConnScene.REMOTE_MNG || isInternalTester(),
            isInstaller = connMgr.connScene == DeviceConnScene.INSTALLER_MNG
        )
            .observe(this) {
                // Only home power and micro-inverter devices show this total; a missing total is
                // drawn as 0.
                if (it is ApiResult.Success) {
                    val solarEnergyData = it.data
                    if (arrayOf(
                            DeviceCategory.HOME_POWER,
                            DeviceCategory.MICRO_INV
                        ).contains(deviceFunc.deviceCategory)
                    ) {
                        updatePVGeneration(solarEnergyData?.total ?: 0f)
                    }
                }
            }
    }

    fun getDeviceModelInfo() {}

    fun getSavingsData(
        deviceSnList: Array<String>? = null
    ) {
        // Always requests the near-six-year range; unlike in getDeviceEnergyData, the master
        // serial may be null here.
        val ageType = DeviceDataStatisticsBaseActivity.Date.NEAR_SIX_YEAR.value
        val masterDeviceSn = deviceBean?.masterDeviceSn ?: deviceBean?.sn
        val subDeviceList = if (isGridParallel()) {
            deviceBean?.devices?.map { it.sn.toString() }
        } else null
        deviceViewModel.getElectricCostSaveStatistics(
            ageType = ageType,
            masterDeviceSn = masterDeviceSn,
            deviceSnList = subDeviceList,
            externalInquiry = connMgr.connScene == DeviceConnScene.REMOTE_MNG || isInternalTester(),
            isInstaller = connMgr.connScene == DeviceConnScene.INSTALLER_MNG
        ).observe(this) {
            if (it is ApiResult.Success) {
                val body = it.data
                // Formats the total with two decimals followed by the user's currency, so "12.3"
                // becomes "≈ 12.30" plus the currency. A missing or unparsable total shows 0.00.
                binding.kvvSavingsStats.setValue(
                    "≈ ${
                        "%.02f".format(
                            body?.savingsAmountTotal?.toFloatOrNull() ?: 0f
                        )
                    } ${BluettiUtils.getUserAdditions()?.currency}"
                )
            }
        }
    }

    /**
     * deviceConnLost forces the reconnect path even when connMgr reports a connection; otherwise a
     * connected device only has its timer restarted. Only remote mode with a live activity
     * reconnects here, through MQTT.
     */
    private fun reconnectDevice(deviceConnLost: Boolean = false) {
        if (connMgr.isDeviceConnected && !deviceConnLost) {
            connMgr.startTimer()
            return
        }
        if (connMgr.connMode == ConnMode.REMOTE && isActivityExists()) {
            mqttReConnect()
        }
    }


    /**
     * Sets default analytics parameters only for logged-in users. The mode checks run in order:
     * remote management wins over ownership, a bean-less Bluetooth session is "bluetooth",
     * ownership plus connMode pick the other labels, and an empty string is used when none
     * applies.
     */
    fun setGADefaultParams() {
        if (!BluettiUtils.isLogin(this)) {
            return
        }
        AnalyticsUtils.setDefaultEventParameters(parameters = {
            putString("type", deviceFunc.run {
                when (deviceCategory) {
                    DeviceCategory.PORTABLE_POWER -> "portable"
                    DeviceCategory.HOME_POWER -> "home_backup"
                    DeviceCategory.MICRO_INV -> "balcony_photovoltaic"
                    else -> "other"
                }
            })
            putString("device", connMgr.getDeviceModel())
            putString(
                "mode", when {
                    !BluettiUtils.isLogin(this@BaseConnHomeActivity) -> "offline_mode"
                    connMgr.connScene == DeviceConnScene.REMOTE_MNG -> "distance"
                    deviceBean == null && connMgr.connMode == ConnMode.BLUETOOTH -> "bluetooth"
                    deviceBean?.isOwner == true -> if (connMgr.connMode == ConnMode.BLUETOOTH) "my_device_bluetooth" else "my_device_cloud"
                    deviceBean?.isOwner == false -> if (connMgr.connMode == ConnMode.BLUETOOTH) "shared_device_bluetooth" else "shared_device_cloud"
                    else -> ""
                }
            )
        })

    }

    override fun onResume() {
        super.onResume()
        // The timer scene is reset on every resume, including the first, before the isInit check
        // returns.
        connMgr.timerScene = TimerScene.DEFAULT
        if (isInit) return
        energyViewAnimStart()
        if (connMgr.isDeviceConnected) {
            connMgr.startTimer()
        }

        // A down MQTT link is rebuilt, and energy data is refreshed on every later remote resume.
        if (connMgr.connMode == ConnMode.REMOTE) {
            if (!connMgr.isMqttConnected) {
                mqttReConnect()
            } else if (!isMasterTopic(deviceBean)) {
                //直连远程模式会出现MQTT已连上，设备主题未订阅成功的情况，需要手动订阅一次
                lifecycleScope.launch {
                    delay(500)
                    mqttSubscribe(deviceBean)
                    cancel()
                }
            }
            getDeviceEnergyData()
        }
        if (connMgr.connMode == ConnMode.BLUETOOTH) {
            // On a Bluetooth resume the screen is marked offline if the link dropped;
            // reconnectDevice then restarts the timer only when the device is still connected.
            if (!connMgr.isBluetoothConnected) {
                setConnectionStatus(false)
            }
            reconnectDevice()
        }

    }

    override fun onStop() {
        super.onStop()
        // Animations stop whenever the screen is hidden; onResume restarts only the one that
        // matches the category.
        energyViewAnimCancel()
    }

    /**
     * Resets the connection scene to USER_DEVICE and disconnects on an IO coroutine. This is
     * skipped when DeviceBindConfigurationActivity is current or the launcher passed
     * needDisconnect=false; by default the device is disconnected.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
        connMgr.connScene = DeviceConnScene.USER_DEVICE
        if (AppManager.getInstance()
                .currentActivityClass() != DeviceBindConfigurationActivity::class.java
            && intent.getBooleanExtra("needDisconnect", true)
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                connMgr.disconnectDevice()
                cancel()
            }
        }
        // Clears the defaults set in setGADefaultParams.
        AnalyticsUtils.setDefaultEventParameters(null)
    }

    /**
     * Remote management and internal testers skip the consent step. An owner whose
     * enableEnergyDataReport is not true sees the disclaimer first. Agreeing sets the flag locally
     * and saves it to the profile; on success this method is called again and now passes the
     * check. Non-owners go straight through.
     */
    fun dataAuthHandle(dataType: Int, deviceSn: String?, deviceSnList: Array<String>? = null) {
        if (connMgr.connScene != DeviceConnScene.REMOTE_MNG && !isInternalTester()) {
            // 设备拥有者未开启能量数据授权时先弹出授权说明
            if (deviceBean?.isOwner == true
                && BluettiUtils.getUserInfo().additions?.enableEnergyDataReport?.key != true
            ) {
                val spanContent = TextViewUtils.newClickableSpan(
                    getString(
                        R.string.comm_settings_data_auth_content,
                        getString(R.string.comm_settings_data_auth_policy)
                    ),
                    getString(R.string.comm_settings_data_auth_policy),
                    getThemeAttr(R.attr.app_color_primary).data,
                    callback = object : OnSpanClickCallback {
                        override fun onSpanClick() {
                            H5Activity.startAct(
                                AgreementUrl.getAgreementUrl(AgreementType.PRIVACY_POLICY),
                                this@BaseConnHomeActivity
                            )
                        }
                    }
                )
                CommonDisclaimerPopup(
                    this,
                    content = spanContent,
                    callback = popup@{ agree: Boolean ->
                        if (agree) {
                            val additions = BluettiUtils.getUserInfo().additions
                            additions?.enableEnergyDataReport?.key = true
                            // If the user has no additions object, nothing is saved and the page
                            // does not open.
                            userVM.profileUpdate(
                                additions ?: return@popup,
                                "enableEnergyDataReport",
                                mutableMapOf("key" to true),
                                { dataAuthHandle(dataType, deviceSn, deviceSnList) },
                                { XToastUtils.show(this@BaseConnHomeActivity, it.toString()) }
                            )
                        }
                    }
                ).show()
                return
            }
        }
        // The polling timer is stopped before leaving for a statistics page.
        connMgr.cancelTimer()
        needToConfirmTimeZone {
            enterDeviceStatisticsPage(dataType, deviceSn, deviceSnList)
        }
    }

    private fun needToConfirmTimeZone(block: () -> Unit) {
        // The time-zone confirmation comes first while the "show_timezone" preference is true,
        // which is its default. In that case the page opens from the dialog's callback.
        if (context.getSpValue("show_timezone", true)) {
            val timeZoneUserVM: UserViewModel by viewModel()
            DeviceTimeZoneConfirmDialog(this, commonViewModel, timeZoneUserVM) {
                block()
            }.show()
        } else {
            block()
        }
    }

    private fun enterDeviceStatisticsPage(dataType: Int, deviceSn: String?, deviceSnList: Array<String>?) {
        // Types 1 to 3 share the energy/power page, with the visibility flags from
        // initViewByDeviceFunc. Type 4 opens savings amount through actResult, so its result
        // returns here, and type 5 opens savings statistics. Any other value does nothing.
        when (dataType) {
            1, 2, 3 -> DeviceStatisticsEnergyPowerActivity.start(
                this,
                deviceSn,
                deviceSnList,
                sceneType = deviceBean?.sceneType ?: 0,
                showEnergyView = showEnergyView,
                showPowerView = showPowerView,
                showSocView = showSocView
            )
            4 -> actResult.launch(Intent(this, DeviceSavingsAmountActivity::class.java).apply {
                putExtra("deviceSn", deviceSn)
            })
            5 -> DeviceStatisticsSavingsActivity.start(
                this,
                deviceSn,
                deviceSnList,
                deviceBean?.sceneType ?: 0
            )
        }
    }

    override fun finish() {
        // The action is echoed back with RESULT_OK only for MORE_PARAMETERS; other launches finish
        // with whatever result was set before.
        if (actionIntent == DeviceSetSteps.MORE_PARAMETERS.value) {
            val intent = Intent().apply {
                this.putExtra("action", actionIntent)
            }
            setResult(RESULT_OK, intent)
        }
        super.finish()
    }

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the activity starts. Result codes 803 and 100 may carry an updated bean, which
     * replaces the current one only when present. The title is then reloaded unless this is a
     * second-generation IoT device with a non-zero Modbus slave address.
     */
    val actResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 803 || it.resultCode == 100) {
                deviceBean = it.data?.getParcelableExtra("device_bean") ?: deviceBean
                if (!connMgr.is2GenerationIoT || connMgr.getModbusSlaveAddr() == 0) {
                    loadDeviceIntentValue()
                }
            }
        }

    /**
     * The subclass part of resetView, called after the base energy and signal views are cleared.
     */
    abstract fun resetViewImpl()

    /**
     * Starts only the view that matches the category; the other one stays idle.
     */
    fun energyViewAnimStart() {
        // 动画 start
        if (deviceFunc.deviceCategory == DeviceCategory.HOME_POWER) {
            binding.energyViewHomeStorage.startAnim()
        } else {
            binding.energyViewPortable.startAnim()
        }
    }

    private fun energyViewAnimCancel() {
        binding.energyViewPortable.stopAnim()
        binding.energyViewHomeStorage.stopAnim()
    }

    private fun resetView() {
        binding.energyViewHomeStorage.setDefaultStatus()
        binding.energyViewPortable.setDefaultStatus()
        binding.ivRssi.setRssiValue(0)
        resetViewImpl()
        binding.stvCtrlDc.isSelected = false
        binding.stvCtrlAc.isSelected = false
        binding.itemDevice.isSelected = false
    }

    /**
     * Queues a task on connMgr and clears pending ones when clearTask is true. It then shows the
     * loading dialog and starts countDownTimer, which the Bluetooth state observer can cancel.
     */
    fun addTaskItem(
        taskItem: BleTaskItem,
        clearTask: Boolean = false
    ) {
        connMgr.addTaskItem(
            taskItem,
            clearTask
        )
        loadingDialog.show()
        countDownTimer.start()
    }

    fun showPowerOffDialog() {
        val dialog = CommonAlertDialog.Builder(this)
            .setTitle(R.string.device_power_off_tips1)
            .setMessage(R.string.device_power_off_tips2)
            .setPositiveButton(getString(R.string.confirm)) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // The first argument to getSetTask is 2013 for protocol version 2000 or higher and
                // 3060 otherwise; the value is 1, and pending tasks are cleared. The screen then
                // closes on fixed delays: the loading view goes after 2.5 s with a success toast,
                // and the activity finishes 1 s later. No device reply is awaited.
                addTaskItem(
                    connMgr.getSetTask(
                        if (connMgr.protocolVer >= 2000) {
                            2013
                        } else {
                            3060
                        }, 1
                    ), true
                )
                val view = BluettiLoadingDialog(this, true)
                view.show(null, R.mipmap.device_ic_power_off_sm, true)
                ktxRunOnUiDelay(this, 2500) {
                    view.dismiss()
                    XToastUtils.showToUsLong(this@BaseConnHomeActivity, getString(R.string.shutdown_successfully))
                    ktxRunOnUiDelay(this@BaseConnHomeActivity, 1000) {
                        finish()
                    }
                }
            }
            .setPositiveButtonBackground(ContextCompat.getDrawable(this, R.drawable.btn_round_warn))
            .setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }.create()
        dialog.show()
    }


}
