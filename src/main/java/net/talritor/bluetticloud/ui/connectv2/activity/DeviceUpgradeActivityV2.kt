/*
 * Lists a connected device's firmware versions and runs its upgrade flow. initData either waits
 * for home data or reads versions at once, queuing device reads through connMgr. The replies come
 * back as LiveEventBus events (IOT_DATA, INV_BASE_INFO, HMI_INFO), whose observers fill the shared
 * firmwareList. Each observer then calls getFirmwareVersion, which asks the server for newer
 * versions and merges the download details into the same rows. The adapter shows firmwareList
 * directly, so each change is followed by notifyDataSetChanged. Row clicks lead to the battery
 * pack or batch screens, a remote upgrade, a download or the prepare dialog, and OTA_STATUS events
 * then drive the progress popup.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceUpgradeActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceFirmware
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.FirmwareDetection
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseUpgradeActivityCallBack
import net.talritor.bluetticloud.ui.connect.activity.DeviceUpgradeBaseActivity
import net.talritor.bluetticloud.ui.connect.adapter.DeviceFirmwareAdapter
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotInfo
import net.talritor.bluetticloud.ui.connect.view.DeviceFmVersionDescDialog
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHmiInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.OTAStatus
import net.talritor.bluetticloud.ui.connectv2.viewmodel.DeviceUpgradeViewModel
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.NetworkUtil
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Relies on state from DeviceUpgradeBaseActivity, such as connMgr, downloadVM, deviceVerVM,
 * upgradePopup, loadingDialog, isAllowUpgrade and cloudUpgradeEnabled.
 */
class DeviceUpgradeActivityV2 : DeviceUpgradeBaseActivity() {

    private lateinit var binding: DeviceUpgradeActivityBinding
    private lateinit var fmAdapter: DeviceFirmwareAdapter
    /**
     * Holds the first HMI_INFO reply. Once it is set, later HMI events are ignored and getHmiInfo
     * stops queuing reads.
     */
    private var hmiInfo: DeviceHmiInfo? = null
    private val upgradeVM: DeviceUpgradeViewModel by viewModel()
    /**
     * This same list instance is handed to the adapter as its data, so observers and the server
     * reply change rows in place and then notify the adapter.
     */
    private val firmwareList: MutableList<DeviceFmVer> = mutableListOf()
    /**
     * Read lazily from the launching intent and may be null. getFirmwareVersion then falls back to
     * btName for the serial.
     */
    private val deviceBean: DeviceBean? by lazy { intent.getParcelableExtra("device_bean") }
    /**
     * A getter, so it reads connMgr.deviceFunc again on every access.
     */
    private val deviceFunc get() = connMgr.deviceFunc
    /**
     * Stops the IOT_DATA observer from building the list more than once per read. upgradeSuccess
     * resets it to false before reading again.
     */
    private var iotInfoHandled = false

    override fun getUpgradeCallBack(): BaseUpgradeActivityCallBack =
        object : BaseUpgradeActivityCallBack {
            // Every row with the downloaded firmware type is marked as downloaded. If the file is
            // then not found on disk, the mark is reverted and an error is shown. The adapter is
            // refreshed once, after the loop.
            override fun downloadSuccess(firmware: DeviceFmVer) {
                firmwareList.forEach {
                    if (it.firmwareType == firmware.firmwareType) {
                        it.isDownload = true
                        if (downloadVM.isFirmwareFileExits(this@DeviceUpgradeActivityV2, it)) {
                            // The prepare dialog is not opened while the upgrade popup is already
                            // showing.
                            if (!upgradePopup.isShowing) {
                                showUpgradePrepareDialog(it)
                            }
                        } else {
                            XToastUtils.showError(this@DeviceUpgradeActivityV2, getString(R.string.download_failure))
                            it.isDownload = false
                        }
                    }
                }
                fmAdapter.notifyDataSetChanged()
            }

