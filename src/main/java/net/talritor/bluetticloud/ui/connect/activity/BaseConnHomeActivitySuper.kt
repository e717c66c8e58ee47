/*
 * Hosts the shared logic of a device home screen for a connection that runs either over Bluetooth
 * or remotely through MQTT, as chosen by connMgr.connMode. Subclasses build their views, then hand
 * the title bar, status icon and signal view to the init helpers, which keep those widgets and
 * subscribe them to event-bus and Bluetooth-state streams. Connection events from LiveEventBus and
 * lifecycle callbacks all go through setConneStatus and reconnectDevice, which flip the online
 * icon, reset views and start or cancel the shared connMgr polling timer. The class also gates the
 * statistics pages behind a data-report consent and time-zone check, and queues Bluetooth tasks
 * with a loading dialog and timeout.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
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
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.ConnStatus
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.utils.startBreathingEffect
import net.talritor.bluetticloud.ui.connect.view.DeviceRssiView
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
import net.talritor.bluetticloud.widget.HeadTopView
import net.talritor.bluetticloud.widget.KeyValueVerticalView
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
 * Subclasses must implement initViewByDeviceFunc, resetView and deviceIntentHandle, and should
 * call titleBarInit, connStatusViewInit and rssiViewInit so that the status and fault widgets are
 * updated; before those calls the widget fields stay null and every update on them is skipped.
 */
abstract class BaseConnHomeActivitySuper : DeviceUpgradeBaseActivity(), View.OnClickListener {
    protected val commonViewModel: CommonViewModel by viewModel()
    protected val deviceViewModel: DeviceBaseModel by viewModel()
    protected val userVM by viewModel<UserViewModel>()
    private var mIvConnStatus: ImageView? = null
    private var mTitleBar: HeadTopView? = null
    private var mRssiView: DeviceRssiView? = null

    protected val deviceFunc get() = connMgr.deviceFunc

    /**
     * Read from the "device_bean" intent extra in initView and replaced by a bean returned through
     * actResult; it is null for an unbound Bluetooth connection, which the guest and analytics
     * checks rely on.
     */
    var deviceBean: DeviceBean? = null
        protected set

    /**
     * Gates reconnect work: while false, network or Bluetooth recovery does nothing and onResume
     * only restarts the timer when Bluetooth is already connected.
     */
    var isDataInitialized: Boolean = false
    protected var upgradeCheckFlag: Boolean = false
    /**
     * Set once the delayed location upload is scheduled, so later online transitions do not
     * schedule another; the shown code only ever sets it to true.
     */
    protected var deviceLocationUpdatedFlag: Boolean = false
    /**
     * True only for a Bluetooth session with no bound device bean, no internal tester, and
     * connMgr.guestMode equal to 1.
     */
    protected val isGuest
        get() = deviceBean == null && !isInternalTester() && connMgr.connMode == ConnMode.BLUETOOTH && connMgr.guestMode == 1

    /**
     * Granted when the bean allows energy data or marks the user as owner, or when the session is
     * remote or installer management, even with no bean.
     */
    protected val hasStatsDataAuth
        get() = deviceBean?.energyDataAuth == true || deviceBean?.isOwner == true || connMgr.connScene == DeviceConnScene.REMOTE_MNG || connMgr.connScene == DeviceConnScene.INSTALLER_MNG

    protected val showEnergyView get() = deviceFunc.cloudMode && hasStatsDataAuth
    protected val showPowerView get() = deviceFunc.cloudMode && hasStatsDataAuth
    /**
     * For example, a portable unit that is not in cloud mode and has no hasSocStats still returns
     * false here, while a home unit returns true whenever hasStatsDataAuth holds.
     */
    protected val showSocView
        get() = (deviceFunc.deviceCategory == DeviceCategory.HOME_POWER || ((deviceFunc.deviceCategory == DeviceCategory.PORTABLE_POWER) && deviceFunc.cloudMode) || deviceFunc.hasSocStats) && hasStatsDataAuth

