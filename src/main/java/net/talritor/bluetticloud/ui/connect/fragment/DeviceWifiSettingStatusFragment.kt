/*
 * Shows the progress of a device's network setup over Bluetooth and lets the user continue to the
 * next step or go back to Wi-Fi input. A Timer polls the device every two seconds. The results
 * come back as LiveEventBus events and redraw the router and server link icons, the animations,
 * the status rows and the buttons. Two countdowns watch for slow progress: one for reaching the
 * router and one for reaching the server. When either expires, connStatusHandle shows an error
 * text. Devices below protocol 2000 report through networkStatus, mqttConnectStatus and WIFI_STA;
 * newer ones report through connStatusInfo plus the settings and enable events.
 */
package net.talritor.bluetticloud.ui.connect.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceNetworkSettingStatusFragmentBinding
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotInfo
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connect.bean.IoTCtrlStatus
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.bean.IOTSettingsInfo
import net.talritor.bluetticloud.ui.connectv2.tools.ConnConstantsV2
import net.talritor.bluetticloud.ui.device.activity.DeviceBindConfigurationActivity
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.data.model.DeviceBindConfigurationViewModel
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 设备网络状态
 */
class DeviceWifiSettingStatusFragment: DeviceWifiSettingBaseFragment() {

    private lateinit var binding: DeviceNetworkSettingStatusFragmentBinding
    override fun getLayoutResId(): Int = R.layout.device_network_setting_status_fragment
    /**
     * Wi-Fi station switch as last seen: 1 means on and 0 means off. Set from WIFI_STA events
     * below protocol 2000, and in updateViewV2 otherwise. Used by the view updates to decide
     * whether countdowns and animations run.
     */
    private var wifiSTA = 0
    private lateinit var deviceBindVM: DeviceBindConfigurationViewModel
    private val deviceBean: DeviceBean? by lazy {
        // Navigation arguments take precedence over the shared view model. deviceBindVM is
        // assigned in initView, so this must not be read before then or the lateinit access
        // throws.
        arguments?.getParcelable("deviceBean") ?: deviceBindVM.deviceBean
    }
    private val deviceSn: String? by lazy {
        arguments?.getString("deviceSn") ?: deviceBindVM.deviceSn
    }

    /**
     * DCDC的sn
     */
    private val dcDcSN: String? by lazy {
        // Same fallback order as deviceSn: the argument first, then the shared view model.
        arguments?.getString("dcDcSN") ?: deviceBindVM.dcDcSn
    }

    /**
     * DCDC以及度电表的sn,通过这个sn判断是否为绑定DCDC+度电表AC的设备
     */
    val dcAcSN: String? by lazy {
        arguments?.getString("dcAcSN") ?: deviceBindVM.dcAcSn
    }

