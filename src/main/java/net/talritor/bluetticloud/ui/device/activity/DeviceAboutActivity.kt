/*
 * Shows a device's identity and network details: model, image, serial numbers, IoT module data,
 * Wi-Fi, signal strength and, on some S1 firmware, a Matter code with a QR image. initView fills
 * the fixed fields from the Parcelable "device_bean" extra, or from connMgr when that extra is
 * absent, and decides which sections are visible. initData then subscribes to LiveEventBus
 * channels and starts the view model's IoT read timer, choosing the channels by protocol version.
 * IoT data is drawn through updateIotInfo. In parallel systems, each sub-device's latest data is
 * cached by sub serial so that switching devices redraws it at once. The read timer stops in
 * onStop and on disconnect events, and restarts on reconnect and in onRestart.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.content.ClipData
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadRound
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.DeviceAboutActivityBinding
import net.talritor.bluetticloud.databinding.DeviceIotMatterLayoutBinding
import net.talritor.bluetticloud.sdk.qr.EncodingHandler
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.ConnStatus
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceBaseData
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotInfo
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceBatteryPackListActivity
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceSysAddDeviceGuideActivity
import net.talritor.bluetticloud.ui.connectv2.bean.IOTSettingsInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.IoTMatterInfo
import net.talritor.bluetticloud.ui.device.adapter.DeviceSnAdapter
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceAboutViewModel
import net.talritor.bluetticloud.utils.ImageUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_base.utils.getClipboardManager
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import unnamed.AnalyticsUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @des 设备信息页面
 */
class DeviceAboutActivity : BaseConnActivity(), View.OnClickListener {

    /**
     * Supplied by Koin; owns the IoT read timer and the iotVer value written by updateIotInfo and
     * the pre-2000 base-data path.
     */
    private val viewModel: DeviceAboutViewModel by viewModel()
    /**
     * Set by the first BASE_DATA_CHANGE event on pre-2000 protocols; onRestart reads it so the
     * timer isn't restarted before base data has arrived.
     */
    private var isDataInitialized: Boolean = false
    private var deviceBean: DeviceBean? = null
    private var matterBinding: DeviceIotMatterLayoutBinding? = null