    abstract fun initViewByDeviceFunc()
    abstract fun resetView()
    open fun energyViewAnimStart() {}
    open fun energyViewAnimCancel() {}

    fun getDeviceModelInfo() {}
    open fun updateCo2Reduction(pvGeneration: Float) {}
    abstract fun deviceIntentHandle()
    /**
     * isInit marks a first call that must neither start the timer nor, when offline, reset the
     * views; every other call with connected false clears the views and stops polling.
     */
    open fun setConneStatus(connected: Boolean, isInit: Boolean = false) {
        // Only a live Bluetooth session with a known device name triggers the location upload, and
        // only once, guarded by deviceLocationUpdatedFlag.
        if (connected && !deviceFunc.cloudMode && !connMgr.btName.isNullOrEmpty() && !deviceLocationUpdatedFlag && !isDestroyed) {
            deviceLocationUpdatedFlag = true
            val connDate = System.currentTimeMillis() / 1000
            // launchWhenResumed only dispatches the block while the screen is resumed, so the
            // upload waits out the 60-second delay and then runs only once the activity is back in
            // the resumed state.
            lifecycleScope.launchWhenResumed {
                delay(60 * 1000L)
                // The empty observer just subscribes to the returned LiveData for this activity's
                // lifecycle; the upload result itself is ignored. The connection time was captured
                // earlier in seconds.
                deviceViewModel.updateLocation(connMgr.btName.toString(), connDate).observe(this@BaseConnHomeActivitySuper) {}
                cancel()
            }
        }
        // The tag records Online or Offline so other code can read the shown state from the view
        // itself.
        mIvConnStatus?.tag = if (connected) DeviceState.Online else DeviceState.Offline
        // Modes other than Bluetooth and remote yield null, leaving the current icon untouched.
        val resId = when (connMgr.connMode) {
            ConnMode.BLUETOOTH -> if (connected) R.attr.device_ic_conn_bluetooth_online else R.attr.device_ic_conn_bluetooth_offline
            ConnMode.REMOTE -> if (connected) R.attr.device_ic_conn_cloud_online else R.attr.device_ic_conn_cloud_offline
            else -> null
        }
        resId?.let {
            mIvConnStatus?.setImageResource(this.getThemeAttr(it).resourceId)
        }
        // A normal online call starts polling only if the timer is not already running; an initial
        // call with connected false leaves both views and timer as they are.
        if (connected || isInit) {
            if (connected && !isInit && !connMgr.isTimerRunning()) {
                connMgr.startTimer()
            }
        } else {
            resetView()
            connMgr.cancelTimer()
        }
    }

    open fun getDeviceLastAliveMQTTData() {
    }

    /**
     * Shows the toolbar fault icon and runs a breathing animation on it while an alarm is active.
     */
    fun updateFaultIconStatus(hasAlarmFault: Boolean) {
        // Devices with fault history always show the icon, swapping to the flagged drawable when
        // an alarm exists; others show it only during an alarm.
        if (deviceFunc.faultHistory) {
            mTitleBar?.showRightIcon(true)
            mTitleBar?.setRightIcon(
                this.getThemeAttr(
                    if (hasAlarmFault) R.attr.device_ic_fault_toolbar_new
                    else R.attr.device_ic_fault_toolbar
                ).resourceId
            )
        } else {
            mTitleBar?.showRightIcon(hasAlarmFault)
            if (mTitleBar?.rightView?.isVisible == true) {
                mTitleBar?.setRightIcon(
                    this.getThemeAttr(R.attr.device_ic_fault_toolbar_new).resourceId
                )
            }
        }

        // The "animRunning" tag keeps repeated alarm updates from restarting the breathing effect;
        // clearing it on recovery lets the next alarm start it again.
        if (!hasAlarmFault) {
            mTitleBar?.rightView?.animate()?.cancel()
            mTitleBar?.rightView?.tag = null
        } else if (mTitleBar?.rightView?.tag != "animRunning") {
            mTitleBar?.rightView?.let { it.startBreathingEffect() }
            mTitleBar?.rightView?.tag = "animRunning"
        }
    }