            override fun startUpgrade() {}

            override fun upgradeFailed() {}

            // Only an ARM or DSP upgrade rebuilds the list. Clearing it lets the INV_BASE_INFO
            // observer (which fills only when size <= 1) and the IOT_DATA observer (once
            // iotInfoHandled is false) add rows again. Other firmware types leave the list as it
            // is.
            override fun upgradeSuccess(firmwareType: Int) {
                firmwareType.let {
                    if (listOf(
                            DeviceFirmware.ARM.value,
                            DeviceFirmware.DSP.value
                        ).contains(it)
                    ) {
                        // The loading dialog is closed in getFirmwareVersion, either when the
                        // server replies or right away when the user is not logged in.
                        loadingDialog.show()
                        firmwareList.clear()
                        iotInfoHandled = false
                        // 升级MCU后重新读取一遍版本信息
                        if (connMgr.deviceFunc.cloudMode) {
                            getIotInfo()
                        } else {
                            getInvBaseInfo()
                        }
                    }
                }
            }
        }

    override fun initView() {
        super.initView()
        binding = DeviceUpgradeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Title rule: version info when upgrading is not allowed, the Bluetooth name for home
        // power devices over Bluetooth, and the upgrade title otherwise.
        binding.titleBar.setTitle(
            if (!isAllowUpgrade) getString(R.string.device_version_info)
            else if (deviceFunc.deviceCategory == DeviceCategory.HOME_POWER
                && connMgr.connMode == ConnMode.BLUETOOTH
            ) connMgr.btName
            else getString(R.string.device_upgrade)
        )
        binding.icUpgrade.setImageResource(
            if (connMgr.connMode == ConnMode.REMOTE) R.mipmap.device_ic_upgrade_cloud
            else R.mipmap.device_ic_upgrade_bluetooth
        )
        fmAdapter = DeviceFirmwareAdapter(
            connMgr.getProtocolVer(),
            deviceFunc.batteryPackUpgrade,
            isAllowUpgrade,
            data = firmwareList
        )
        binding.rvVersionList.adapter = fmAdapter
        fmAdapter.addChildClickViewIds(R.id.btn_download)
        // The checks run in this order: throttle, battery pack row, Bluetooth disconnected, SYSTEM
        // row, then cloud upgrade or local download. Each one returns early, so a battery pack row
        // opens its screen even while Bluetooth is disconnected.
        fmAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (CommonUtils.isFastClicked(500)) {
                return@setOnItemChildClickListener
            }
            val item = (adapter.getItem(position)) as DeviceFmVer
            if (item.firmwareType == DeviceFirmware.BMS.value
                && deviceFunc.batteryPackUpgrade
            ) {
                startActivity(
                    Intent(this, DeviceBatteryPackUpgradeActivityV2::class.java)
                        .putExtra("isAllowUpgrade", isAllowUpgrade)
                )
                return@setOnItemChildClickListener
            }
            if (connMgr.connMode == ConnMode.BLUETOOTH && !connMgr.isBluetoothConnected) {
                XToastUtils.show(this, getString(R.string.device_disconnected))
                return@setOnItemChildClickListener
            }
            if (item.firmwareType == DeviceFirmware.SYSTEM.value) {
                if (!NetworkUtil.isAvailable(this)) {
                    XToastUtils.showError(
                        this,
                        getString(R.string.http_network_disconnection)
                    )
                    return@setOnItemChildClickListener
                }
                // 获取组网信息
                if (connMgr.deviceFunc.bindingNodeInfo) {
                    val nodeList = connMgr.nodeInfo?.nodeList
                    if (nodeList.isNullOrEmpty()) {
                        connMgr.readNodeInfo()
                    }
                }
                // The parallel batch screen is used for grid-off or EMS parallel setups, or when
                // broadcast upgrade is supported. Otherwise the plain batch screen opens.
                startActivity(
                    Intent(
                        this,
                        if (connMgr.isGridOffOrEmsParallel || connMgr.deviceFunc.isSupportBroadcastUpgrade) {
                            DeviceUpgradeBatchParallelActivity::class.java
                        } else {
                            DeviceUpgradeBatchActivity::class.java
                        }
                    )
                        .putExtra("device_bean", deviceBean)
                        .putExtra("isAllowUpgrade", isAllowUpgrade)
                )
                return@setOnItemChildClickListener
            }
            // cloudUpgradeEnabled is nullable, and only an explicit true takes the remote path. If
            // deviceBean is null, the toString calls in the callback pass the text "null" as
            // serial and model.
            if (cloudUpgradeEnabled == true) {
                showUpgradePrepareDialog(
                    item,
                    {
                    val deviceSn = deviceBean?.sn.toString()
                    val deviceModelCode = deviceBean?.model.toString()
                    callRemoteUpgrade(item, deviceSn, deviceModelCode)
                }
                )
            } else {
                // An already downloaded row is checked again on disk. If the file is gone, the
                // flag is cleared so the next click downloads it again.
                if (item.isDownload) {
                    // 判断下载包是否存在
                    if (downloadVM.isFirmwareFileExits(this, item)) {
                        if (!upgradePopup.isShowing) {
                            showUpgradePrepareDialog(item)
                        }
                    } else {
                        XToastUtils.showError(
                            this,
                            getString(R.string.device_upgrade_firmware_file_error)
                        )
                        item.isDownload = false
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    // A network connection is needed only to download. Rows that are already
                    // downloaded can be upgraded offline.
                    if (!NetworkUtil.isAvailable(this)) {
                        XToastUtils.showError(
                            this,
                            getString(R.string.http_network_disconnection)
                        )
                        return@setOnItemChildClickListener
                    }
                    firmwareDownload(item)
                }
            }
        }
        // Passes the same list instance that the adapter was built with.
        fmAdapter.setNewInstance(firmwareList)
    }

