/*
 * Shows and controls a smart plug reached over Bluetooth or cloud MQTT. Plug info and settings
 * beans arrive through LiveEventBus and fill the screen, and commands go out as set tasks queued
 * on the connection manager. initView builds the layout and decides what is visible from guest
 * mode, tester role and the device's energy rights. initData then subscribes to the bus events,
 * starts polling on Bluetooth and fetches the day's energy totals. The first info bean triggers
 * one-time setup (time sync, an extra query, analytics defaults, firmware check), every bean
 * redraws through updateView, and onDestroy clears the shared bean references and tears down the
 * connection.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.activity

import android.content.Intent
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceUpgradeActivityV2
import android.os.Parcelable
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.jeremyliao.liveeventbus.LiveEventBus

import java.lang.ref.WeakReference

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.AgreementType
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.data.api.AgreementUrl
import net.talritor.bluetticloud.data.model.UserRole
import net.talritor.bluetticloud.databinding.DeviceSmartPlugHomeActivityBinding
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.ConnStatus
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.DeviceFirmware
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.numberAccuracyHandle
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceCurrentFaultActivity
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.device.activity.DeviceStatisticsEnergyPowerActivity
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.data.model.DeviceVersionModel
import net.talritor.bluetticloud.ui.device_smart_plug.bean.SmartPlugInfoBean
import net.talritor.bluetticloud.ui.device_smart_plug.bean.SmartPlugSettingsBean
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.bluetticloud.widget.dialog.CommonDisclaimerPopup
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesLeft
import net.talritor.lib_common_ui.textview.OnSpanClickCallback
import net.talritor.lib_network.ApiResult

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.AnalyticsUtils

/**
 * Connection state, the polling timer and the task queue all live in connMgr, so this screen only
 * reacts to bus events and queues tasks.
 */
class SmartPlugHomeActivity : BaseConnActivity(), View.OnClickListener {

    private lateinit var binding: DeviceSmartPlugHomeActivityBinding

