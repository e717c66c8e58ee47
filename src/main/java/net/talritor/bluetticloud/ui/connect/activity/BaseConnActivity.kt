/*
 * Provides the common base for device connection screens, built around a shared ConnectManager
 * singleton that holds the connection mode, scene, device data and MQTT manager. Subclasses queue
 * register writes through addTaskItem, which hands work to the manager and shows the loading
 * dialog for a fixed delay. Before a control action, subclasses call the intercept checks, which
 * show a toast and return true when the action must be skipped. MQTT is restored from a
 * network-state event, from onRestart or from a direct call, and all three run mqttReConnect. That
 * method fetches a server time and signature, derives a certificate password, downloads a P12
 * file, and connects only after the download succeeds.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiCertUtils
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.UserRole
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.connect.utils.AESUtils
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeMeshItem
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.model.CertSignViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.NetworkUtil
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.getVersionName
import net.talritor.lib_base.utils.putSpValue
import net.talritor.lib_ble.BleScanner
import net.talritor.lib_ble.bean.BleTaskItem
import net.talritor.lib_ble.utils.HexUtil
import net.talritor.lib_mqtt.utils.TotpUtils
import net.talritor.lib_network.download.DownloadStatus
import net.talritor.lib_network.download.IDownloadBuild
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnalyticsUtils
import java.io.File

/**
 * 设备连接基类
 */
open class BaseConnActivity(private val showLoadingDialog: Boolean = true) : BaseFullActivity() {
    /**
     * The JvmName on this getter, and on the other renamed getters, stops the generated getter
     * from clashing on the JVM with the explicit getX() function next to it. The manager is
     * resolved lazily from the application context on first access.
     */
    @get:JvmName("connMgrValue")
    val connMgr: ConnectManager by lazy { ConnectManager.getInstance(applicationContext) }
    fun getConnMgr(): ConnectManager = connMgr
    val bleScanner: BleScanner by lazy { BleScanner(applicationContext) }

    //网关并联
    @get:JvmName("isGridParallelValue")
    protected val isGridParallel: Boolean by lazy {
        intent.getBooleanExtra("isGridParallel", false)
    }
    fun isGridParallel(): Boolean = isGridParallel

    //是否ebox
    val isEBOX: Boolean by lazy { connMgr.sysScene == DeviceSysScene.EBOX }
    @get:JvmName("loadingDialogValue")
    val loadingDialog: BluettiLoadingDialog by lazy { BluettiLoadingDialog(this, false) }
    fun getLoadingDialog(): BluettiLoadingDialog = loadingDialog