    /**
     * Hooks recovery of the link to the system event matching the connection mode, then leaves the
     * actual reconnection to reconnectDevice.
     */
    override fun initView() {
        super.initView()
        deviceBean = intent.getParcelableExtra("device_bean")

        when (connMgr.connMode) {
            ConnMode.REMOTE -> {
                // A value of 1 on NETWORK_STATE starts a remote reconnect, but only after data
                // initialization and while this activity class is still in the app's stack.
                LiveEventBus.get("NETWORK_STATE", Int::class.java).observe(this) {
                    if (it == 1) {
                        if (isDataInitialized && AppManager.getInstance().isActivityExist(this::class.java)) {
                            reconnectDevice()
                        }
                    }
                }
            }
            ConnMode.BLUETOOTH -> {
                BleLiveData.getInstance(this).observe(this) { status ->
                    when (status) {
                        BluetoothAdapter.STATE_ON -> {
                            if (isDataInitialized) {
                                // For Bluetooth, reconnectDevice only restarts the timer when the
                                // device is already connected; it does not itself reconnect over
                                // Bluetooth.
                                reconnectDevice(false)
                            }
                        }
                        BluetoothAdapter.STATE_TURNING_OFF -> {
                            // Stops the task timeout started by addTaskItem, since no reply can
                            // arrive once the adapter is shutting down.
                            countDownTimer.cancel()
                        }
                        // The adapter state is checked again so a stale OFF event does not mark
                        // the device offline after Bluetooth came back on.
                        BluetoothAdapter.STATE_OFF -> if (!isBluetoothEnabled()) {
                            setConneStatus(false, false)
                            XToastUtils.show(
                                this,
                                getString(R.string.turn_off_bluetooth)
                            )
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Fetches the PV energy total and feeds it to updateCo2Reduction. The master serial falls back
     * to the device's own serial, and the request is skipped when both are null.
     */
    fun getDeviceEnergyData() {
        val masterDeviceSN =
            deviceBean?.masterDeviceSn ?: deviceBean?.sn ?: return
        // Only a grid-parallel setup sends its member serials; items without a serial are dropped
        // by mapNotNull.
        val subDeviceSNList = if (isGridParallel()) {
            deviceBean?.devices?.mapNotNull { it.sn }
        } else {
            null
        }
        // The third flag is true for remote management or an internal tester, the fourth only for
        // installer management, so the server can apply that session's access rules.
        deviceViewModel.getDevicePVEnergyDetail(
            masterDeviceSN,
            subDeviceSNList,
            connMgr.connScene == DeviceConnScene.REMOTE_MNG || isInternalTester(),
            connMgr.connScene == DeviceConnScene.INSTALLER_MNG
        ).observe(this) { result ->
            if (result is ApiResult.Success) {
                val devicePVEnergy = result.data
                // Only devices whose PV production comes from the server use this total; a missing
                // total counts as 0.
                if (deviceFunc.pvProductionFromServer) {
                    updateCo2Reduction(devicePVEnergy?.total ?: 0f)
                }
            }
        }
    }

    /**
     * Requests six years of cost-savings statistics and shows the savings view only when the
     * server returns data. Unlike getDeviceEnergyData, a missing serial does not stop the request.
     */
    fun getSavingsData(deviceSnList: Array<String>? = null, kvvSavingsStats: KeyValueVerticalView) {
        val masterDeviceSN = deviceBean?.masterDeviceSn ?: deviceBean?.sn
        val subDeviceSNList = if (isGridParallel()) {
            deviceBean?.devices?.map { it.sn.toString() }
        } else {
            null
        }
        deviceViewModel.getElectricCostSaveStatistics(
            DeviceDataStatisticsBaseActivity.Date.NEAR_SIX_YEAR.value,
            null,
            masterDeviceSN,
            subDeviceSNList,
            connMgr.connScene == DeviceConnScene.REMOTE_MNG || isInternalTester(),
            connMgr.connScene == DeviceConnScene.INSTALLER_MNG
        ).observe(this) { result ->
            if (result is ApiResult.Success) {
                // A failed result leaves the view's visibility as it was; only a success decides
                // it.
                kvvSavingsStats.isVisible = result.data != null
            }
        }
    }

    /**
     * Both the settings text and the fault icon send clicks to this activity's onClick, and the
     * icon starts hidden until updateFaultIconStatus shows it.
     */
    protected fun titleBarInit(titleBar: HeadTopView) {
        mTitleBar = titleBar
        titleBar.tvRight.setCompoundDrawablesLeft(
            this.getThemeAttr(R.attr.tool_bar_ic_settings).resourceId
        )
        titleBar.tvRight.setOnClickListener(this)
        titleBar.showRightIcon(false)
        titleBar.rightView.setOnClickListener(this)
    }

    /**
     * Tapping the status icon retries only when connMgr reports no connection;
     * OnMultiClickListener handles the repeated taps.
     */
    protected fun connStatusViewInit(ivConnStatus: ImageView) {
        mIvConnStatus = ivConnStatus

        mIvConnStatus?.setOnClickListener(object : OnMultiClickListener() {
            override fun onViewClick(v: View) {
                if (!connMgr.isDeviceConnected()) {
                    reconnectDevice(false)
                }
            }
        })
    }

    /**
     * Bluetooth mode uses signal type 2 and shows the view at once; other modes use type 1 and
     * keep the view hidden until the first MQTT_RSSI value arrives, then ask for the last MQTT
     * data.
     */
    protected fun rssiViewInit(rssiView: DeviceRssiView) {
        mRssiView = rssiView
        if (connMgr.connMode == ConnMode.BLUETOOTH) {
            mRssiView?.setRssiType(2)
            mRssiView?.isVisible = true
            LiveEventBus.get("BLUETOOTH_RSSI", Int::class.java).observe(
                this
            ) { rssi -> mRssiView?.setRssiValue(rssi) }
        } else {
            mRssiView?.setRssiType(1)
            LiveEventBus.get("MQTT_RSSI", Int::class.java)
                .observe(this) { rssi ->
                    mRssiView?.isVisible = true
                    mRssiView?.setRssiValue(rssi)
                }

            getDeviceLastAliveMQTTData()
        }
    }

    /**
     * Listens for connection events and for the device being unshared, which closes the screen.
     */
    override fun initData() {
        super.initData()
        // The model-info request runs only when the bean's sceneType is not 0 and it has no
        // masterId, including the case of no bean at all.
        if (deviceBean?.sceneType != 0 && deviceBean?.masterId.isNullOrEmpty()) {
            object : Thread() {
                override fun run() {
                    getDeviceModelInfo()
                }
            }.start()
        }
        // Every branch below checks the connection mode, so events from the other transport do not
        // change this screen's state.
        LiveEventBus.get("CONNECTION_STATUS", ConnStatus::class.java)
            .observe(this) { status ->
                if (AppManager.getInstance()
                        .currentActivityClass() == DeviceBindConfigurationActivity::class.java
                )
                    // While the bind configuration screen is on top, events are ignored so that
                    // flow can own the connection.
                    return@observe

                when (status) {
                    // A remote connection is only marked online after the device topic
                    // subscription succeeds; Bluetooth is marked online at once.
                    ConnStatus.CONNECTED_SUCCESS -> {
                        if (connMgr.connMode == ConnMode.REMOTE) {
                            mqttSubscribe(deviceBean)
                        } else {
                            setConneStatus(true)
                        }
                    }
                    ConnStatus.MQTT_DEVICE_SUBSCRIBE_SUCCESS -> {
                        // The subscribe result is only used when this activity is current, which
                        // stops a screen in the background from starting the timer.
                        if (!currActivityIsThis) return@observe
                        setConneStatus(true)
                        connMgr.startTimer()
                    }
                    ConnStatus.MQTT_DISCONNECTED -> {
                        if (connMgr.connMode == ConnMode.REMOTE) setConneStatus(
                            false,
                            false
                        )
                    }
                    // A lost device is shown offline and its topic subscribed again straight away.
                    ConnStatus.MQTT_DEVICE_LOST -> {
                        if (connMgr.connMode == ConnMode.REMOTE) {
                            setConneStatus(false, false)
                            mqttSubscribe(deviceBean)
                        }
                    }
                    ConnStatus.BLE_DISCONNECTED -> {
                        if (connMgr.connMode == ConnMode.BLUETOOTH) setConneStatus(
                            false,
                            false
                        )
                    }
                    else -> {}
                }
            }
        // The event carries serial text; the screen reacts when it contains this device's serial
        // or sub-serial, shows the toast on whatever activity is current, and closes after one
        // second.
        LiveEventBus.get("DEVICE_USER_UNBIND", String::class.java).observe(this) { sn ->
            if (!sn.contains(deviceBean?.sn.toString()) && !sn.contains(deviceBean?.subSn.toString())) return@observe
            XToastUtils.show(
                AppManager.getInstance().currentActivity ?: this,
                getString(R.string.device_shared_had_remove_tips)
            )
            ktxRunOnUiDelay(1000L) {
                finish()
            }
        }
    }

    /**
     * Returns early with polling restarted when already connected; otherwise only the remote mode
     * reconnects MQTT, and only while the activity still exists. Passing true forces the reconnect
     * even if a connection is reported.
     */
    private fun reconnectDevice(deviceConnLost: Boolean = false) {
        if (connMgr.isDeviceConnected() && !deviceConnLost) {
            connMgr.startTimer()
            return
        }
        if (connMgr.connMode == ConnMode.REMOTE) {
            if (!isActivityExists()) return
            mqttReConnect()
        }
    }

    /**
     * Returning to the screen puts the timer scene back to DEFAULT, because other pages may have
     * changed it.
     */
    override fun onResume() {
        super.onResume()
        connMgr.setTimerScene(TimerScene.DEFAULT)
        if (isDataInitialized) {
            energyViewAnimStart()
            if (connMgr.isDeviceConnected()) {
                connMgr.startTimer()
            }
            if (connMgr.connMode == ConnMode.REMOTE) {
                if (!connMgr.isMqttConnected()) {
                    mqttReConnect()
                } else if (!isMasterTopic(deviceBean)) {
                    // When MQTT is up but the master topic is not subscribed, the subscription is
                    // retried after 500 ms.
                    lifecycleScope.launch {
                        delay(500)
                        mqttSubscribe(deviceBean)
                        cancel()
                    }
                }
                getDeviceEnergyData()
            }
            if (connMgr.connMode == ConnMode.BLUETOOTH) {
                if (!connMgr.isBluetoothConnected()) {
                    setConneStatus(false, false)
                }
                reconnectDevice(false)
            }
        } else {
            if (connMgr.isBluetoothConnected()) {
                connMgr.startTimer()
            }
        }
    }

    /**
     * The energy animation runs only while visible; onResume starts it again.
     */
    override fun onStop() {
        super.onStop()
        energyViewAnimCancel()
    }

    /**
     * Cancels the task timeout and puts connScene back to USER_DEVICE so the next screen starts
     * from that scene.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
        connMgr.connScene = DeviceConnScene.USER_DEVICE
        // The device stays connected when the bind configuration screen takes over or the caller
        // passed needDisconnect as false; otherwise it disconnects on the IO dispatcher, off the
        // main thread.
        if (AppManager.getInstance()
                .currentActivityClass() != DeviceBindConfigurationActivity::class.java
        ) {
            if (intent.getBooleanExtra("needDisconnect", true)) {
                CoroutineScope(Dispatchers.IO).launch {
                    connMgr.disconnectDevice()
                    cancel()
                }
            }
        }
        // Clears the analytics defaults set by setGADefaultParams so later events do not carry
        // this device.
        AnalyticsUtils.setDefaultEventParameters(null)
    }

    /**
     * Opens a statistics page for dataType, first asking the owner for consent to energy data
     * reporting if it is not yet on.
     */
    fun dataAuthHandle(
        dataType: Int,
        deviceSn: String?,
        deviceSnList: Array<String>? = null
    ) {
        // Remote management, internal testers, non-owners, and owners who already enabled
        // reporting skip the consent popup. Polling is stopped before leaving for the statistics
        // page.
        if (connMgr.connScene == DeviceConnScene.REMOTE_MNG || isInternalTester() || deviceBean?.isOwner != true || BluettiUtils.getUserInfo().additions?.enableEnergyDataReport?.key == true) {
            connMgr.cancelTimer()
            needToConfirmTimeZone {
                enterDeviceStatisticsPage(dataType, deviceSn, deviceSnList)
            }
            return
        }
        // the owner has to allow the energy data report first

        CommonDisclaimerPopup(
            this as Activity,
            callBack = { agreeProtocol ->
                if (agreeProtocol) {
                    // On consent the flag is set on the cached user info, then saved on the
                    // server, and the page opens only from the success callback; declining does
                    // nothing.
                    BluettiUtils.getUserInfo().additions?.let { userInfo ->
                        userInfo.enableEnergyDataReport.key = true
                        userVM.profileUpdate(userInfo, "enableEnergyDataReport", mutableMapOf("key" to true), {
                            enterDeviceStatisticsPage(dataType, deviceSn, deviceSnList)
                        }) {}
                    }
                }
            },
            contentSpannableString = TextViewUtils.newClickableSpan(
                getString(
                    R.string.comm_settings_data_auth_content,
                    getString(R.string.comm_settings_data_auth_policy)
                ),
                getString(R.string.comm_settings_data_auth_policy),
                this.getThemeAttr(R.attr.app_color_primary).data,
                spanCallback = object : OnSpanClickCallback {
                    // The highlighted policy text opens the privacy policy in a web page.
                    override fun onSpanClick() {
                        H5Activity.startAct(
                            AgreementUrl.getAgreementUrl(AgreementType.PRIVACY_POLICY), this@BaseConnHomeActivitySuper
                        )
                    }
                }
            )
        ).show()
    }

    /**
     * The "show_timezone" preference defaults to true, so the confirmation dialog appears unless
     * it was stored as false; block runs from the dialog's callback or at once.
     */
    fun needToConfirmTimeZone(block: () -> Unit) {
        if (context.getSpValue("show_timezone", true) == true) {
            val userViewModel: UserViewModel by viewModel()
            DeviceTimeZoneConfirmDialog(this, commonViewModel, userViewModel) {
                block()
            }.show()
        } else {
            block()
        }
    }

    /**
     * Types 1 to 3 share one energy, power and SOC page with the visibility flags above; type 4
     * launches through actResult so a returned device bean is handled; type 5 opens savings; any
     * other value does nothing.
     */
    internal fun enterDeviceStatisticsPage(
        dataType: Int,
        deviceSn: String?,
        deviceSnList: Array<String>?,
    ) {
        when (dataType) {
            1, 2, 3 -> {
                DeviceStatisticsEnergyPowerActivity.start(
                    this,
                    deviceSn,
                    deviceSnList,
                    sceneType = deviceBean?.sceneType ?: 0,
                    showEnergyView = showEnergyView, showPowerView = showPowerView, showSocView = showSocView
                )
            }
            4 -> {
                actResult.launch(
                    Intent(
                        this,
                        DeviceSavingsAmountActivity::class.java
                    ).apply {
                        putExtra("deviceSn", deviceSn)
                    })
            }
            5 -> {
                DeviceStatisticsSavingsActivity.start(
                    this,
                    deviceSn,
                    deviceSnList,
                    deviceBean?.sceneType ?: 0
                )
            }
        }
    }

    /**
     * Queues a Bluetooth task, shows the loading dialog and starts countDownTimer as a timeout;
     * clearTask is passed through to connMgr.
     */
    fun addTaskItem(taskItem: BleTaskItem, clearTask: Boolean = false) {
        connMgr.addTaskItem(taskItem, clearTask)
        loadingDialog.show()
        countDownTimer.start()
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    val actResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only result codes 803 and 100 are handled; a returned bean replaces deviceBean
            // before deviceIntentHandle runs.
            if (it.resultCode == 803 || it.resultCode == 100) {
                it.data?.let { intent ->
                    intent.getParcelableExtra<DeviceBean>("device_bean")?.let { bean ->
                        deviceBean = bean
                    }
                }
                // When is2GenerationIoT is true and the Modbus slave address is nonzero, the bean
                // is updated but deviceIntentHandle is skipped.
                if (connMgr.is2GenerationIoT() && connMgr.getModbusSlaveAddr() != 0) return@registerForActivityResult
                deviceIntentHandle()
            }
        }

    /**
     * Sets default analytics parameters for type, device model and mode; nothing is set when the
     * user is not logged in.
     */
    fun setGADefaultParams() {
        if (!BluettiUtils.isLogin(this)) {
            return
        }
        AnalyticsUtils.setDefaultEventParameters {
            putString(
                "type", when (deviceFunc.deviceCategory) {
                    DeviceCategory.MICRO_INV -> {
                        "balcony_photovoltaic"
                    }
                    DeviceCategory.PORTABLE_POWER -> {
                        "portable"
                    }
                    DeviceCategory.HOME_POWER -> {
                        "home_backup"
                    }
                    else -> "other"
                })
            putString("device", connMgr.deviceModel)
            putString(
                "mode", when {
                    !BluettiUtils.isLogin(this@BaseConnHomeActivitySuper) -> {
                        "offline_mode"
                    }
                    connMgr.connScene == DeviceConnScene.REMOTE_MNG -> {
                        "distance"
                    }
                    // The first matching branch wins: a remote management session reports
                    // "distance" even for an owner, and a Bluetooth session with no bean reports
                    // "bluetooth" before ownership is checked.
                    deviceBean == null && connMgr.connMode == ConnMode.BLUETOOTH -> {
                        "bluetooth"
                    }
                    deviceBean?.isOwner == true -> {
                        if (connMgr.connMode == ConnMode.BLUETOOTH) "my_device_bluetooth" else "my_device_cloud"
                    }
                    deviceBean?.isOwner == false -> {
                        if (connMgr.connMode == ConnMode.BLUETOOTH) "shared_device_bluetooth" else "shared_device_cloud"
                    }
                    else -> ""
                }
            )
        }
    }

    /**
     * On confirm, the power-off command is queued with the clearTask flag, and the screen then
     * tries to recover the connection.
     */
    fun showPowerOffDialog() {
        CommonAlertDialog.Builder(this)
            .setTitle(R.string.device_power_off_tips1)
            .setMessage(R.string.device_power_off_tips2)
            .setPositiveButton(getString(R.string.confirm)) { dialog, _ ->
                dialog.dismiss()
                // power-off register depends on the protocol version
                addTaskItem(
                    connMgr.getSetTask(
                        if (connMgr.getProtocolVer() >= 2000) 2013 else 3060,
                        1
                    ),
                    true,
                    0,
                    false
                )
                // For example, a protocol version of 1500 sends the 3060 task; the icon dialog
                // then shows for 2.5 seconds before reconnectDevice runs.
                val powerOffDialog = BluettiLoadingDialog(this, true)
                powerOffDialog.show(drawableRes = R.mipmap.device_ic_power_off_sm)
                ktxRunOnUiDelay(2500L) {
                    powerOffDialog.dismiss()
                    reconnectDevice(false)
                }
            }.setPositiveButtonBackground(ContextCompat.getDrawable(this, R.drawable.btn_round_warn))
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    /**
     * Shows a message-only dialog with a single confirm button whose action is empty.
     */
    fun showPowerOffInterceptedDialog(title: String) {
        ShowDialogUtils.showCommonDialog(
            context = this,
            title = title,
            showNegativeButton = false,
            positiveMethod = {},
        )
    }
}