    /**
     * Null when the plug was reached over Bluetooth without a bound device; then connMgr.btName is
     * used for the title and serial.
     */
    internal var deviceBean: DeviceBean? = null
    /**
     * Launched only for the settings page. Only result codes 803 and 100 replace deviceBean; any
     * other code keeps the current bean.
     */
    private val actResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 803 || result.resultCode == 100) {
                // If the returned intent lacks the extra, deviceBean becomes null. The title and
                // serial set in initView are not redrawn here.
                deviceBean = result.data?.getParcelableExtra("device_bean")
            }
        }

    override fun initView() {
        super.initView()
        binding = DeviceSmartPlugHomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        deviceBean = intent.getParcelableExtra("device_bean")
        binding.titleBar.tvRight.setCompoundDrawablesLeft(getThemeAttr(R.attr.tool_bar_ic_settings).resourceId)
        // Falls back to the Bluetooth name when the bean is null or its name is empty.
        binding.titleBar.setTitle(if (deviceBean?.name.isNullOrEmpty()) connMgr.btName else deviceBean?.name)
        binding.itemDevice.deviceSN = deviceBean?.sn ?: connMgr.btName
        // Placeholder with dashes, shown until the first info packet gives a real use time.
        binding.kvvTodayUse.setValue("-${getString(R.string.common_hour)} -${getString(R.string.common_min)}")
        // Only false when all three hold: no bean, guestMode 1 and not an internal tester. A guest
        // Bluetooth connection therefore hides the power button and the settings area.
        val showOn = !(deviceBean == null && connMgr.guestMode == 1
                && isInternalTester().not())
        // Energy figures are for testers, for owners, or for beans granted energyDataAuth.
        val showEnergy = isInternalTester()
                || (deviceBean?.energyDataAuth == true || deviceBean?.isOwner == true)
        binding.kvvTodayDischarge.isVisible = showEnergy
        // Also needs protocolVer 2010 or higher, so an owner on 2009 still sees no generation.
        // updateVisible repeats this check after MQTT subscription succeeds.
        binding.kvvTodayGeneration.isVisible = connMgr.protocolVer >= 2010 && showEnergy
        binding.itemPowerConsumption.isVisible = showEnergy
        binding.ivPower.isVisible = showOn
        binding.clSettings.isVisible = showOn
        // Must run after the child visibilities above; the stats block hides itself when every
        // child is hidden.
        binding.clStats.isVisible = binding.clStats.children.any { it.isVisible }
        // The screen starts in the offline look until a connection event or an info packet
        // arrives.
        setConnStatus(false)
        // Every listener is this activity, so onClick sorts the clicks by view id.
        binding.titleBar.rightView.setOnClickListener(this)
        binding.titleBar.tvRight.setOnClickListener(this)
        binding.tvOutputPower.setOnClickListener(this)
        binding.ivPower.setOnClickListener(this)
        binding.itemPowerConsumption.setOnClickListener(this)
        binding.kvvDelaySwitch.setOnClickListener(this)
        binding.itemTimerSwitch.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        // The first plug info has 15 s to arrive; else the screen tells of the timeout and closes.
        InitDataCountDownTimer(this).start()
        // 非MQTT连接，需要手动启动定时器, 不然定时器任务不会自己启动
        if (connMgr.connMode == ConnMode.BLUETOOTH) {
            // The scene is set before startTimer so the timer runs the plug-info task.
            connMgr.setTimerScene(TimerScene.SMART_PLUG_INFO)
            connMgr.startTimer()
        }
        // Each info packet from the connection layer lands here, on the main thread and only while
        // this screen's lifecycle is active.
        LiveEventBus.get("SMART_PLUG_INFO", SmartPlugInfoBean::class.java)
            .observe(this) {
                // A null reference marks the first packet since onDestroy or launch. A bean
                // collected by the garbage collector also reads as null, and that would run this
                // setup again.
                if (smartPlugInfo.get() == null) {
                    loadingDialog.close()
                    setGADefaultParams()
                    // setSystemTime must run first so that sysTime holds the value sent by the
                    // delayed task.
                    connMgr.apply {
                        setSystemTime()
                        lifecycleScope.launch {
                            // Waits 500 ms before queuing the time-set and query tasks.
                            delay(500)
                            addTaskItem(getSetTask(20003, sysTime))
                            // The range is inclusive: 2013 and 2098 send the query, 2012 and 2099
                            // do not.
                            if (protocolVer in 2013..2098) {
                                addTaskItem(getSetTask(14724, plug5gQuery5gConfig))
                            }
                        }
                    }
                    // The IoT firmware is checked once, 1 s after the first info packet.
                    lifecycleScope.launch { InitDataVersionCheck(this@SmartPlugHomeActivity, it).run(this) }
                }
                // Stored only after the first-packet check, so that check saw the previous value.
                smartPlugInfo = WeakReference(it)
                updateView()
            }
        LiveEventBus.get("SMART_PLUG_SETTINGS", SmartPlugSettingsBean::class.java)
            .observe(this) {
                // The latest settings bean is kept for the timer-switch click, which passes its
                // timer list on.
                smartPlugSettings = WeakReference(it)
            }
        LiveEventBus.get("CONNECTION_STATUS", ConnStatus::class.java).observe(this) { status ->
            // remote模式时，订阅成功后，检查订阅的topic是否一致
            if (connMgr.connMode == ConnMode.REMOTE && status == ConnStatus.MQTT_DEVICE_SUBSCRIBE_SUCCESS) {
                val subscription = connMgr.deviceCurrentTopic
                // A null subSn or a null bean turns into the text "null", which the topic is then
                // searched for.
                val needSubscribeTopic = subscription?.contains(deviceBean?.subSn.toString()) == true
                if (needSubscribeTopic.not()) {
                    //取消订阅之前的主题
                    deviceBean?.let {
                        // Drops the old subscription and subscribes this bean's topic. The return
                        // skips starting the timer, so only a later success on the right topic
                        // goes on.
                        connMgr.disconnectDevice()
                        connMgr.mqttDeviceSubscribe(it)
                    }
                    return@observe
                }
            }

            // Reached in any mode once the topic is right, or directly in non-remote modes.
            if (status == ConnStatus.MQTT_DEVICE_SUBSCRIBE_SUCCESS) {
                //启动定时器
                connMgr.setTimerScene(TimerScene.SMART_PLUG_INFO)
                connMgr.startTimer()
                setConnStatus(true)
                updateVisible()
            } else if (status == ConnStatus.CONNECTED_SUCCESS && connMgr.connMode == ConnMode.REMOTE) {
                // A plain connect in remote mode is followed by a subscribe, which later posts
                // MQTT_DEVICE_SUBSCRIBE_SUCCESS back to this observer.
                mqttSubscribe(deviceBean)
            } else if (status == ConnStatus.BLE_DISCONNECTED || status == ConnStatus.MQTT_DISCONNECTED) {
                // Any other status leaves the screen unchanged.
                setConnStatus(false)
            }
        }
        if (connMgr.connMode == ConnMode.BLUETOOTH) {
            // The indicator type and its event source go together: type 2 reads BLUETOOTH_RSSI,
            // type 1 reads MQTT_RSSI.
            binding.ivRssi.rssiType = 2
            LiveEventBus.get("BLUETOOTH_RSSI", Int::class.java).observe(this) {
                binding.ivRssi.rssiValue = it
            }
        } else {
            binding.ivRssi.rssiType = 1
            LiveEventBus.get("MQTT_RSSI", Int::class.java).observe(this) {
                binding.ivRssi.rssiValue = it
            }
        }
        // The day's energy totals are only fetched for a bound device.
        deviceBean?.apply { getLastAlive() }
    }

    /**
     * Repeats the showEnergy formula from initView but only refreshes the generation row; clStats
     * visibility is not recomputed here.
     */
    private fun updateVisible() {
        val showEnergy = isInternalTester()
                || (deviceBean?.energyDataAuth == true || deviceBean?.isOwner == true)
        binding.kvvTodayGeneration.isVisible = connMgr.protocolVer >= 2010 && showEnergy
    }

    override fun onResume() {
        super.onResume()
        // The timer only restarts once data has arrived; before that, initData and the
        // subscription event start it.
        if (smartPlugInfo.get() != null) {
            // 有数据后，才启动定时器
            connMgr.apply {
                setTimerScene(TimerScene.SMART_PLUG_INFO)
                // Restarting a timer that is already running is avoided.
                if (isTimerRunning().not()) {
                    startTimer()
                }
            }
        }
    }

    private fun updateView() {
        // Runs even when the bean has been collected, so the online icon shows before the null
        // return.
        setConnStatus(true)
        val acPowerBean = smartPlugInfo.get() ?: return
        // The fault button shows when either list is non-empty, and its icon is set only then.
        binding.titleBar.rightView.isVisible =
            acPowerBean.fault.isNotEmpty() || acPowerBean.alarm.isNotEmpty()
        if (binding.titleBar.rightView.isVisible) {
            binding.titleBar.setRightIcon(getThemeAttr(R.attr.device_ic_fault_toolbar_new).resourceId)
        }
        // The status icon needs the plug on with non-zero power. A negative acPower picks the
        // generation image, e.g. -50 gives generation and 120 gives consumption.
        binding.ivStatus.isVisible = acPowerBean.powerStatus == 1 && acPowerBean.acPower != 0L
        binding.ivStatus.setImageResource(
            if (acPowerBean.acPower < 0) R.mipmap.device_ic_smart_plug_status_generation
            else R.mipmap.device_ic_smart_plug_status_consumption
        )
        // Tracing: powerStatus 1 with acPower 0 gives standby, with -50 gives generation, with 80
        // gives consumption. Any other powerStatus gives off, whatever the power.
        binding.tvStatus.text = getString(
            if (acPowerBean.powerStatus == 1 && acPowerBean.acPower == 0L) R.string.device_status_standby
            else if (acPowerBean.powerStatus == 1 && acPowerBean.acPower < 0) R.string.smart_plug_generation
            else if (acPowerBean.powerStatus == 1) R.string.smart_plug_consumption
            else R.string.device_status_off
        )
        // The unit switches at 10000. Below it the value is formatted with divisor 10 and one
        // digit and the unit reads "W"; at or above it, divisor 10000, two digits and "kW".
        binding.tvOutputPower.text =
            if (acPowerBean.acPowerAbs >= 10000) numberAccuracyHandle(acPowerBean.acPowerAbs.toInt(), 10000, 2)
            else numberAccuracyHandle(acPowerBean.acPowerAbs.toInt(), 10, 1)
        binding.tvPowerUnit.text = if (acPowerBean.acPowerAbs >= 10000) "kW" else "W"
        // dayUseTime is split with 60 and 3600. For example 1800 shows 30 min, 7200 shows 2 h, and
        // 5400 shows 1 h plus 30 min. Under 60 it shows 0 min.
        binding.kvvTodayUse.setValue(
            if (acPowerBean.dayUseTime < 3600L) getString(R.string.common_min_value, acPowerBean.dayUseTime / 60)
            else if ((acPowerBean.dayUseTime % 3600) / 60 == 0L) getString(R.string.common_hour_value, acPowerBean.dayUseTime / 3600)
            else "${getString(R.string.common_hour_value, acPowerBean.dayUseTime / 3600)} " +
                    getString(R.string.common_min_value, (acPowerBean.dayUseTime % 3600) / 60)
        )
        // Hour and minute texts are joined with no separator; when both are zero the off string is
        // shown.
        binding.kvvDelaySwitch.setValue(
            if (acPowerBean.delayHour > 0 || acPowerBean.delayMin > 0) {
                val sb = StringBuilder()
                if (acPowerBean.delayHour > 0)
                    sb.append(getString(R.string.common_hour_value, acPowerBean.delayHour))
                if (acPowerBean.delayMin > 0)
                    sb.append(getString(R.string.common_min_value, acPowerBean.delayMin))
                sb.toString()
            } else getString(R.string.device_status_off)
        )
        // The value text only shows while a delay is set.
        binding.kvvDelaySwitch.valueVisible = acPowerBean.delayHour > 0 || acPowerBean.delayMin > 0
        // The delay title follows the power state: a running plug shows the delay-off title, a
        // stopped one the delay-on title.
        binding.kvvDelaySwitch.setTitle(if (acPowerBean.powerStatus == 1) R.string.device_delay_off else R.string.device_delay_on)
        binding.ivPower.setImageResource(
            if (acPowerBean.powerStatus == 1) R.mipmap.smart_plug_ic_power_on_lg_2
            else R.mipmap.smart_plug_ic_power_off_lg_2
        )
        // Sets the energy view's power state to match the plug.
        binding.energyView.powerStatus = acPowerBean.powerStatus
    }

    override fun onClick(v: View?) {
        // Every click needs a live connection; otherwise a toast is shown and nothing else runs.
        if (!connMgr.isDeviceConnected()) {
            XToastUtils.show(this@SmartPlugHomeActivity, getString(R.string.device_disconnected))
            return
        }
        when (v?.id) {
            // Tracing the value: powerStatus 1 sends 1 shl 3 = 8. Any other state, or no info yet,
            // sends 1 shl 2 = 4.
            binding.ivPower.id -> {
                // 开机置Bit2，关机置Bit3
                addTaskItem(
                    connMgr.getSetTask(
                        14701, 1 shl (if (smartPlugInfo.get()?.powerStatus == 1) 3 else 2)
                    ),
                    true
                )
            }

            binding.itemPowerConsumption.id -> {
                dataAuthHandle(1)
            }
            binding.kvvDelaySwitch.id -> {
                val acPowerBean = smartPlugInfo.get()
                // With a delay running, a popup offers two choices. Choice 0 writes 512 (1 shl 9)
                // to register 14701, and choice 1 opens the delay page. Without a running delay,
                // the page opens directly.
                if (acPowerBean != null && (acPowerBean.delayHour > 0 || acPowerBean.delayMin > 0)) {
                    BottomSelectPopup(
                        this,
                        getString(R.string.common_select),
                        options = mutableListOf(
                            SelectTextBean(showName = getString(R.string.device_termination)),
                            SelectTextBean(showName = getString(R.string.device_reset))
                        )
                    ) {
                        if (it == 0) {
                            addTaskItem(connMgr.getSetTask(14701, 512), true)
                        } else {
                            startActivity(Intent(this, SmartPlugDelaySwitchActivity::class.java))
                        }
                    }.show()
                } else if (acPowerBean != null) {
                    startActivity(Intent(this, SmartPlugDelaySwitchActivity::class.java))
                } else {
                    startActivity(Intent(this, SmartPlugDelaySwitchActivity::class.java))
                }
            }
            binding.itemTimerSwitch.id -> {
                val intent = Intent(this, SmartPlugTimerSwitchActivity::class.java)
                // The timer list is attached only when settings exist and the list is non-empty;
                // the page gets no extra otherwise.
                smartPlugSettings.get()?.timerList?.let {
                    if (it.isNotEmpty()) {
                        intent.putParcelableArrayListExtra("timerList", it as ArrayList<out Parcelable>)
                    }
                }
                startActivity(intent)
            }
            binding.tvOutputPower.id -> {
                startActivity(Intent(this, SmartPlugOutputDetailsActivity::class.java))
            }
            binding.titleBar.rightView.id -> {
                // Opens the fault list with code 9 while the fault button is visible.
                DeviceCurrentFaultActivity.start(
                    this@SmartPlugHomeActivity,
                    9,
                )
            }
            binding.titleBar.tvRight.id -> {
                //游客模式下 没有设备
                if (deviceBean == null && connMgr.connMode == ConnMode.BLUETOOTH
                    && connMgr.guestMode == 1 &&
                    !BluettiUtils.getUserRoles().contains(UserRole.INTERNAL_TESTER_USER.value)
                ) {
                    ShowDialogUtils.showCommonDialog(
                        this,
                        getString(R.string.device_guest_mode_msg1),
                        title = getString(R.string.common_reminder),
                        positiveText = getString(R.string.common_got_it)
                    ) {}
                    return
                }
                // Goes through actResult so a bean returned from settings replaces deviceBean.
                actResult.launch(
                    Intent(
                        this@SmartPlugHomeActivity,
                        SmartPlugSettingsActivity::class.java
                    ).putExtra("device_bean", deviceBean)
                )
            }
        }
    }

    /**
     * 设置连接状态
     *
     * @param isConnected true表示连接成功，false表示连接断开
     */
    private fun setConnStatus(isConnected: Boolean = true) {
        // The icon set follows the connection mode: Bluetooth icons for Bluetooth, cloud icons for
        // any other mode.
        if (connMgr.connMode == ConnMode.BLUETOOTH) {
            binding.ivConnStatus.setImageResource(
                getThemeAttr(
                    if (isConnected) R.attr.device_ic_conn_bluetooth_online
                    else R.attr.device_ic_conn_bluetooth_offline
                ).resourceId
            )
        } else {
            binding.ivConnStatus.setImageResource(
                getThemeAttr(
                    if (isConnected) R.attr.device_ic_conn_cloud_online
                    else R.attr.device_ic_conn_cloud_offline
                ).resourceId
            )
        }
        // Going offline zeroes the signal, dashes the power and resets the energy view; the other
        // fields keep their last values.
        if (!isConnected) {
            binding.ivRssi.rssiValue = 0
            binding.tvOutputPower.text = "--"
            binding.energyView.powerStatus = 0
        }
    }

    /**
     * Fetches the day's discharge and generation totals for the serial, or for the Bluetooth name
     * when there is no bean.
     */
    private fun getLastAlive() {
        // 获取设备最后在线情况
        val deviceViewModel: DeviceBaseModel by viewModel()
        val iotDeviceLastAlive = deviceViewModel
            .getSmartPlugDeviceLastAlive((deviceBean?.sn ?: connMgr.btName).toString())
        iotDeviceLastAlive.observe(this@SmartPlugHomeActivity) {
            if (it is ApiResult.Success) {
                it.data?.let { deviceLastAliveInfo ->
                    val dischargedAmount = (deviceLastAliveInfo.acDailyEnergy?.toFloatOrNull() ?: 0f)
                    // Values under 1 are multiplied by 1000 and shown as Wh, e.g. 0.456 shows
                    // "456Wh"; larger ones keep one decimal, e.g. 2.34 shows "2.3kWh".
                    binding.kvvTodayDischarge.setValue(if (dischargedAmount < 1) "${(dischargedAmount * 1000).toInt()}Wh" else String.format("%.1fkWh", dischargedAmount))
                    val generationCapacity =
                        (deviceLastAliveInfo.feedDailyEnergy?.toFloatOrNull() ?: 0f)
                    binding.kvvTodayGeneration.setValue(if (generationCapacity < 1) "${(generationCapacity * 1000).toInt()}Wh" else String.format("%.1fkWh", generationCapacity))
                }
            }
        }
    }

    /**
     * 用电统计权限申请
     *
     * @param dataType 1用电统计
     */
    private fun dataAuthHandle(dataType: Int) {
        // The disclaimer only applies outside remote management, for non-testers who own the
        // device and have not enabled energy reporting. Every other case falls through to the
        // stats page.
        if (connMgr.connScene != DeviceConnScene.REMOTE_MNG && !isInternalTester()) {
            if (deviceBean?.isOwner == true) {
                val energyDataReportKeyValue = BluettiUtils.getUserInfo().additions?.enableEnergyDataReport
                if (energyDataReportKeyValue?.key != true) {
                    CommonDisclaimerPopup(
                        this,
                        getString(R.string.common_reminder),
                        null,
                        TextViewUtils.newClickableSpan(
                            getString(
                                R.string.comm_settings_data_auth_content,
                                getString(R.string.comm_settings_data_auth_policy)
                            ),
                            getString(R.string.comm_settings_data_auth_policy),
                            getThemeAttr(R.attr.app_color_primary).data,
                            false,
                            object : OnSpanClickCallback {
                                override fun onSpanClick() {
                                    H5Activity.startAct(
                                        AgreementUrl.getAgreementUrl(AgreementType.PRIVACY_POLICY),
                                        this@SmartPlugHomeActivity
                                    )
                                }
                            }
                        )
                    ) {
                        // Only acceptance acts. It sets the flag on the user additions and sends
                        // the profile update; success opens the stats page.
                        if (it) {
                            val userViewModel: UserViewModel by viewModel()
                            val additions = BluettiUtils.getUserInfo().additions?.apply {
                                enableEnergyDataReport.key = true
                            }
                            // Null additions end the callback without an update or navigation.
                            userViewModel.profileUpdate(
                                additions ?: return@CommonDisclaimerPopup, "enableEnergyDataReport",
                                mutableMapOf("key" to true),
                                {
                                    startEnergyStatsActivity()
                                },
                                {
                                    // Shows the server's message, or the generic failure text when
                                    // that message is empty.
                                    XToastUtils.show(this@SmartPlugHomeActivity, it.ifEmpty { getString(R.string.common_request_failed) })
                                })
                        }
                    }.show()
                    return
                }
            }
        }
        startEnergyStatsActivity()
    }

    /**
     * 跳转到用电统计页面
     */
    fun startEnergyStatsActivity() {
        // Opens statistics for the serial, or the Bluetooth name, with type "ac".
        DeviceStatisticsEnergyPowerActivity.start(
            this,
            deviceBean?.sn ?: connMgr.btName,
            null,
            "ac",
            0,
            true,
            true,
            false
        )
    }

    /**
     * 非远程管理页才需要进行检查固件版本
     */
    fun checkVersion(fmVersion: Int) {
        // Like the data-auth check, this skips remote management and also requires a tester or an
        // owner.
        val scene = connMgr.connScene
        if (scene != DeviceConnScene.REMOTE_MNG) {
            if (isInternalTester() || deviceBean?.isOwner == true) {
                // Builds a one-entry batch request holding the serial, the model and the IOT
                // firmware id with the given version.
                val params = mutableMapOf(
                    "sn" to (deviceBean?.sn ?: connMgr.btName).toString(),
                    "model" to connMgr.deviceModel,
                    "firmwareVers" to mutableListOf(
                        mutableMapOf(
                            "firmwareId" to DeviceFirmware.IOT.value,
                            "ver" to fmVersion
                        )
                    )
                )
                val deviceVersionModel: DeviceVersionModel by viewModel()
                deviceVersionModel.firmwareVerListBatchV2(mutableListOf(params))
                    .observe(this@SmartPlugHomeActivity) {
                        // The loading dialog is closed for any result, including failures.
                        loadingDialog.close()
                        if (it is ApiResult.Success) {
                            it.data?.firstOrNull()?.versions?.let { firmware ->
                                if (firmware.any { fm -> !fm.downloadUrl.isNullOrEmpty() }) {
                                    ShowDialogUtils.showCommonDialog(
                                        this@SmartPlugHomeActivity,
                                        title = getString(
                                            R.string.device_auto_upgrade_tips2,
                                            "IOT"
                                        ),
                                        iconRes = getThemeAttr(R.attr.device_ic_upgrade).resourceId,
                                        positiveText = getString(R.string.device_upgrade_now),
                                        negativeText = getString(R.string.device_upgrade_later)
                                    ) {
                                        startActivity(Intent(this@SmartPlugHomeActivity, DeviceUpgradeActivityV2::class.java)
                                            .putExtra("device_bean", deviceBean))
                                    }
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Sets the default analytics parameters once the first info packet arrives.
     */
    private fun setGADefaultParams() {
        // 获取登录状态
        if (BluettiUtils.isLogin(this@SmartPlugHomeActivity).not()) return
        AnalyticsUtils.setDefaultEventParameters {
            putString("type", "other")
            //设备型号
            putString("device", connMgr.deviceModel)
            // The branches are checked in order: remote management first, then Bluetooth without a
            // bean, then owned devices, then shared ones. Anything left gets an empty mode.
            val mode = if (!BluettiUtils.isLogin(this@SmartPlugHomeActivity)) {
                "offline_mode" //离线模式
            } else if (connMgr.connScene == DeviceConnScene.REMOTE_MNG) {
                "distance" //远程管理
            } else if (deviceBean == null && connMgr.connMode == ConnMode.BLUETOOTH) {
                "bluetooth" //蓝牙连接
            } else if (deviceBean != null && deviceBean?.isOwner == true) {
                if (connMgr.connMode == ConnMode.BLUETOOTH) {
                    "my_device_bluetooth" // 自己的设备蓝牙模式
                } else {
                    "my_device_cloud" // 自己的设备云端模式
                }
            } else if (deviceBean != null && deviceBean?.isOwner != true) {
                if (connMgr.connMode == ConnMode.BLUETOOTH) {
                    "shadre_device_bluetooth" // 他人的设备蓝牙模式
                } else {
                    "shared_device_cloud" // 他人的设备云端模式
                }
            } else {
                ""
            }
            putString("mode", mode)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing both references makes the next screen treat its first packet as new.
        smartPlugInfo = WeakReference(null)
        smartPlugSettings = WeakReference(null)
        // Only parentSceneType 0 drops the whole connection. Every other value, including a null
        // bean, only unsubscribes, stops the timer and clears queued tasks.
        if (deviceBean?.parentSceneType == 0) {
            connMgr.disconnectDevice()
        } else {
            connMgr.mqttUnsubscribe()
            connMgr.cancelTimer()
            connMgr.clearTask()
        }
        // Removes this screen's default analytics parameters.
        AnalyticsUtils.setDefaultEventParameters(null)
    }

    companion object {
        /**
         * Process-wide holders for the newest beans. Being weak, they can read null after garbage
         * collection even while data keeps arriving.
         */
        var smartPlugInfo: WeakReference<SmartPlugInfoBean> = WeakReference(null)
        /**
         * Starts with an empty settings bean, so the timer-switch click finds an object before any
         * settings event arrives.
         */
        var smartPlugSettings: WeakReference<SmartPlugSettingsBean> = WeakReference(SmartPlugSettingsBean())
    }

}