    override fun initData() {
        super.initData()
        // This is the same condition readVerInfo uses to choose getIotInfo, so the observer exists
        // whenever an IoT read is queued.
        if (deviceFunc.cloudMode || connMgr.isESP32Encrypted) {
            LiveEventBus.get("IOT_DATA", DeviceIotInfo::class.java).observe(this) {
                // The IoT read is queued twice, so this event can arrive more than once. Rows are
                // only added once per read, while no IOT entry is present.
                var exists = false
                for (f in firmwareList) {
                    if (f.firmwareType == DeviceFirmware.IOT.value) {
                        exists = true; break
                    }
                }
                if (!exists && !iotInfoHandled) {
                    iotInfoHandled = true
                    // The IOT row goes in at index 0 so it is listed first. Outside cloud mode, a
                    // version of 0 means no IoT module, and no row is added.
                    if (deviceFunc.cloudMode || it.iotSoftwareVer != 0L) {
                        firmwareList.add(
                            0,
                            DeviceFmVer(firmwareType = DeviceFirmware.IOT.value, currVersion = it.iotSoftwareVer)
                        )
                    }
                    // The RF row is flagged needToReconnect.
                    if (deviceFunc.firmwareList.contains(DeviceFirmware.RF))
                        firmwareList.add(
                            DeviceFmVer(firmwareType = DeviceFirmware.RF.value, currVersion = it.rfVer, needToReconnect = true)
                        )
                    // Three paths. EBOX queues the HMI read, and the HMI_INFO observer adds the
                    // SYSTEM row. batchUpgrade adds a SYSTEM placeholder directly. Any other
                    // device queues the base info read, whose reply goes to the INV_BASE_INFO
                    // observer.
                    if (isEBOX) {
                        // 获取HMI信息
                        getHmiInfo()
                    } else if (deviceFunc.batchUpgrade) {
                        firmwareList.add(
                            DeviceFmVer(firmwareType = DeviceFirmware.SYSTEM.value, currVersion = 0L)
                        )
                    } else {
                        // 获取其他MCU版本信息
                        getInvBaseInfo()
                    }
                    // getFirmwareVersion runs now with the rows built so far. It runs again from
                    // the INV_BASE_INFO or HMI_INFO observer, so the server query can happen more
                    // than once per screen.
                    binding.rvVersionList.visibility = View.VISIBLE
                    fmAdapter.notifyDataSetChanged()
                    // 请求接口获取固件下载地址
                    getFirmwareVersion()
                }
            }
        }

        LiveEventBus
            .get("INV_BASE_INFO", InvBaseInfo::class.java)
            .observe(this) { invBaseInfo ->
                if (firmwareList.size <= 1) {
                    invBaseInfo.run {
                        // softwareList must hold at least softwareNumber entries, or the indexing
                        // throws.
                        for (index in 0 until softwareNumber) {
                            val s = softwareList[index]
                            if (firmwareList.none { it.firmwareType == s.mcuType }) {
                                firmwareList.add(
                                    DeviceFmVer(firmwareType = s.mcuType, currVersion = s.version)
                                )
                            }
                        }
                    }
                    // A DC_HUB fetches pack info through upgradeVM instead. Other devices get a
                    // BMS placeholder at version 0 when BMS is listed, battery pack upgrade is
                    // supported and upgrading is allowed. On click, that row opens the battery
                    // pack screen, and the server query leaves it out.
                    if (listOf(DeviceModel.DC_HUB.realName).contains(connMgr.deviceModel)) {
                        upgradeVM.getPackInfo()
                    } else if (firmwareList.none { it.firmwareType == DeviceFirmware.BMS.value }) {
                        if (deviceFunc.firmwareList.contains(DeviceFirmware.BMS)
                            && deviceFunc.batteryPackUpgrade && isAllowUpgrade
                        ) {
                            firmwareList.add(
                                DeviceFmVer(firmwareType = DeviceFirmware.BMS.value, currVersion = 0L)
                            )
                        }
                    }
                    binding.rvVersionList.visibility = View.VISIBLE
                    fmAdapter.notifyDataSetChanged()
                    // 请求接口获取固件下载地址
                    getFirmwareVersion()
                    // 不在列表中的机型需要读取OTA进度
                    if (!listOf(
                            "AC60",
                            "AC180",
                            DeviceModel.AORA100.realName,
                            "AC180P",
                            "AC180T",
                            DeviceModel.PLP022.realName,
                            DeviceModel.HANDS_FREE1.realName,
                            DeviceModel.HANDS_FREE1.realName,
                            DeviceModel.CHARGER1.realName

                            ).contains(connMgr.deviceModel)
                    ) {
                        (this@DeviceUpgradeActivityV2).lifecycleScope.launch {
                            // Two OTA progress reads are queued, each after delay(200). The reply
                            // arrives as OTA_STATUS, where the first event checks whether an
                            // upgrade is already in progress. Models in the list above skip this
                            // read.
                            repeat(2) {
                                delay(200)
                                connMgr.readOTAProgress()
                            }
                            cancel()
                        }
                    }
                }
            }
        // EBOX HMI信息
        LiveEventBus
            .get("HMI_INFO", DeviceHmiInfo::class.java)
            .observe(this) { info ->
                if (hmiInfo != null) return@observe
                // Set before any row is added, so a repeated HMI event cannot add duplicate rows.
                hmiInfo = info
                val softwareList = info.softwareList
                // HMI rows are added only when no entry reports version 0. Each row's sn is
                // hmiModel followed by hmiSn, and the SYSTEM row is appended either way.
                if (softwareList.none { it.version == 0L }) {
                    softwareList.forEachIndexed { index, soft ->
                        firmwareList.add(
                            DeviceFmVer(sn = info.hmiModel + info.hmiSn, firmwareType = soft.mcuType, currVersion = soft.version)
                        )
                    }
                }
                firmwareList.add(
                    DeviceFmVer(firmwareType = DeviceFirmware.SYSTEM.value, currVersion = 0L)
                )
                getFirmwareVersion()
            }
        LiveEventBus
            .get("OTA_STATUS", OTAStatus::class.java)
            .observe(this) {
                // Status events are ignored while this activity is not the current one.
                if (!currActivityIsThis) return@observe
                // During an OTA, every status updates the popup. Otherwise only the first status
                // after opening is checked, so an upgrade already in progress can be resumed.
                if (connMgr.isOTA) {
                    updateOTAStatus(it)
                } else {
                    if (!isCheckedUpgrading) {
                        isCheckedUpgrading = true
                        if (it.fileStatus[0].otaStatus != 0) {
                            // 升级中
                            if (it.fileStatus[0].progress in 0..98) {
                                connMgr.isOTA = true
                                connMgr.firmwareType = it.fileStatus[0].mcuType
                                connMgr.startTimer()
                            }
                        }
                    }
                }
            }
        // For these four categories, version reading waits for home data. The HOME_INFO timer
        // scene polls until ACTION_APP_HOME_DATA arrives, then the timer is cancelled and versions
        // are read. Other categories, or home data already present, read at once.
        if (connMgr.deviceDataV2.homeData == null
            && listOf(
                DeviceCategory.HOME_POWER,
                DeviceCategory.PORTABLE_POWER,
                DeviceCategory.MICRO_INV,
                DeviceCategory.BALCONY_SOLAR_V2
            ).contains(deviceFunc.deviceCategory)
        ) {
            // 获取设备主页数据，读版本号会用到
            connMgr.timerScene = TimerScene.HOME_INFO
            connMgr.startTimer()
            LiveEventBus
                .get("ACTION_APP_HOME_DATA", DeviceHomeData::class.java)
                .observe(this) {
                    connMgr.cancelTimer()
                    if (connMgr.deviceDataV2.homeData != null) {
                        readVerInfo()
                    }
                }
        } else {
            connMgr.cancelTimer()
            readVerInfo()
        }
    }