    /**
     * 是否为DcDc+度电表绑定的设备
     */
    val isDCDCBindDevice: Boolean by lazy { arrayOf("A80","A80P", "S1").contains(DeviceConnUtil.getDeviceModelBySN(dcAcSN.toString())) }
    /**
     * Latest device network snapshot, replaced on each IOT_DATA event. On protocol 2000+ its Wi-Fi
     * name, password and capability flags are also overwritten from IOT_SETTINGS_INFO, so the
     * Wi-Fi input page gets the current values.
     */
    private var iotInfo = DeviceIotInfo()
    private var iotCtrlStatus = IoTCtrlStatus() // v2版本
    private var iotWifiInfo = IOTSettingsInfo() // v2版本
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Guards startReadIotInfoTimer against scheduling the poll twice, for example from both
     * initData and onResume.
     */
    private var isTimerRunning = false
    private var iotVer:Long = 0
    private val device2WifiCountDown: WifiSettingCountDown by lazy {
        // 30 s window, ticking each second, for the device to reach the router. On expiry it marks
        // itself executed so it is not restarted, then shows the error text.
        object : WifiSettingCountDown(30000L, 1000L) {
            override fun onFinish() {
                super.onFinish()
                device2WifiTimerExecuted = true
                connStatusHandle()
            }
        }
    }
    private val device2ServerCountDown: WifiSettingCountDown by lazy {
        // Window for reaching the server: 60 s for a DCDC+meter bind, otherwise 30 s. It is lazy,
        // so isDCDCBindDevice, and through it deviceBindVM, is read on first use.
        object : WifiSettingCountDown(if(isDCDCBindDevice) 60000L else 30000L, 1000L) {
            override fun onFinish() {
                super.onFinish()
                device2ServerTimerExecuted = true
                connStatusHandle()
            }
        }
    }
    /**
     * Set when the matching countdown expires. It keeps the updates from restarting that countdown
     * until a cancel resets it, so a timeout stays shown.
     */
    internal var device2WifiTimerExecuted = false // 连接wifi超时执行
    internal var device2ServerTimerExecuted = false // 连接服务器超时执行

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DeviceNetworkSettingStatusFragmentBinding.bind(view)
        // The binding is assigned before the superclass call, so any callback made from there can
        // already use it.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        // Activity-scoped, so every step of the bind flow shares the same network type, serials
        // and device.
        deviceBindVM = ViewModelProvider(requireActivity()).get(DeviceBindConfigurationViewModel::class.java)
        if(deviceBindVM.networkType != ConnConstantsV2.NETWORK_WIFI) { // 非wifi类网络无需展示网络配网过程
            binding.clConnStatus.isGone = true
            binding.kvvWifiName.isGone = true
            binding.kvvSeverStatus.isGone = true
            binding.groupSim4g.isVisible = deviceBindVM.networkType == ConnConstantsV2.NETWORK_4G // 为4g类免网页时展示
        }
        // The dialog stays open until the first IOT_DATA, a WIFI_STA of 0, or an expired countdown
        // closes it.
        loadingDialog.show()
        binding.btnAction.setOnClickListener {
            // Counts as online when the server is reached, by the old MQTT flag or the v2 mqtt or
            // mesh flags. Otherwise the button leads back to Wi-Fi input.
            if(iotInfo.mqttConnectStatus == 1 || iotInfo.connStatusInfo.mqtt == 1 || iotInfo.connStatusInfo.wifiMesh == 1 ) {
                val pageScene = requireActivity().intent.getIntExtra("pageScene", 0)
                // Only the bind scenes continue to a further step; any other scene, including the
                // default 0, just closes the activity.
                if(arrayOf(DeviceBindConfigurationActivity.PAGE_BIND,DeviceBindConfigurationActivity.PAGE_DCDC_BIND_MICRO_INV,DeviceBindConfigurationActivity.PAGE_DCDC_BIND_SMART_PLUG).contains(pageScene)) {
                    // For D100S/D100P serials the button requests and sends a mesh id here; it
                    // does not navigate.
                    if(deviceSn?.startsWith("D100S") == true || deviceSn?.startsWith("D100P") == true) {
                        setMeshIdToDCDC()
                    } else if(isDCDCBindDevice) {
                        findNavController().navigate(R.id.action_device_configuration_complete, bundleOf(
                            "dcDcSN" to dcDcSN,
                            "dcAcSN" to dcAcSN,
                            "meshId" to arguments?.getString("meshId")
                        ), NavOptions.Builder().build())
                        if(requireActivity() is DeviceBindConfigurationActivity) {
                            (requireActivity() as DeviceBindConfigurationActivity).toLastStep()
                        }
                    } else {
                        findNavController().navigate(R.id.action_device_configuration_complete, bundleOf(
                            "deviceSn" to deviceSn,
                            "deviceBean" to deviceBean
                        ), NavOptions.Builder().build())
                        if(requireActivity() is DeviceBindConfigurationActivity) {
                            (requireActivity() as DeviceBindConfigurationActivity).toLastStep()
                        }
                    }
                } else {
                    requireActivity().finish()
                }
            } else {
                // The capability flags read from the device tell the input page whether a long
                // password or an open network is allowed.
                Navigation.findNavController(binding.btnAction).navigate(R.id.action_device_wifi_input, bundleOf(
                    "deviceBean" to deviceBean,
                    "wifiPasswordH32BEnable" to iotInfo.wifiPsw64LenEnable,
                    "wifiNoPasswordEnable" to iotInfo.wifiNoPasswordEnable
                ), NavOptions.Builder().build())
            }
        }
        // 切换wifi页面
        binding.btnChangeWifi.setOnClickListener {
            findNavController().navigate(R.id.action_device_wifi_input, bundleOf(
                "deviceBean" to deviceBean,
                "wifiPasswordH32BEnable" to iotInfo.wifiPsw64LenEnable,
                "wifiNoPasswordEnable" to iotInfo.wifiNoPasswordEnable
            ), NavOptions.Builder().build())
        }
    }

    override fun initData() {
        // Work happens only while Bluetooth is connected. It syncs the clock, queues read task 10
        // for protocols below 2000, then starts polling on the main thread. cancel() ends this one
        // coroutine once done.
        if(connMgr.isBluetoothConnected()) {
            lifecycleScope.launch {
                connMgr.setSystemTime() // 设置时间
                delay(200)
                // 小于v2版本
                if (connMgr.protocolVer < 2000) {
                    connMgr.addTaskItem(connMgr.getReadTask(10))
                    delay(200)
                }
                withContext(Dispatchers.Main){
                    startReadIotInfoTimer()
                }
                cancel()
            }
        }
        //这里使用监听wifi开关的状态，更新wifi连接信息界面
        if(connMgr.protocolVer < ProtocolVer.VER_2000.value) {
            // WIFI_STA 1 shows the connection rows and the on state. 0 hides them and closes the
            // loading dialog, since no progress will arrive.
            LiveEventBus.get("WIFI_STA", Int::class.java).observe(this){
                wifiSTA = it
                showNetworkConnInfo(it == 1)
                isWifiSTAOn(it)
                if(it == 0){
                    loadingDialog.close()
                }
            }
        } else {
            //  监听wifi连接信息
            LiveEventBus.get("IOT_SETTINGS_INFO", IOTSettingsInfo::class.java).observe(this){
                // Events that arrive while the page is not resumed are ignored, so the Wi-Fi
                // values may lag until the next one.
                if(isResumed) {
                    //v2版本 获取设备的wifi名称
                    iotWifiInfo = it
                    binding.kvvWifiName.setValue(it.wifiSSID)
                    iotInfo.wifiName = it.wifiSSID
                    iotInfo.wifiPassword = it.wifiPassword
                    iotInfo.wifiPsw64LenEnable = it.wifiPasswordH32BEnable
                    iotInfo.wifiNoPasswordEnable = it.wifiNoPasswordEnable
                }
            }
            // Kept for updateViewV2, which reads wifiSTA from it on portable power devices.
            LiveEventBus.get("IOT_ENABLE_INFO", IoTCtrlStatus::class.java).observe(this){
                //v2版本 获取设备的控制状态
                iotCtrlStatus = it
            }
        }
        // 监听蓝牙信号强度
        LiveEventBus.get("BLUETOOTH_RSSI", Int::class.java).observe(this){
            // Bluetooth signal bars are updated from each RSSI read triggered by the poll timer.
            DeviceViewUtils.updateRssiView(binding.itemBleRssi.getEndImageView(), 2, it)
        }
        // Main refresh path, taken once per poll reply. It stores the snapshot, fills the IP and
        // network RSSI, and then redraws through the protocol-specific view update.
        LiveEventBus.get("IOT_DATA", DeviceIotInfo::class.java).observe(this){
            if(!isResumed) return@observe
            loadingDialog.close()
            iotInfo = it
            binding.kvvIpAddress.setValue(it.wifiIp)
            DeviceViewUtils.updateRssiView(binding.itemNetworkRssi.getEndImageView(), 1, it.networkRssi)
            if(connMgr.protocolVer >= ProtocolVer.VER_2000.value) {
                updateViewV2()
            } else {
                updateViewV1()
            }
        }
        // 监听蓝牙数据下发的相应
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java).observe(this){
            // Handles the write result for address 13500, and only when an SSID has been received.
            // If the Bluetooth name starts with D100S or D100P, it opens the DCDC bind step. Other
            // results are ignored.
            if(it.addr == 13500 && isResumed) {
                // 检测是否设置成功
                if(iotWifiInfo.wifiSSID.isNotEmpty()) {
                    val dcdcList = listOf<DeviceModel>(DeviceModel.D100S, DeviceModel.D100P)
                    dcdcList.forEach { item->
                        if(connMgr.btName?.startsWith(item.name) == true) {
                            findNavController().navigate(R.id.action_bind_dcdc, bundleOf(
                                "dcDcSN" to deviceSn,
                                "deviceBean" to deviceBean,
                                "dcDCIoTInfo" to iotInfo.apply {
                                    wifiName = iotWifiInfo.wifiSSID;
                                    wifiPassword = iotWifiInfo.wifiPassword;
                                    wifiPsw64LenEnable = iotWifiInfo.wifiPasswordH32BEnable
                                    wifiNoPasswordEnable = iotWifiInfo.wifiNoPasswordEnable
                                }
                            ))
                            if(requireActivity() is DeviceBindConfigurationActivity) {
                                (requireActivity() as DeviceBindConfigurationActivity).setStep(3)
                            }
                            // Stops after the first matching model so the navigation happens once.
                            return@observe
                        }
                    }
                }
            }
       }
    }

    private fun isWifiSTAOn(wifiSTA: Int) {
        // The switch row is visible only while Wi-Fi is off, so the user can see why nothing
        // progresses. The action button is also hidden for DCDC+meter binds.
        binding.kvvDeviceWifiSwitch.isVisible = wifiSTA == 0
        binding.kvvDeviceWifiSwitch.setValue(getString(if(wifiSTA == 1) R.string.device_status_enabled else R.string.device_status_disabled))
        binding.btnAction.isVisible = wifiSTA == 1 && !isDCDCBindDevice
        binding.ivDeviceWifi.setImageResource(if(wifiSTA == 1) R.mipmap.device_ic_network_settings_wifi_on else R.mipmap.device_ic_network_settings_wifi_off)
        if(wifiSTA == 0) {
            binding.tvErrorMsg.isVisible = true
            binding.tvErrorMsg.text = getString(R.string.device_wifi_switch_tips)
            binding.animDeviceToWifi.stopAnim()
            binding.animDeviceToServer.stopAnim()
            // Cancelling also clears the executed flags, so both countdowns can run again from
            // zero once Wi-Fi is turned back on.
            cancelDevice2WifiTimer()
            cancelDevice2ServiceTimer()
        }
        else if(device2WifiCountDown.isRunning || device2ServerCountDown.isRunning) {
            // With Wi-Fi on and a countdown still running, the setup is still within its window,
            // so the error text is hidden.
            binding.tvErrorMsg.isGone = true
        }
    }

    private fun showNetworkConnInfo(isShow: Boolean) {
        binding.kvvIpAddress.isVisible = isShow && !isDCDCBindDevice
        // Network RSSI is shown on protocol 2000+ for non-DCDC binds, or below 2000 when the IoT
        // software version is at least 904100.
        binding.itemNetworkRssi.isVisible = isShow && ((connMgr.protocolVer >= 2000 && !isDCDCBindDevice) || (connMgr.protocolVer < 2000 && connMgr.iotSoftwareVer >= 904100))
        binding.kvvNetStatus.isVisible = isShow && !isDCDCBindDevice
        // The Wi-Fi and server rows apply only to Wi-Fi networks. For 4G and other types, initView
        // hides them as well.
        binding.kvvWifiName.isVisible = isShow && deviceBindVM.networkType == ConnConstantsV2.NETWORK_WIFI
        binding.kvvSeverStatus.isVisible = isShow && deviceBindVM.networkType == ConnConstantsV2.NETWORK_WIFI
    }

    private fun updateViewV1() {
        binding?.run {
            kvvWifiName.setValue(iotInfo.wifiName)
            val networkStatus = iotInfo.networkStatus
            // networkStatus 1 means connecting, 2 connected, 3 failed; any other value reads as
            // not connected.
            kvvNetStatus.setValue(when(networkStatus) {
                1 -> getString(R.string.device_network_connecting)
                2 -> getString(R.string.device_network_connect_success)
                3 -> getString(R.string.device_network_connect_failed)
                else -> getString(R.string.device_network_not_connected)
            })
            kvvSeverStatus.setValue(getString(if (iotInfo.mqttConnectStatus == 0) R.string.not_connected else R.string.connected))
            ivDeviceToWifi.setImageResource(if(iotInfo.networkStatus == 2) R.mipmap.device_ic_network_settings_router_on else R.mipmap.device_ic_network_settings_router_off)
            ivDeviceToServer.setImageResource(if(iotInfo.mqttConnectStatus == 1) R.mipmap.device_ic_network_settings_server_on else R.mipmap.device_ic_network_settings_server_off)
            btnChangeWifi.isVisible = iotInfo.mqttConnectStatus == 1
            btnAction.text = getString(if(iotInfo.mqttConnectStatus == 1) R.string.confirm else R.string.device_network_change)
            animDeviceToWifi.isAllLight = iotInfo.networkStatus == 2
            animDeviceToServer.isAllLight = iotInfo.mqttConnectStatus == 1
            // Setup runs in stages. While the router is unreached, only the Wi-Fi countdown runs.
            // Once networkStatus is 2 but MQTT is not 1, the Wi-Fi countdown is cancelled and the
            // server one starts. When both are up, every countdown stops. Example: networkStatus 2
            // and mqtt 0 start a 30 s server window, or 60 s for a DCDC+meter bind.
            if(wifiSTA == 1) {
                if(iotInfo.networkStatus != 2) {
                    // 统计倒计时，成功则取消
                    if(device2ServerCountDown.isRunning) cancelDevice2ServiceTimer()
                    if(!device2WifiCountDown.isRunning && !device2WifiTimerExecuted) device2WifiCountDown.start() // wifi连接倒计时
                    animDeviceToWifi.startAnim()
                }
                else if(iotInfo.mqttConnectStatus != 1) {
                    // 统计倒计时，成功则取消
                    if(device2WifiCountDown.isRunning) cancelDevice2WifiTimer()
                    if(!device2ServerCountDown.isRunning && !device2ServerTimerExecuted) device2ServerCountDown.start() // wifi连接服务器倒计时
                    animDeviceToServer.startAnim()
                } else {
                    cancelDevice2ServiceTimer()
                    cancelDevice2WifiTimer()
                    tvErrorMsg.isGone = true
                }
            }
        }
    }

    private fun updateViewV2() {
        iotVer = iotInfo.iotSoftwareVer
        // Only a portable power device whose IoT function is also portable power takes the switch
        // state reported by the device. All others are treated as having Wi-Fi on.
        if (connMgr.deviceCategory == DeviceCategory.PORTABLE_POWER) {
            if(connMgr.getIotFunc()?.deviceCategory == DeviceCategory.PORTABLE_POWER) {
                wifiSTA = iotCtrlStatus.wifiSTA
            } else {
                wifiSTA = 1
            }
        } else {
            wifiSTA = 1
        }
        isWifiSTAOn(wifiSTA)
        showNetworkConnInfo(wifiSTA == 1)
        val isConnectRouter = iotInfo.connStatusInfo.wifiSTA == 1
        // The mesh flag also counts as reaching the server, which covers the in-between state of a
        // DCDC bind.
        val isConnectServer = iotInfo.connStatusInfo.mqtt == 1 || iotInfo.connStatusInfo.wifiMesh == 1 // Dcdc绑定中间态
        binding.kvvNetStatus.setValue(getString(if(!isConnectRouter) R.string.not_connected else R.string.connected))
        binding.ivDeviceToWifi.setImageResource(if(isConnectRouter) R.mipmap.device_ic_network_settings_router_on else R.mipmap.device_ic_network_settings_router_off)
        binding.ivDeviceToServer.setImageResource(if(isConnectServer) R.mipmap.device_ic_network_settings_server_on else R.mipmap.device_ic_network_settings_server_off)
        binding.animDeviceToWifi.isAllLight = isConnectRouter
        binding.animDeviceToServer.isAllLight = isConnectServer
        // 动画展示
        if(wifiSTA == 1) {
            if(!isConnectRouter) {
                // 统计倒计时，成功则取消
                if(device2ServerCountDown.isRunning) cancelDevice2ServiceTimer()
                if(!device2WifiCountDown.isRunning && !device2WifiTimerExecuted) device2WifiCountDown.start() // wifi连接倒计时
                // wifi动图
                binding.animDeviceToWifi.startAnim()
            }
            else if(!isConnectServer) {
                // 统计倒计时，成功则取消
                if(device2WifiCountDown.isRunning) cancelDevice2WifiTimer()
                if(!device2ServerCountDown.isRunning && !device2ServerTimerExecuted) device2ServerCountDown.start() // wifi连接服务器倒计时
                // 服务器动图
                binding.animDeviceToServer.startAnim()
            } else {
                // For a DCDC+meter bind, server contact alone is not success. The countdowns keep
                // running until wifiMesh is 1, so the bind can still time out.
                if(!isDCDCBindDevice || iotInfo.connStatusInfo.wifiMesh == 1) { // 非dcdc配网或者配网成功取消计时 ，正在配网允许超时
                    cancelDevice2ServiceTimer()
                    cancelDevice2WifiTimer()
                    binding.tvErrorMsg.isGone = true
                }
            }
        }

        if(isDCDCBindDevice) {
            // 实时更新底部配网过程
            binding.kvvSeverStatus.title = getString(R.string.device_mesh_status)
            // Shows the mesh result when wifiMesh is 1. It shows failure once either countdown has
            // expired, and in progress otherwise.
            binding.kvvSeverStatus.setValue(getString(
                if(iotInfo.connStatusInfo.wifiMesh == 1) R.string.device_mesh_status_success
                // 超时判断 dcdc wifi或mqtt任一倒计时超时即认为失败
                else if(device2WifiTimerExecuted || device2ServerTimerExecuted || iotInfo.connStatusInfo.wifiMesh == 1) R.string.device_mesh_failed_tips1
                else R.string.device_mesh_status_in_progress
            ))
            // 根据mesh状态 显示page内容
            if(iotInfo.connStatusInfo.wifiMesh == 1 && isDCDCBindDevice) {
                // A completed mesh bind goes straight to the completion page. The return then
                // skips the button updates below, since this page is being left.
                findNavController().navigate(R.id.action_device_configuration_complete, bundleOf(
                    "dcDcSN" to dcDcSN,
                    "dcAcSN" to dcAcSN,
                    "meshId" to arguments?.getString("meshId")
                ), NavOptions.Builder().build())
                if(requireActivity() is DeviceBindConfigurationActivity) {
                    (requireActivity() as DeviceBindConfigurationActivity).toLastStep()
                }
                return
            } else {
                // This branch runs only while wifiMesh is not 1, so the action button stays hidden
                // until the mesh is joined.
                binding.btnAction.isGone = !(iotInfo.connStatusInfo.wifiMesh == 1)
            }
        } else {
            binding.kvvSeverStatus.setValue(getString(if(!isConnectServer) R.string.not_connected else R.string.connected))
        }
        // Switching Wi-Fi is offered only once the server is reached, and never when a DCDC+meter
        // serial is present.
        binding.btnChangeWifi.isVisible = isConnectServer && dcAcSN.isNullOrEmpty()
        // 按钮文本
        binding.btnAction.text = getString(if(!isConnectServer && dcAcSN.isNullOrEmpty()) R.string.device_network_change else R.string.confirm)
    }

    /**
     * 设备wifi连接状态处理
     */
    fun connStatusHandle() {
        // Runs when either countdown expires and turns the current snapshot into an error text.
        loadingDialog.close()
        // 是否配网成功 wifiSTA=1 mqtt&wifiMesh=1
        if(connMgr.protocolVer >= ProtocolVer.VER_2000.value) {
            val isWifiSTAOn = iotInfo.connStatusInfo.wifiSTA == 1
            val isMqttOn = iotInfo.connStatusInfo.mqtt == 1
            // On protocol 2000+ the text is hidden only when Wi-Fi, MQTT and mesh are all 1.
            // Example: wifiSTA 1 and mqtt 0 show the server-unreachable message. Wi-Fi and MQTT up
            // but mesh not 1 show the mesh failure message. Anything else shows the general setup
            // message.
            binding.tvErrorMsg.isVisible = !(isWifiSTAOn && isMqttOn && iotInfo.connStatusInfo.wifiMesh == 1)
            binding.tvErrorMsg.text = getString(
                // wifi和mqtt已连接但mesh未连接时，提示配网错误
                if(isWifiSTAOn && isMqttOn && iotInfo.connStatusInfo.wifiMesh != 1) R.string.device_mesh_failed_tips1
                else if(isWifiSTAOn && !isMqttOn) R.string.device_unable_connect_to_server_msg
                else R.string.device_wifi_setting_msg_1
            )
        } else {
            // Below protocol 2000 the text is hidden only when networkStatus is 2 and MQTT is 1.
            // Router reached without MQTT gives the server-unreachable message.
            binding.tvErrorMsg.isVisible = !(iotInfo.networkStatus == 2 && iotInfo.mqttConnectStatus == 1)
            binding.tvErrorMsg.text = getString(
                if(iotInfo.networkStatus == 2 && iotInfo.mqttConnectStatus != 1) R.string.device_unable_connect_to_server_msg
                else R.string.device_wifi_setting_msg_1
            )
        }
    }

    /**
     * dcdc设置meshid
     */
    private fun setMeshIdToDCDC() {
            //生成mesh id
            viewModel<DeviceBaseModel>().value.sceneGenerateMeshId().observe(this) { result ->
                if (result is ApiResult.Success) {
                    // Only a successful result is used; the id is kept on the snapshot and sent to
                    // the device only when it is not null.
                    iotInfo.meshId = result.data
                    result.data?.let {
                        lifecycleScope.launch { sendMeshId(this@DeviceWifiSettingStatusFragment, it) }
                    }
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Polling resumes with every return to the page. The guard makes the extra call from
        // initData harmless.
        startReadIotInfoTimer()
    }

    override fun onStop() {
        super.onStop()
        // Stopping the page ends polling and resets both countdowns and their executed flags, so
        // progress timing starts fresh when the page comes back.
        cancelTimer()
    }

    /**
     * The TimerTask runs on the Timer's own thread, so it only launches coroutines in the
     * lifecycle scope. Those run the device reads appropriate to the protocol version, then
     * request a Bluetooth RSSI read. The first run comes after 500 ms, then one every 2000 ms.
     */
    fun startReadIotInfoTimer() {
        if (isTimerRunning) {
            return
        }
        if (timer == null) {
            timer = Timer()
        }
        if(timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    if(connMgr.protocolVer >= ProtocolVer.VER_2000.value) {
                        lifecycleScope.launch {
                            readIotInfo(this@DeviceWifiSettingStatusFragment)
                        }
                    } else {
                        lifecycleScope.launch {
                            readProtocolAndIot(this@DeviceWifiSettingStatusFragment)
                        }
                    }
                    // 读取蓝牙连接信号强度
                    connMgr.bleManager.readRssi()
                }
            }
        }
        isTimerRunning = true
        timer?.schedule(timerTask, 500, 2000)
    }

    private fun cancelTimer() {
        // A cancelled Timer or TimerTask cannot be scheduled again. Both are dropped here so
        // startReadIotInfoTimer builds new ones.
        timerTask?.cancel()
        timer?.cancel()
        timerTask = null
        timer = null
        isTimerRunning = false
        cancelDevice2WifiTimer()
        cancelDevice2ServiceTimer()
    }

    private fun cancelDevice2WifiTimer() {
        device2WifiCountDown.cancel()
        // CountDownTimer.cancel does not call onFinish, so the running flag is cleared by hand.
        // The executed flag is cleared too, so the countdown may start again.
        device2WifiCountDown.isRunning = false
        device2WifiTimerExecuted = false
    }

    private fun cancelDevice2ServiceTimer() {
        device2ServerCountDown.cancel()
        device2ServerCountDown.isRunning = false
        device2ServerTimerExecuted = false
    }

    /**
     * Inner and open so the anonymous countdowns above can reach the fragment's flags and
     * connStatusHandle from onFinish. isRunning becomes true on the first tick, and false on
     * finish or when a cancel helper resets it.
     */
    open inner class WifiSettingCountDown(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        var isRunning = false
        override fun onTick(millisUntilFinished: Long) {
            isRunning = true
        }

        override fun onFinish() {
            isRunning = false
        }
    }

}
