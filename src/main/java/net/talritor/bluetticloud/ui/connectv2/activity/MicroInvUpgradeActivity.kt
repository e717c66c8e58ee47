/*
 * Lists the firmware versions of a micro-inverter or DC-DC device and lets the user start a remote
 * upgrade for each one. A chain of device reads fills the rows: initData asks for IOT info at the
 * DC-DC address, and the IOT_DATA observer fills the IOT row and requests inverter base info. The
 * INV_BASE_INFO observer then fills the DSP row, asks the server for the latest versions, and
 * either reads the micro inverter's IOT info or reads the OTA status. The adapter and all
 * observers share fmList; rows are changed in place and then the adapter is notified. A finished
 * ARM or DSP upgrade clears the read flags and runs the chain again.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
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
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.DeviceFirmware
import net.talritor.bluetticloud.ui.connect.activity.BaseUpgradeActivityCallBack
import net.talritor.bluetticloud.ui.connect.activity.DeviceUpgradeBaseActivity
import net.talritor.bluetticloud.ui.connect.adapter.DeviceFirmwareAdapter
import net.talritor.bluetticloud.ui.connect.bean.DeviceFunction
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotInfo
import net.talritor.bluetticloud.ui.connect.view.DeviceFmVersionDescDialog
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceSoftwareVerResp
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.OTAStatus
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.NetworkUtil
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult

/**
 * 微型逆变器 版本及升级
 */
class MicroInvUpgradeActivity : DeviceUpgradeBaseActivity() {

    /**
     * Shows the same fmList instance that the observers change, so notifyDataSetChanged is enough
     * to refresh it.
     */
    private lateinit var fmAdapter: DeviceFirmwareAdapter
    lateinit var binding: DeviceUpgradeActivityBinding
    /**
     * Set in initView from connMgr; upgradeSuccess reads cloudMode from it, so it must not be read
     * before initView.
     */
    lateinit var deviceFunc: DeviceFunction

    /**
     * These three flags are set only as a side effect of the first read of deviceBean, and they
     * stay false until then.
     */
    var isBalconyPV = false
    var isDCDCAlone = false
    var isMicroInvAlone = false

    /**
     * At most one flag is set, checked in this order: sceneType 1 or 2 means balcony PV, then
     * model D100S/D100P means standalone DC-DC, then A80/A80P means standalone micro inverter. For
     * example, a D100S with sceneType 2 sets only isBalconyPV.
     */
    private val deviceBean: DeviceBean? by lazy {
        val deviceBean = intent.getParcelableExtra<DeviceBean>("device_bean")
        if (deviceBean?.sceneType == 1 || deviceBean?.sceneType == 2) {
            isBalconyPV = true
        } else if (arrayOf("D100S", "D100P").contains(deviceBean?.model) && deviceBean?.sceneType != 1
            && deviceBean?.sceneType != 2
        ) {
            isDCDCAlone = true
        } else if (arrayOf("A80", "A80P").contains(deviceBean?.model ?: null)) {
            isMicroInvAlone = true
        }
        deviceBean
    }
    /**
     * Rows are found later by firmwareType together with sn or modelCode, so each row's sn and
     * modelCode decide which replies update it.
     */
    private val fmList: MutableList<DeviceFmVer> = mutableListOf()

    override fun getUpgradeCallBack(): BaseUpgradeActivityCallBack =
        object : BaseUpgradeActivityCallBack {
            override fun startUpgrade() {

            }

            override fun downloadSuccess(firmware: DeviceFmVer) {

            }

            override fun upgradeSuccess(firmwareType: Int) {
                // Only ARM or DSP upgrades start a re-read. Clearing isVersionRead lets the
                // observers accept the new version numbers instead of skipping them as already
                // read.
                if (arrayOf(DeviceFirmware.ARM.value, DeviceFirmware.DSP.value).contains(firmwareType)) {
                    loadingDialog.show()
                    fmList.forEach { it.isVersionRead = false }
                    // In cloud mode the chain starts again with the IOT read at the DC-DC address;
                    // otherwise it jumps straight to the base info read.
                    if (deviceFunc.cloudMode) {
                        getIotInfo(getDcdcSlaveAddr())
                    } else {
                        getInvBaseInfo(getDcdcSlaveAddr())
                    }
                }
            }

            override fun upgradeFailed() {

            }
        }