    /**
     * Sub-device whose IoT data is drawn in parallel-grid mode; starts as the first child and
     * changes through showParallelDevicesDialog.
     */
    private var selectedParallelDevice: DeviceBean? = null
    private val deviceSnAdapter: DeviceSnAdapter by lazy { DeviceSnAdapter(this, parallelDeviceSNList) }
    /**
     * The adapter holds this same list instance, so it must be changed in place and followed by a
     * notify, never reassigned.
     */
    private val parallelDeviceSNList: MutableList<String> by lazy { mutableListOf() }
    /**
     * Latest IoT info per sub-device, keyed by subSn as a string; filled only while
     * multipleTopicEnable is on.
     */
    private val deviceIoTInfoList: MutableMap<String, DeviceIotInfo> by lazy { mutableMapOf() }
    private val requestMultiPermissionLaunch =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}
    /**
     * Assigned at the start of initView; every later use assumes initView ran first.
     */
    lateinit var binding: DeviceAboutActivityBinding
    override fun initView() {
        binding = DeviceAboutActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        deviceBean = intent.getParcelableExtra("device_bean") // 可能为null

        deviceBean?.let {
            // In grid-parallel mode the first child device's model is shown instead of the bean's
            // own.
            binding.tvDeviceModel.text = if (isGridParallel) it.devices?.getOrNull(0)?.model else it.model
            // The elvis binds only to the else branch: outside grid-parallel, sn is used, falling
            // back to boardSn when sn is null; grid-parallel shows masterDeviceSn with no
            // fallback.
            binding.kvvSn.value = if (isGridParallel) it.masterDeviceSn else it.sn ?: it.boardSn
            // Off-grid or EMS parallel systems load the image from the server; otherwise a
            // D100S/D100P child's image is preferred over the bean's imgUrl.
            if (connMgr.isGridOffOrEmsParallel) {
                getModelInfo()
            } else {
                binding.ivDevice.bluettiLoadRound(
                    it.devices?.find { d -> d.model == "D100S" || d.model == "D100P" }?.imgUrl ?: it.imgUrl
                )
            }
            // Left blank until updateIotInfo receives IoT data.
            binding.kvvNetStatus.value = ""
            binding.kvvDeviceMac.value = it.mac.orEmpty()
            binding.kvvIpAddress.value = it.ipAddr.orEmpty()
        } ?: run {
            binding.tvDeviceModel.text = connMgr.deviceModel
            getModelInfo()
            // Avoids a doubled prefix: with model "X", serial "X123" stays "X123", while "123"
            // becomes "X123".
            binding.kvvSn.value =
                if (connMgr.deviceSn.startsWith(connMgr.deviceModel)) connMgr.deviceSn else connMgr.deviceModel + connMgr.deviceSn
        }

        binding.itemBleRssi.isVisible = connMgr.connMode == ConnMode.BLUETOOTH
        // Parallel systems list per-inverter serials in rvSnList instead of this single row.
        binding.kvvSn.isVisible = !connMgr.isGridOffOrEmsParallel
        binding.kvvIotSn.isVisible = connMgr.deviceFunc.deviceCategory !in arrayOf(
            DeviceCategory.MICRO_INV, DeviceCategory.SMART_PLUG
        )
        // Needs aboutBatteryInfo support, and then either an internal tester or a passed
        // device_bean.
        binding.itemBatteryInfo.isVisible =
            (connMgr.deviceFunc.aboutBatteryInfo && (isInternalTester() || deviceBean != null))
        binding.itemBatteryInfo.setOnClickListener(this)

        binding.kvvSn.apply {
            iconRight.setOnClickListener {
                copyText("invSn", this.value)
            }
        }
        binding.kvvIotSn.apply {
            iconRight.setOnClickListener {
                copyText("iotSn", this.value)
            }
        }
        binding.kvvSnMicroInv.apply {
            iconRight.setOnClickListener {
                copyText("microInvSn", this.value)
            }
        }

        // 并机并网
        if (connMgr.sysScene == DeviceSysScene.PARALLEL_GRID) {
            // Hidden when the bean has no child devices, so the switcher never opens with nothing
            // to pick.
            binding.itemParallel.visibility = if (deviceBean?.devices.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.itemParallel.setOnClickListener { showParallelDevicesDialog() }

            selectedParallelDevice = deviceBean?.devices?.getOrNull(0)
        }
        if (connMgr.isGridOffOrEmsParallel) {
            binding.rvSnList.isVisible = true
            binding.rvSnList.adapter = deviceSnAdapter
        }

        // The two branches are exclusive for a D100S/D100P bean: with an A80/A80P child, the
        // micro-inverter card is filled from that child; otherwise the bind entry is shown.
        if (deviceBean?.model in arrayOf("D100S", "D100P") && deviceBean
                ?.devices?.any { it.model in arrayOf("A80", "A80P") } == true
        ) {
            binding.clMicroInv.isVisible = true

            deviceBean?.devices?.find { it.model in arrayOf("A80", "A80P") }?.let {
                binding.tvModelMicroInv.text = it.model
                binding.ivDeviceMicroInv.bluettiLoadRound(it.imgUrl)
                binding.kvvSnMicroInv.value = it.sn
                binding.kvvIotSnMicroInv.value = it.boardSn
            }
        } else if (deviceBean?.model in arrayOf("D100S", "D100P") && deviceBean
                ?.devices?.none { it.model in arrayOf("A80", "A80P") } != false
        ) {
            // Also reached when devices is null, because none() != false holds for a null list.
            binding.clBindMicroInv.isVisible = true
            binding.clBindMicroInv.setOnClickListener(this@DeviceAboutActivity)
        }

        // Inflated only for S1 at protocol 2014 or above; otherwise matterBinding stays null,
        // which makes matterInfoHandle do nothing.
        if (connMgr.deviceModel == DeviceModel.S1.realName && connMgr.protocolVer >= 2014) {
            matterBinding = DeviceIotMatterLayoutBinding.bind(binding.vsMatter.inflate())
        }
    }

    override fun initData() {
        if (connMgr.protocolVer >= ProtocolVer.VER_2000.value) {
            // The connection manager's timer is stopped here, and the view model's IoT read timer
            // is started below in its place.
            connMgr.cancelTimer()
            // Inverter serials are requested only while none have been collected by this activity
            // instance.
            if (connMgr.isGridOffOrEmsParallel && parallelDeviceSNList.isEmpty()) {
                viewModel.readInvSn(connMgr.invNumber)
            }
            // S1 V2.014 固件获取matter设备信息
            if (connMgr.deviceModel == DeviceModel.S1.realName && connMgr.protocolVer >= 2014) {
                viewModel.getIoTMatterInfo()
            }
            viewModel.startReadIotInfoTimer(false)
            LiveEventBus.get("IOT_SETTINGS_INFO", IOTSettingsInfo::class.java).observe(this) {
                if (!currActivityIsThis) return@observe
                binding.kvvWifiName.value = it.wifiSSID
            }
            if (connMgr.isGridOffOrEmsParallel) {
                LiveEventBus.get("INV_BASE_INFO", InvBaseInfo::class.java).observe(this) {
                    // The same inverter may report more than once, so a prefixed serial already in
                    // the list is skipped; the adapter is refreshed either way.
                    if (!parallelDeviceSNList.any { sn -> sn == connMgr.deviceModel + it.invSN }) {
                        parallelDeviceSNList.add(connMgr.deviceModel + it.invSN)
                    }
                    deviceSnAdapter.notifyDataSetChanged()
                }
            }
            LiveEventBus.get("IOT_MATTER_INFO", IoTMatterInfo::class.java).observe(this) {
                matterInfoHandle(it)
            }
        } else {
            // Pre-2000 protocols run the connection manager's timer in the DEFAULT scene until the
            // first base data arrives, then switch to the IoT read timer.
            connMgr.setTimerScene(TimerScene.DEFAULT)
            LiveEventBus.get("BASE_DATA_CHANGE", DeviceBaseData::class.java).observe(this) {
                // 防止收到多次数据
                if (!isDataInitialized) {
                    isDataInitialized = true
                    // The mcu4 software version becomes viewModel.iotVer; the network RSSI row
                    // shows only when that version is at least 904100.
                    viewModel.iotVer = it.mcu4SoftwareVer.toLong()
                    binding.itemNetworkRssi.isVisible = it.mcu4SoftwareVer >= 904100
                    connMgr.cancelTimer()
                    viewModel.startReadIotInfoTimer()
                }
            }
        }

        if (connMgr.connMode == ConnMode.BLUETOOTH) {
            binding.itemBleRssi.isVisible = true
            LiveEventBus.get("BLUETOOTH_RSSI", Int::class.java).observe(this) {
                if (!currActivityIsThis) return@observe
                // Same helper as the network RSSI in updateIotInfo, called with 2 here and 1
                // there.
                DeviceViewUtils.updateRssiView(binding.itemBleRssi.endImageView, 2, it)
            }
        }

        LiveEventBus.get("IOT_DATA", DeviceIotInfo::class.java).observe(this) { iotInfo ->
            if (!currActivityIsThis) return@observe

            // 并机时更新子设备的IoT信息
            if (connMgr.multipleTopicEnable) {
                // A sub-device matches when the MQTT topic contains its subSn; its data is cached
                // even when it is not selected, so a later switch can show it immediately.
                deviceBean?.devices?.find { iotInfo.mqttTopic?.contains(it.subSn.toString()) == true }?.let {
                    deviceIoTInfoList[it.subSn.toString()] = iotInfo
                }
                // Only the selected sub-device's data reaches the screen; other data stops after
                // caching.
                if (iotInfo.mqttTopic?.contains(selectedParallelDevice?.subSn.toString()) != true) {
                    return@observe
                }
            }
            updateIotInfo(iotInfo)
        }
        LiveEventBus.get("CONNECTION_STATUS", ConnStatus::class.java).observe(this) {
            if (!currActivityIsThis) return@observe
            when (it) {
                // Any disconnect stops the read timer. CONNECTED_SUCCESS restarts it only in
                // Bluetooth mode, and MQTT_DEVICE_SUBSCRIBE_SUCCESS restarts it in any mode.
                ConnStatus.BLE_DISCONNECTED, ConnStatus.MQTT_DISCONNECTED, ConnStatus.MQTT_DEVICE_LOST -> {
                    viewModel.cancelTimer()
                }

                ConnStatus.CONNECTED_SUCCESS -> {
                    if (connMgr.connMode == ConnMode.BLUETOOTH) {
                        viewModel.startReadIotInfoTimer()
                    }
                }

                ConnStatus.MQTT_DEVICE_SUBSCRIBE_SUCCESS -> viewModel.startReadIotInfoTimer()

                else -> {}
            }
        }
    }

    /**
     * Draws one IoT snapshot; called for live IOT_DATA events and for cached entries when the
     * parallel device changes.
     */
    private fun updateIotInfo(iotInfo: DeviceIotInfo) {
        binding.kvvIpAddress.value = iotInfo.wifiIp
        binding.kvvDeviceMac.value = iotInfo.wifiMac

        // The prefix is "IoT" when iotModel is null, empty or AC_HUB, and iotModel itself
        // otherwise; for example, model "M" with iotSn "9" gives "M9".
        binding.kvvIotSn.value = if (connMgr.iotModel.isNullOrEmpty() || connMgr.iotModel == DeviceModel.AC_HUB.realName) {
            "IoT" + iotInfo.iotSn
        } else {
            connMgr.iotModel + iotInfo.iotSn
        }

        DeviceViewUtils.updateRssiView(binding.itemNetworkRssi.endImageView, 1, iotInfo.networkRssi)
        if (connMgr.protocolVer >= ProtocolVer.VER_2000.value) {
            viewModel.iotVer = iotInfo.iotSoftwareVer
            binding.itemNetworkRssi.isVisible = true
            // On protocol 2000+, connInfo index 0 drives the network status and index 6 the server
            // status; 0 means not connected and any other value means connected.
            val connInfos = iotInfo.connInfo
            binding.kvvNetStatus.value =
                getString(if (connInfos[0] == 0) R.string.not_connected else R.string.connected)
            binding.kvvSeverStatus.value =
                getString(if (connInfos[6] == 0) R.string.not_connected else R.string.connected)
        } else {
            binding.kvvWifiName.value = iotInfo.wifiName
            // Older protocols report a numeric status: 1 connecting, 2 success, 3 failed, and any
            // other value, 0 included, not connected.
            binding.kvvNetStatus.value = when (iotInfo.networkStatus) {
                1 -> getString(R.string.device_network_connecting)
                2 -> getString(R.string.device_network_connect_success)
                3 -> getString(R.string.device_network_connect_failed)
                else -> getString(R.string.device_network_not_connected)
            }
            binding.kvvSeverStatus.value =
                getString(if (iotInfo.mqttConnectStatus == 0) R.string.not_connected else R.string.connected)
        }
    }

    /**
     * Routes clicks for views that registered this listener. When matterBinding is null, the
     * Matter branches compare against null and cannot match a real view id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.itemBatteryInfo.id -> {
                startActivity(
                    Intent(
                        this@DeviceAboutActivity, DeviceBatteryPackListActivity::class.java
                    ).putExtra("device_bean", deviceBean)
                )
                AnalyticsUtils.logEvent("set_device") {
                    putString("setting", "about_battery")
                }
            }

            binding.clBindMicroInv.id -> {
                startActivity(Intent(
                    this@DeviceAboutActivity, DeviceSysAddDeviceGuideActivity::class.java
                ).putExtra("device_bean", deviceBean).putExtra("scene", 3))
            }

            matterBinding?.ivDownload?.id -> {
                (matterBinding?.ivQrcodeMatterSn?.drawable as? BitmapDrawable)?.bitmap?.let { bitmap ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ImageUtils.saveImageToGallery(this, bitmap)
                    } else {
                        ImageUtils.saveImageToGalleryLegacy(this, bitmap)
                    }
                    XToastUtils.showSuccess(this, getString(R.string.common_save_to_album_success))
                }
            }

            matterBinding?.ivQrcodeMatterSn?.id -> {

            }
        }
    }

    /**
     * Shared by every copy icon; the label names which field was copied.
     */
    private fun copyText(label: String, content: String?) {
        val clipboard = getClipboardManager(this)
        val clip = ClipData.newPlainText(label, content)
        clipboard?.setPrimaryClip(clip)
        XToastUtils.showSuccess(this, getString(R.string.partner_copy_success))
    }

    /**
     * Runs only when matterBinding exists, and it re-attaches the listeners on each
     * IOT_MATTER_INFO event.
     */
    private fun matterInfoHandle(matterInfo: IoTMatterInfo) {
        matterBinding?.run {
            kvvMatterSn.value = matterInfo.matterSN
            kvvManualCode.value = matterInfo.manualCode
            ivDownload.setOnClickListener(this@DeviceAboutActivity)
            ivQrcodeMatterSn.setOnClickListener(this@DeviceAboutActivity)

            kvvMatterSn.iconRight.setOnClickListener { copyText("matterSN", kvvMatterSn.value) }
            kvvManualCode.iconRight.setOnClickListener { copyText("manualCode", kvvManualCode.value) }

            // The QR size follows the image view's current width; a null matterSN is encoded as
            // "".
            ivQrcodeMatterSn.setImageBitmap(
                EncodingHandler.createQRCode(matterInfo.matterSN ?: "", ivQrcodeMatterSn.width, null)
            )
        }
    }

    /**
     * Lists devices[0] as master and devices[1] as slave. Picking a position selects that child,
     * relabels the row, updates the SN row and redraws any cached IoT data for that child.
     */
    private fun showParallelDevicesDialog() {
        if (deviceBean == null) return
        val devices = deviceBean?.devices ?: return

        BottomSelectPopup(
            activity = this,
            titleText = getString(R.string.device_change_device),
            options = mutableListOf<SelectTextBean>(
                SelectTextBean(showName = "${getString(R.string.device_machine_address_master)}: ${devices.getOrNull(0)?.sn}"),
                SelectTextBean(showName = "${getString(R.string.device_machine_address_slave)}: ${devices.getOrNull(1)?.sn}")
            )
        ) { pos ->
            selectedParallelDevice = devices.getOrNull(pos)
            // Any position other than 0 is labelled slave.
            binding.itemParallel.setStartText(getString(if (pos == 0) R.string.device_machine_address_master else R.string.device_machine_address_slave))
            binding.kvvSn.value = selectedParallelDevice?.sn

            deviceIoTInfoList[selectedParallelDevice?.subSn]?.let { iotInfo ->
                updateIotInfo(iotInfo)
            }
        }.show()

    }

    /**
     * Skipped when the user is not logged in; on success, the image loads with the theme's
     * placeholder.
     */
    private fun getModelInfo() {
        if (!BluettiUtils.isLogin(this)) return
        viewModel.getModelInfo().observe(this) {
            if (it is ApiResult.Success) {
                binding.ivDevice.bluettiLoadUrl(
                    it.data?.imgUrl, getThemeAttr(R.attr.common_ic_placeholder).resourceId
                )
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // onStop cancels the timer; coming back restarts it. Protocol 2000 and later always
        // restarts it here; the pre-2000 path only once isDataInitialized is set.
        if (connMgr.protocolVer >= ProtocolVer.VER_2000.value) {
            viewModel.startReadIotInfoTimer(false)
        } else if (isDataInitialized) {
            viewModel.startReadIotInfoTimer()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops reading while the screen is hidden; onRestart starts it again.
        viewModel.cancelTimer()
    }

}