    /**
     * The IoT path reads IoT info first, and its observer queues the base info or HMI read
     * afterwards when needed.
     */
    private fun readVerInfo() {
        if (deviceFunc.cloudMode || connMgr.isESP32Encrypted) {
            getIotInfo()
        } else {
            getInvBaseInfo()
        }
    }

    /**
     * Smart plugs have no base info read. Otherwise the read is queued twice, each after
     * delay(200), and the reply arrives as INV_BASE_INFO.
     */
    private fun getInvBaseInfo() {
        if (deviceFunc.deviceCategory == DeviceCategory.SMART_PLUG) return
        (this@DeviceUpgradeActivityV2).lifecycleScope.launch {
            repeat(2) {
                delay(200)
                connMgr.addTaskItem(connMgr.getReadTask(1100))
            }
            cancel()
        }
    }

    /**
     * modbusAddr defaults to connMgr.modbusSlaveAddr. The timer is cancelled first, then the read
     * is queued twice with delay(200), and the reply arrives as IOT_DATA.
     */
    private fun getIotInfo(modbusAddr: Int? = null) {
        (this@DeviceUpgradeActivityV2).lifecycleScope.launch {
            connMgr.cancelTimer()
            repeat(2) {
                delay(200)
                connMgr.addTaskItem(connMgr.getReadTask(11000, modbusAddr ?: connMgr.modbusSlaveAddr))
            }
            cancel()
        }
    }