    /**
     * Starts when first read, not when the activity is created, and then closes the loading dialog
     * about one second later, but only if the activity is still in the foreground. Later reads
     * return the same timer.
     */
    open val countDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(1000, 1000) {
            override fun onTick(p0: Long) {}
            override fun onFinish() {
                if (isInForeground()) {
                    loadingDialog.close()
                }
            }
        }.start()
    }

    //是否开启蓝牙
    @get:JvmName("isBluetoothEnabledValue")
    protected val isBluetoothEnabled: Boolean
        get() = connMgr.bleManager.isBluetoothEnabled
    fun isBluetoothEnabled(): Boolean = isBluetoothEnabled

    //app是否已登陆
    protected val isLogin: Boolean
        get() = BluettiUtils.isLogin(this)

    //是否工厂或内部测试人员账号登录
    @get:JvmName("isInternalTesterValue")
    val isInternalTester: Boolean
        get() = if (BluettiUtils.isLogin(this)) {
            // Factory and internal testers qualify. When nobody is logged in, the result is false
            // without reading the role list.
            val roles = mutableListOf(UserRole.FACTORY_TESTER_USER.value, UserRole.INTERNAL_TESTER_USER.value)
            BluettiUtils.userRoles.stream().anyMatch { e: String -> roles.contains(e) }
        } else false

    fun isInternalTester(): Boolean = isInternalTester

    //是否拥有设备使用角色权限
    val hasDeviceRoles: Boolean
        get() = if (BluettiUtils.isLogin(this)) {
            // Any one of these six roles is enough. Being a getter, it is evaluated again on every
            // read, so role changes in BluettiUtils show up at once.
            val roles = mutableListOf(UserRole.ADMIN.value, UserRole.SELF_INSTALL_USER.value, UserRole.APP_PARTNER_INSTALL.value, UserRole.FACTORY_TESTER_USER.value, UserRole.APP_AUTHENTICA_TESTER.value, UserRole.INTERNAL_TESTER_USER.value)
            BluettiUtils.userRoles.stream().anyMatch { e: String -> roles.contains(e) }
        } else false

    override fun initView() {
        super.initView()
        // The showLoadingDialog constructor flag lets a subclass open without the dialog. Modes
        // other than Bluetooth and remote pass 0 as the theme attribute.
        if (showLoadingDialog) {
            val theme = when (this.connMgr.connMode) {
                ConnMode.BLUETOOTH -> R.attr.device_ic_conn_bluetooth_online
                ConnMode.REMOTE -> R.attr.device_ic_conn_cloud_online
                else -> 0
            }
            loadingDialog.show(null, getThemeAttr(this, theme).resourceId, false)
        }
    }

    override fun initData() {
        super.initData()
        //监听网络状态，若重连成功，则重新初始化订阅,app处于前台且已登录
        LiveEventBus.get("NETWORK_STATE", Int::class.java).observe(this) {
            // Only state 1 triggers a reconnect. The observer is bound to this activity's
            // lifecycle.
            when (it) {
                1 -> {
                    if (BluettiUtils.isLogin(this) && !connMgr.isMqttConnected && isInForeground()) {
                        mqttReConnect()
                    }
                }
            }
        }
    }

    fun closeLoading() {
        loadingDialog.close()
    }

    //连接超时
    fun connTimeout() {
        // The toast and the dialog close happen at once, while finish runs 2000 ms later. Because
        // the delay runs in lifecycleScope, it is cancelled if the activity is destroyed first.
        XToastUtils.show(this, getString(R.string.connection_timeout))
        lifecycleScope.launch {
            delay(2000)
            runOnUiThread { finish() }
        }
        loadingDialog.close()
    }

    //单参数设置
    fun addSetTask(regAddr: Int, value: Int) {
        // Clears any queued tasks before adding this single register write.
        addTaskItem(connMgr.getSetTask(regAddr, value), true)
    }

    /**
     * 添加单个任务
     * @param taskItem 任务对象
     * @param clearTask 是否清空之前的任务
     */
    fun addTaskItem(
        taskItem: BleTaskItem,
        clearTask: Boolean = false,
        repeatCount: Int = 0,
        showLoading: Boolean = true,
        loadingCloseDelay: Long = 1000
    ) {
        // With a repeatCount of 2 or more, a copy is queued that many times, 200 ms apart. For
        // example, 3 queues copies at about 200, 400 and 600 ms. A count of 0 or 1 queues the
        // original once, immediately.
        if (repeatCount >= 2) {
            lifecycleScope.launch {
                repeat(repeatCount) {
                    delay(200)
                    connMgr.addTaskItem(taskItem.copy(), clearTask)
                }
                // Cancels this launched coroutine's own job once the loop ends.
                cancel()
            }
        } else {
            connMgr.addTaskItem(taskItem, clearTask)
        }
        // The dialog closes after loadingCloseDelay ms (1000 by default), whether or not the task
        // has finished. The close is switched to the main thread.
        if (showLoading) {
            loadingDialog.show()
            lifecycleScope.launch {
                delay(loadingCloseDelay)
                withContext(Dispatchers.Main) {
                    loadingDialog.close()
                }
            }
        }
    }

    //获取节点设备列表
    val mNodeList: MutableList<DeviceNodeMeshItem>?
        get() = connMgr.nodeInfo?.nodeList

    override fun onRestart() {
        super.onRestart()
        //Mqtt断开重连
        when {
            // A logged-in user whose MQTT link dropped while the activity was stopped gets a
            // reconnect on return.
            BluettiUtils.isLogin(this) && !connMgr.isMqttConnected -> {
                mqttReConnect()
            }

            connMgr.connMode == ConnMode.REMOTE && connMgr.isMqttConnected -> {
                val deviceTopic = connMgr.deviceCurrentTopic
                deviceTopic?.length
            }
        }
    }

    /**
     * 添加设备设置点击埋点事件
     */
    fun addDeviceSettingsClickEvent(eventName: String) {
        // Analytics are sent only for logged-in users; otherwise the event is dropped silently.
        if (!BluettiUtils.isLogin(this)) return
        AnalyticsUtils.logEvent(
            event = "set_device",
            params = { putString("setting", eventName) },
        )
    }

    /**
     * 添加设备设置点击埋点事件
     */
    fun addDeviceSettingsClickEvent2(eventName: String) {
        // Uses the same event name as addClickFuncEvent, but puts the name under the "setting" key
        // instead of "function".
        if (!BluettiUtils.isLogin(this)) return
        AnalyticsUtils.logEvent(
            event = "click_function",
            params = { putString("setting", eventName) },
        )
    }

    /**
     * 添加功能点击埋点事件
     * @param funcName 功能名称
     */
    fun addClickFuncEvent(funcName: String) {
        if (!BluettiUtils.isLogin(this)) return
        AnalyticsUtils.logEvent(
            event = "click_function",
            params = { putString("function", funcName) },
        )
    }

    /**
     * @Description 设备未连接时拦截，并提示
     * @return 拦截：true，不拦截：false
     */
    fun isDisconnectionIntercepted(): Boolean {
        // Callers return early on true; the toast is already shown here.
        return if (!connMgr.isDeviceConnected) {
            XToastUtils.show(this, getString(R.string.device_disconnected))
            true
        } else {
            false
        }
    }

    /**
     * @Description 是否拦截，并提示：是否停止充放电，是否开关机等可以修改设备状态
     * @return 拦截：true，不拦截：false
     */
    fun isIntercepted(): Boolean {
        // Checks the connection first, so the sleep-mode test only runs with a connected device.
        if (!connMgr.isDeviceConnected) {
            XToastUtils.show(this, getString(R.string.device_disconnected))
            return true
        }
        //sleep mode
        if (connMgr.deviceDataV2.homeData?.componentOnline?.remoteStartupEnable == 1 && connMgr.deviceDataV2.homeData?.iotKeyStatus?.remoteCtrlStatus == 1) {
            XToastUtils.show(this, getString(R.string.device_sleep_mode_action_tips))
            return true
        }
        return false
    }

    /**
     * @Description App只读模式（不支持控制）
     * @return true:不支持控制
     */
    fun isAppReadOnly(): Boolean {
        // Read-only applies only with protocol version 2000 or higher, a home or portable power
        // category and cloud mode on.
        if (connMgr.protocolVer >= 2000 && listOf(
                DeviceCategory.HOME_POWER,
                DeviceCategory.PORTABLE_POWER
            ).contains(connMgr.deviceCategory) && connMgr.deviceFunc.cloudMode
        ) {
            // EMS control mode 3 in either the base config or the advanced settings is enough.
            if (connMgr.baseConfig.emsCtrlMode == 3 || connMgr.deviceDataV2.advSettings?.emsCtrlMode == 3) {
                // For example, a logged-in user without device roles in the USER_DEVICE scene gets
                // the toast and true. The same user holding ADMIN gets false.
                if (!BluettiUtils.isLogin(this) || (BluettiUtils.isLogin(this) && connMgr.connScene == DeviceConnScene.BLUETOOTH_DIRECT && !hasDeviceRoles) || (connMgr.connScene == DeviceConnScene.USER_DEVICE && !hasDeviceRoles)) {
                    XToastUtils.show(this, getString(R.string.device_ems_ctrl_mode_msg1))
                    return true
                }
            }
        }
        return false
    }

    /**
     * Mqtt重连
     */
    fun mqttReConnect(serverUrl: String? = null, rmtPsw: String? = null) {
        // Passing serverUrl skips the login, connection and network checks. Without it, the method
        // returns when logged out, already connected or offline.
        if (serverUrl.isNullOrEmpty()) {
            if (!BluettiUtils.isLogin(this) || connMgr.isMqttConnected || !NetworkUtil.isNetworkConnected(this)) {
                return
            }
        }
        // The CertSignViewModel is obtained through Koin on each call.
        val certViewModel by viewModel<CertSignViewModel>()
        // A null response ends this attempt with no retry.
        certViewModel.certGetUtcTime().observe(this) { certWeb ->
            if (certWeb == null) {
                return@observe
            }
            // Takes the second dot-separated segment of the login token, so the token must contain
            // at least one dot.
            val randomCode = BluettiUtils.getToken(this).split(".")[1]
            // The request sign for the utc-time endpoint, built from this segment, the app version
            // and the server time, is the AES key that turns the hex signature into the
            // certificate password.
            val certPwdSign = BluettiCertUtils.getRequestSign(
                randomCode,
                getVersionName(this),
                "/api/midppkic/cert/app/v1/now/utc-time",
                certWeb.utcTime
            )
            val certPswEncrypt = HexUtil.hexStringToBytes(certWeb.signature)
            val certPsw = AESUtils.decryptHex(certPswEncrypt, certPwdSign)
            // The password is stored on the MQTT manager, and the certificate expiry is saved in
            // preferences under CERT_EXPIRES.
            connMgr.mqttMgr.certPassword = certPsw
            putSpValue("CERT_EXPIRES", certWeb.expires)
            //认证授权(app的totp设备用户(userId,deviceId,utcTime))
            val pfxParamPw = TotpUtils.generateTotp(
                BluettiUtils.userId,
                BluettiUtils.getDeviceId(this),
                certWeb.utcTime
            )
            // The TOTP from user id, device id and server time is parsed as a Long and signed
            // against the pfx endpoint. The certificate password, encrypted with that sign, is
            // sent with the P12 download request.
            val pwdTotpSign = BluettiCertUtils.getRequestSign(
                randomCode,
                getVersionName(this),
                "/api/midppkic/cert/app/v1/pfx",
                pfxParamPw.toLong()
            )
            lifecycleScope.launch {
                certViewModel.certP12Download(
                    AESUtils.encrypt2Hex(
                        certPsw,
                        pwdTotpSign
                    ), object : IDownloadBuild() {
                        override val context: Context get() = applicationContext
                        // Each download is written to a new file from newCertSaveFile.
                        override val downloadFile: File
                            get() = BluettiCertUtils.newCertSaveFile(this@BaseConnActivity)
                    }).collect {
                    // Progress is ignored, and errors are only logged.
                    when (it) {
                        is DownloadStatus.DownloadProgress -> {}
                        is DownloadStatus.DownloadError -> {
                            Log.e("ktx", "Mqtt Connnection: P12证书下载错误")
                        }

                        is DownloadStatus.DownloadSuccess -> {
                            Log.e("ktx", "Mqtt Connnection: P12证书下载成功")
                            val iotServerUrl = certWeb.iotServerUrl
                            if (!serverUrl.isNullOrEmpty()) {
                                connMgr.mqttConnect(certWeb.utcTime, serverUrl, rmtPsw)
                            } else if (!iotServerUrl.isNullOrEmpty()) {
                                connMgr.reconnectDevice(certWeb.utcTime, "ssl://$iotServerUrl")
                            } else {
                                connMgr.reconnectDevice(certWeb.utcTime)
                            }
                        }
                    }
                }
            }
        }
    }

    /*
    * 订阅设备topic
    * */
    fun mqttSubscribe(deviceBean: DeviceBean?) {
        // A null bean subscribes nothing.
        if (deviceBean == null) return
        // A bean with no masterId, or with a nonzero sceneType, is subscribed directly under the
        // current system scene.
        if (deviceBean.masterId.isNullOrEmpty() || deviceBean.sceneType != 0) {
            connMgr.mqttDeviceSubscribe(deviceBean, connMgr.sysScene)
        } else {
            //并联网关
            val masterBean =
                deviceBean.devices?.firstOrNull { it.machineAddressSetting == 0x11 || deviceBean.masterDeviceSn == it.sn }
            masterBean?.run {
                connMgr.mqttDeviceSubscribe(this, DeviceSysScene.PARALLEL_GRID)
            }
        }
    }

    /*
    判断当前设备是否为拓扑关系主机
    * */
    fun isMasterTopic(deviceBean: DeviceBean?): Boolean {
        // A null bean counts as the master.
        if (deviceBean == null) return true
        // The same beans that mqttSubscribe sends down the parallel gateway path count as master,
        // whatever the current topic.
        if (!deviceBean.masterId.isNullOrEmpty() && deviceBean.sceneType == 0) {
            return true
        } else {
            val machineAddress =
                deviceBean.devices?.firstOrNull { it.sn == deviceBean.masterDeviceSn }
            if (machineAddress != null) {
                return connMgr.deviceCurrentTopic?.contains("${machineAddress.subSn}") == true
            } else {
                return connMgr.deviceCurrentTopic?.contains("${deviceBean.subSn}") == true
            }
        }
    }
}