    override fun initView() {
        super.initView()

        // The observers registered in initData use binding and fmAdapter, so this method has to
        // run first.
        binding = DeviceUpgradeActivityBinding.inflate(layoutInflater);
        setContentView(binding.root)

        binding.titleBar.setTitle(
            if (isAllowUpgrade)
                getString(R.string.device_upgrade) else getString(R.string.device_version_info)
        )

        // iot
        fmList.add(
            DeviceFmVer(
                sn = deviceBean?.sn,
                modelCode = deviceBean?.model,
                firmwareType = DeviceFirmware.IOT.value
            )
        )
        // dsp
        fmList.add(
            DeviceFmVer(
                sn = deviceBean?.sn,
                modelCode = deviceBean?.model,
                firmwareType = DeviceFirmware.DSP.value
            )
        )
        // deviceBean was already read while building the rows above, so the lazy block has set
        // isDCDCAlone by now. This BMS row has no sn or modelCode, so server version matching
        // never updates it, and clicking it opens the battery pack screen.
        if (isDCDCAlone) {
            // bms
            fmList.add(
                DeviceFmVer(firmwareType = DeviceFirmware.BMS.value, currVersion = 0L)
            )
        }
        deviceFunc = connMgr.deviceFunc
        val protocolVer = connMgr.protocolVer
        val batteryPackUpgrade = deviceFunc.batteryPackUpgrade
        // The balcony argument is computed from sceneType directly rather than from isBalconyPV.
        fmAdapter = DeviceFirmwareAdapter(
            protocolVer,
            batteryPackUpgrade,
            isAllowUpgrade,
            (deviceBean?.sceneType == 1 || deviceBean?.sceneType == 2),
            fmList
        )
        binding.rvVersionList.visibility = View.VISIBLE
        binding.rvVersionList.adapter = fmAdapter
        fmAdapter.addChildClickViewIds(R.id.btn_download)
        fmAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (CommonUtils.isFastClicked(500L)) return@setOnItemChildClickListener
            if (connMgr.connMode == ConnMode.BLUETOOTH && !connMgr.isBluetoothConnected) {
                XToastUtils.show(this, getString(R.string.device_disconnected))
                return@setOnItemChildClickListener
            }
            if (!NetworkUtil.isAvailable(this)) {
                XToastUtils.showError(this, getString(R.string.http_network_disconnection))
                return@setOnItemChildClickListener
            }
            val firmware = adapter.getItem(position) as DeviceFmVer
            // Battery pack firmware is upgraded on its own screen, which receives the device and
            // the permission flag.
            if (firmware.firmwareType == DeviceFirmware.BMS.value) {
                startActivity(
                    Intent(
                        this,
                        DeviceBatteryPackUpgradeActivityV2::class.java
                    ).putExtra("isRemoteUpgrade", true)
                        .putExtra("isAllowUpgrade", isAllowUpgrade)
                        .putExtra("device_bean", deviceBean)
                )
            } else {
                // The remote upgrade is sent only after the user confirms the prepare dialog.
                showUpgradePrepareDialog(
                    firmware,
                    {
                    callRemoteUpgrade(firmware)
                }
                )
            }
        }
        // The same list instance is passed in, so later in-place edits to fmList stay visible to
        // the adapter.
        fmAdapter.setNewInstance(fmList)
    }

    override fun initData() {
        super.initData()
        connMgr.cancelTimer()
        LiveEventBus.get("IOT_DATA", DeviceIotInfo::class.java).observe(this) { iotInfo ->
            val currFm = fmList.find {
                it.firmwareType == DeviceFirmware.IOT.value && iotInfo.iotSn != "0"
                        && it.sn?.contains(iotInfo.iotSn) == true

            }
            // Every read is queued twice, so a row that is already filled ignores the second
            // reply.
            if (currFm?.isVersionRead == true) {
                return@observe
            }
            // 阳台光伏系统中添加IOT固件
            if (isBalconyPV && iotInfo.modbusAddr == getMicroInvSlaveAddr()
                && currFm == null
            ) {
                // Rows for the A80 sub-device are added only if it reported a positive IOT
                // version. The new IOT row is marked as read at once, and its DSP row waits for
                // base info from the micro inverter address.
                if (iotInfo.iotSoftwareVer > 0L) {
                    val microInv = deviceBean?.devices?.find { it.model in arrayOf("A80", "A80P") }
                    microInv?.let {
                        fmList.add(
                            DeviceFmVer(
                                sn = microInv.sn,
                                modelCode = microInv.model,
                                firmwareType = DeviceFirmware.IOT.value,
                                currVersion = iotInfo.iotSoftwareVer,
                                modbusAddr = iotInfo.modbusAddr,
                                isVersionRead = true
                            )
                        )
                        fmList.add(
                            DeviceFmVer(
                                sn = microInv.sn,
                                modelCode = microInv.model,
                                firmwareType = DeviceFirmware.DSP.value,
                                modbusAddr = getMicroInvSlaveAddr()
                            )
                        )
                    }
                }
                // Adds a BMS row only if no BMS row exists yet, so repeated replies cannot add it
                // twice.
                if (fmList.isEmpty() || fmList.find { it.firmwareType == DeviceFirmware.BMS.value } == null) {
                    // 添加电池包固件
                    fmList.add(DeviceFmVer(firmwareType = DeviceFirmware.BMS.value, currVersion = 0L))
                }
            }
            // Fills a matched row that has not been read yet with the version and address from
            // this reply.
            if (currFm?.isVersionRead == false) {
                currFm.currVersion = iotInfo.iotSoftwareVer
                currFm.modbusAddr = iotInfo.modbusAddr
                currFm.isVersionRead = true
            }
            binding.rvVersionList.visibility = View.VISIBLE
            fmAdapter.notifyDataSetChanged()
            // Next step of the chain: read base info from the same address that answered this IOT
            // read.
            getInvBaseInfo(iotInfo.modbusAddr)
        }

        LiveEventBus.get("INV_BASE_INFO", InvBaseInfo::class.java)
            .observe(this) { invBaseInfo ->
                if (fmList.any {
                        it.firmwareType == DeviceFirmware.DSP.value && it.sn?.contains(invBaseInfo.invSN) == true
                                && it.isVersionRead
                    }) {
                    return@observe
                }

                // DSP版本从BaseInfo中获取
                val softwareVerInfo =
                    invBaseInfo.softwareList.find { it.mcuType == DeviceFirmware.DSP.value }
                softwareVerInfo?.let {
                    val currFm = fmList.find {
                        it.sn?.contains(invBaseInfo.invSN) == true && it.firmwareType == DeviceFirmware.DSP.value
                    }
                    currFm?.let {
                        it.currVersion = softwareVerInfo.version
                        it.modbusAddr = invBaseInfo.modbusAddr
                        it.isVersionRead = true
                    }
                }
                binding.rvVersionList.visibility = View.VISIBLE
                fmAdapter.notifyDataSetChanged()
                // The server query runs each time a new base info reply passes the guard, so it
                // sends the versions known at that moment.
                getFirmwareVersion()
                if (deviceBean?.sceneType == 1 || deviceBean?.sceneType == 2) {
                    // 阳台光伏系统中，需要拿到IOT版本信息
                    if (invBaseInfo.modbusAddr < getMicroInvSlaveAddr()) {
                        getIotInfo(getMicroInvSlaveAddr())
                    } else {
                        getOTAStatus()
                    }
                } else {
                    getOTAStatus()
                }

            }

        LiveEventBus.get("OTA_STATUS", OTAStatus::class.java).observe(this) { otaStatus ->
            if (!currActivityIsThis) return@observe
            // While an upgrade is running, every reply updates the progress UI.
            if (connMgr.isOTA) {
                updateOTAStatus(otaStatus)
            } else {
                // Otherwise only the first reply is examined, to find an upgrade that was already
                // running when the screen opened.
                if (isCheckedUpgrading) return@observe
                isCheckedUpgrading = true
                // Only the first fileStatus entry is checked. Status 1 with an error code is
                // handled as a failed upgrade; status 1 without an error marks the OTA as running,
                // and the timer restarts only while progress is between 0 and 99.
                if (otaStatus.fileStatus[0].otaStatus == 1 && otaStatus.fileStatus[0].errorCode != 0) {
                    connMgr.isOTA = true
                    connMgr.firmwareType = otaStatus.fileStatus[0].mcuType
                    otaErrorHandle(otaStatus.fileStatus[0])
                } else if (otaStatus.fileStatus[0].otaStatus == 1) {
                    connMgr.isOTA = true
                    connMgr.firmwareType = otaStatus.fileStatus[0].mcuType
                    val progress = (otaStatus.fileStatus[0].progress)
                    if (progress in 0..99) {
                        connMgr.startTimer()
                    }
                }
            }
        }
        getIotInfo(getDcdcSlaveAddr())
    }

    private fun getDcdcSlaveAddr(): Int {
        // Returns the slave address of the node whose modelNumber is 2004, or 0 if nodeInfo or
        // that node is missing.
        return connMgr.nodeInfo?.nodeList?.find { it.modelNumber == 2004 }?.slaveAddress
            ?: 0
    }

    private fun getMicroInvSlaveAddr(): Int {
        // Same lookup for modelNumber 2003, falling back to 31 when the node is absent.
        return connMgr.nodeInfo?.nodeList?.find { it.modelNumber == 2003 }?.slaveAddress
            ?: 31
    }

    // 获取逆变器基本信息
    private fun getInvBaseInfo(modbusAddr: Int? = null) {
        lifecycleScope.launch {
            repeat(2) {
                delay(200)
                // Queues the 1100 read twice, 200 ms apart. A null address falls back to
                // connMgr.modbusSlaveAddr.
                connMgr.addTaskItem(connMgr.getReadTask(1100, modbusAddr ?: connMgr.modbusSlaveAddr))
            }
            cancel()
        }
    }

    // 获取IOT信息
    private fun getIotInfo(modbusAddr: Int? = null) {
        lifecycleScope.launch {
            // The timer is stopped before the IOT reads are queued.
            connMgr.cancelTimer()
            repeat(2) {
                delay(200)
                // Same pattern as the base info read, but with the 11000 read.
                connMgr.addTaskItem(connMgr.getReadTask(11000, modbusAddr ?: connMgr.modbusSlaveAddr))
            }
            cancel()
        }
    }

    /**
     * 获取设备升级状态
     */
    private fun getOTAStatus() {
        lifecycleScope.launch {
            repeat(2) {
                delay(200)
                // Two progress reads are queued. The OTA_STATUS observer handles the duplicate
                // through isCheckedUpgrading or through repeated progress updates.
                connMgr.readOTAProgress()
            }
            cancel()
        }
    }

    /**
     * 更新OTA设备升级状态
     * @param otaStatus OTAStatus
     */
    private fun updateOTAStatus(otaStatus: OTAStatus) {
        // A status with all four fields at zero means nothing has been reported yet. The countdown
        // starts only once, and the popup is left as it is.
        if (!connMgr.isOTA) return
        if (otaStatus.fileStatus[0].errorCode == 0
            && otaStatus.fileStatus[0].otaStatus == 0 && otaStatus.fileStatus[0].progress == 0
            && otaStatus.fileStatus[0].otaFileStep == 0
        ) {
            if (!otaStatusCountDown.isRunning) {
                otaStatusCountDown.start()
            }
            return
        }
        // An error code is checked first, so an error together with progress 100 counts as a
        // failure.
        if (otaStatus.fileStatus[0].errorCode != 0) {
            otaErrorHandle(otaStatus.fileStatus[0])
        } else if (otaStatus.fileStatus[0].otaStatus == 0
            && otaStatus.fileStatus[0].progress >= 100
        ) {
            upgradePopup.dismiss()
            otaStatusCountDown.cancelTimer()
            showUpgradeCompleteDialog()
        } else if (otaStatus.fileStatus[0].errorCode == 0) {
            otaStatusCountDown.cancelTimer()
            upgradePopup.showAtBottom(getString(R.string.prompt_firmware_upgrade,
                resources.getStringArray(R.array.device_mcu_type).getOrNull(connMgr.firmwareType)))
            upgradePopup.setUpgradeTips2(getString(
                when (otaStatus.fileStatus[0].otaFileStep) {
                    3 -> {
                        R.string.device_ota_file_step_tips1
                    }

                    2 -> {
                        R.string.device_ota_file_step_tips3
                    }

                    else -> {
                        R.string.device_ota_file_step_tips2
                    }
                }
            ))
            upgradePopup.updateProgress(otaStatus.fileStatus[0].progress)
        }
    }

    /**
     * 获取软件最新版本
     */
    private fun getFirmwareVersion() {
        // Builds one request entry per device model group. Each entry lists that group's rows as
        // firmwareId and current version strings.
        val params = mutableListOf<Map<String, Any>>()
        if (arrayOf("D100S", "D100P").contains(deviceBean?.model)) {
            // This local list hides the field, which is why the field is reached through
            // this.fmList.
            val fmList = mutableListOf<Map<String, String>>()
            this.fmList.filter {
                it.modelCode in arrayOf("D100S", "D100P")
            }.forEach {
                fmList.add(
                    mutableMapOf(
                        "firmwareId" to Integer.toString(it.firmwareType),
                        "ver" to it.currVersion.toString()
                    )
                )
            }
            params.add(
                mutableMapOf(
                    "sn" to deviceBean?.sn.toString(),
                    "model" to deviceBean?.model.toString(),
                    "firmwareVers" to fmList
                )
            )
        }
        // Uses the A80 sub-device if there is one, else the device itself. For example, a D100S
        // master with an A80 child produces two entries, the D100S one and the A80 one.
        val microInv = deviceBean?.devices?.find { it.model in arrayOf("A80", "A80P") } ?: deviceBean
        if (arrayOf("A80", "A80P").contains(microInv?.model)) {
            val fmList = mutableListOf<Map<String, String>>()
            this.fmList.filter {
                it.modelCode in arrayOf("A80", "A80P")
            }.forEach {
                fmList.add(
                    mutableMapOf(
                        "firmwareId" to Integer.toString(it.firmwareType),
                        "ver" to it.currVersion.toString()
                    )
                )
            }
            params.add(
                mutableMapOf(
                    "sn" to microInv?.sn.toString(),
                    "model" to DeviceConnUtil.getDeviceModelBySN(
                        microInv?.sn.toString()
                    ).orEmpty(),
                    "firmwareVers" to fmList
                )
            )
        }
        deviceVerVM.firmwareVerListBatchV2(params)
            .observe(this) { result: ApiResult<List<DeviceSoftwareVerResp>> ->
                loadingDialog.close()
                if (result is ApiResult.Success<List<DeviceSoftwareVerResp>>) {
                    val data = result.data
                    data?.forEach outside@{ v ->
                        v.versions.forEach outside@{ verInfo ->
                            fmList.forEach inside@{ fm ->
                                if (verInfo.firmwareType == fm.firmwareType && v.model == fm.modelCode) {
                                    fm.version = verInfo.version
                                    fm.downloadUrl = verInfo.downloadUrl
                                    fm.fileMd5 = verInfo.fileMd5
                                    fm.fileSize = verInfo.fileSize
                                    fm.encrypted = verInfo.encrypted
                                    fm.firmwareId = verInfo.firmwareId
                                    fm.upgradeInstruction = verInfo.upgradeInstruction
                                    fm.isDownload = true
                                    fm.isAllowUpgrade = deviceBean?.isOwner ?: false
                                }
                            }
                        }
                    }
                    fmAdapter.notifyDataSetChanged()
                    handleVersionStatus()
                }
            }
    }

    private fun handleVersionStatus() {
        // The text starts as "no new version" and the help icon is hidden; the steps below only
        // switch them on.
        binding.tvVersionStatus.isVisible = true
        binding.titleBar.showRightIcon(false)
        binding.tvTopTips.isVisible = false
        binding.tvVersionStatus.text = getString(R.string.device_upgrade_no_new_version_tips)

        // A row with a non-empty downloadUrl means a newer version exists.
        if (!fmList.any { it.downloadUrl?.isNotEmpty() == true }) return
        binding.tvVersionStatus.text = getString(R.string.device_has_new_version)

        val list = fmList.filter {
            it.downloadUrl?.isNotEmpty() == true && it.upgradeInstruction?.isNotEmpty() == true
        }

        // The help icon appears only if at least one updatable row also has upgrade notes, and its
        // dialog shows just those rows.
        if (list.isEmpty()) return

        // 更新内容说明按钮
        binding.titleBar.setRightIcon(getThemeAttr(R.attr.tool_bar_ic_help).resourceId)

        binding.titleBar.getRightView().setOnClickListener {
            DeviceFmVersionDescDialog(this, list).show()
        }
    }

    override fun callRemoteUpgrade(firmware: DeviceFmVer) {
        super.callRemoteUpgrade(firmware)
        // The upgrade is sent under masterDeviceSn when it is present, otherwise under the
        // device's own sn.
        callRemoteUpgrade(
            firmware,
            deviceBean?.masterDeviceSn ?: deviceBean?.sn.toString(),
            deviceBean?.model.toString()
        )
    }

}