    /**
     * Queues the HMI read up to twice with no delay between the two, and stops early once hmiInfo
     * is set. The reply arrives as HMI_INFO.
     */
    private fun getHmiInfo() {
        (this@DeviceUpgradeActivityV2).lifecycleScope.launch {
            repeat(2) {
                if (hmiInfo != null) return@launch
                ProtocolParse.buildReadTask(14000, 14, 0).let {
                    connMgr.addTaskItem(it, true)
                }
            }
            cancel()
        }
    }

    /**
     * Uses the first file entry only. A nonzero errorCode is passed to otaErrorHandle, and status
     * 0 with progress at or above 100 counts as complete. Any other status cancels a running
     * otaStatusCountDown and shows the popup with step tips and progress.
     */
    private fun updateOTAStatus(otaStatus: OTAStatus) {
        val status = otaStatus.fileStatus[0]
        if (status.errorCode != 0) {
            otaErrorHandle(status)
            return
        }
        if (status.otaStatus == 0 && status.progress >= 100) {
            upgradePopup.dismiss()
            showUpgradeCompleteDialog()
        } else {
            if (otaStatusCountDown.isRunning) {
                otaStatusCountDown.cancelTimer()
            }
            // The MCU name is taken from device_mcu_type by connMgr.firmwareType. getOrNull gives
            // null when that index is out of range.
            upgradePopup.showAtBottom(getString(R.string.prompt_firmware_upgrade, resources.getStringArray(R.array.device_mcu_type).getOrNull(connMgr.firmwareType)))
            upgradePopup.setUpgradeTips2(
                when (status.otaFileStep) {
                    3 -> R.string.device_ota_file_step_tips1
                    2 -> R.string.device_ota_file_step_tips3
                    else -> R.string.device_ota_file_step_tips2
                }.let { getString(it) }
            )
            upgradePopup.updateProgress(status.progress)
        }
    }

    //获取固件下载地址
    private fun getFirmwareVersion() {
        // When the user is not logged in, no server query is sent. The list shows local versions
        // only, and handleVersionStatus is not called.
        if (!isLogin) {
            loadingDialog.close()
            fmAdapter.notifyDataSetChanged()
            return
        }
        // 过滤掉电池包和系统固件
        val firmwareList = this.firmwareList.filterNot {
            (it.firmwareType == DeviceFirmware.BMS.value && deviceFunc.batteryPackUpgrade)
                    || it.firmwareType == DeviceFirmware.SYSTEM.value
        }
        val deviceSoftWareVers = firmwareList.map { firmware ->
            mapOf("firmwareId" to firmware.firmwareType, "ver" to firmware.currVersion)
        }
        // The serial comes from deviceBean, then btName, then an empty string.
        val sn = deviceBean?.sn ?: connMgr.btName ?: ""
        val iotModel = connMgr.iotModel
        // The model is iotModel's text when it is non-empty, otherwise connMgr.deviceModel.
        val model = iotModel?.toString()?.takeIf { it.isNotEmpty() } ?: connMgr.deviceModel
        // One entry per call, for example {sn, model, firmwareVers: [{firmwareId: type, ver:
        // currVersion}, ...]}, wrapped in a one-item list for the batch call.
        val deviceSoftWareVersionParam = mutableMapOf(
            "sn" to sn,
            "model" to model,
            "firmwareVers" to deviceSoftWareVers
        )
        deviceVerVM
            .firmwareVerListBatchV2(mutableListOf(deviceSoftWareVersionParam))
            .observe(this) {
                loadingDialog.close()
                // A failed result only closes the loading dialog, and the rows stay as they were.
                if (it is ApiResult.Success) {
                    val deviceSoftwareVerList = it.data
                    deviceSoftwareVerList?.let {
                        deviceSoftwareVerList.forEach { soft ->
                            soft.versions.forEach { ver ->
                                this.firmwareList.forEach { firmware ->
                                    if (ver.firmwareType == firmware.firmwareType) {
                                        // Only versions that have a download URL are merged. A
                                        // non-empty downloadUrl on a row is what
                                        // handleVersionStatus counts as a new version.
                                        if (!ver.downloadUrl.isNullOrEmpty()) {
                                            // Over Bluetooth with a second-generation IoT module,
                                            // IOT and HMI rows take the Bluetooth name as their
                                            // serial. Every other row takes the serial the server
                                            // returned.
                                            firmware.sn = if (connMgr.connMode == ConnMode.BLUETOOTH
                                                && connMgr.is2GenerationIoT
                                                && listOf(
                                                    DeviceFirmware.IOT.value,
                                                    DeviceFirmware.HMI1.value,
                                                    DeviceFirmware.HMI2.value
                                                )
                                                    .contains(ver.firmwareType)
                                            ) connMgr.btName else soft.sn
                                            firmware.modelCode = soft.model
                                            firmware.version = ver.version
                                            firmware.downloadUrl = ver.downloadUrl
                                            firmware.fileMd5 = ver.fileMd5
                                            firmware.fileSize = ver.fileSize
                                            firmware.encrypted = ver.encrypted
                                            firmware.firmwareId = ver.firmwareId
                                            firmware.upgradeInstruction = ver.upgradeInstruction
                                            // isDownload is only ever set to true here, when the
                                            // file exists. A row that was marked before keeps its
                                            // mark.
                                            if (downloadVM.isFirmwareFileExits(applicationContext, ver)) {
                                                firmware.isDownload =
                                                    downloadVM.isFirmwareFileExits(applicationContext, ver)
                                            }
                                            // In remote mode, a row can be upgraded only if cloud
                                            // upgrade is explicitly enabled.
                                            if (connMgr.connMode == ConnMode.REMOTE) {
                                                firmware.isAllowUpgrade = cloudUpgradeEnabled == true
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The adapter is refreshed after a successful merge even when no row changed.
                    fmAdapter.notifyDataSetChanged()
                    // 检查是否有新版本
                    handleVersionStatus(this.firmwareList.any { TextUtils.isEmpty(it.downloadUrl).not() })
                }
            }
    }

    private fun handleVersionStatus(hasNewVer: Boolean) {
        if (hasNewVer) {
            // The top tip shows only in remote mode with cloud upgrade off, for internal testers
            // or the device owner.
            binding.tvTopTips.isVisible = connMgr.connMode == ConnMode.REMOTE
                    && deviceFunc.cloudUpgrade == false
                    && (isInternalTester || deviceBean?.isOwner == true)
            binding.tvVersionStatus.visibility = View.VISIBLE
            binding.tvVersionStatus.text = getString(R.string.device_has_new_version)
            // 更新描述
            val upgradeInstructionList = firmwareList.filter { firmware ->
                !firmware.upgradeInstruction.isNullOrEmpty()
            }
            // The help icon appears only when some row has upgrade instructions, and the dialog
            // shows just those rows.
            if (upgradeInstructionList.isNotEmpty()) {
                binding.titleBar.setRightIcon(getThemeAttr(this, R.attr.tool_bar_ic_help).resourceId)
                binding.titleBar.rightView.setOnClickListener {
                    DeviceFmVersionDescDialog(this, upgradeInstructionList).show()
                }
            }
        } else {
            // Home power devices hide the status text entirely, while other categories show the
            // no-new-version tip.
            binding.titleBar.showRightIcon(false)
            binding.tvTopTips.visibility = View.GONE
            binding.tvVersionStatus.visibility =
                if (deviceFunc.deviceCategory == DeviceCategory.HOME_POWER) View.GONE else
                    View.VISIBLE
            binding.tvVersionStatus.text = getString(R.string.device_upgrade_no_new_version_tips)
        }
        // When the screen was opened with the IOT_VERSION action, the caller gets hasNewVersion
        // back. Each call replaces the result, so the last server reply decides.
        intent.getStringExtra("action")?.let { a ->
            if (a == FirmwareDetection.IOT_VERSION.value) {
                val newIntent = Intent().putExtra("action", a)
                    .putExtra("hasNewVersion", hasNewVer)
                setResult(RESULT_OK, newIntent)
            }
        }
    }
}
