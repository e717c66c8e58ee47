/*
 * Lists a device's online battery packs and runs firmware upgrades on them, either locally over
 * Bluetooth or remotely over MQTT. The first "PACK_MAIN_INFO" bus event builds the pack list. The
 * connection manager is then pointed at one pack at a time, and each "PACK_ITEM_INFO" reply fills
 * in that pack's software versions and moves on to the next pack, cycling back to the first.
 * Tapping a pack's upgrade button asks the server for newer firmware, shows the matches in a
 * bottom popup, and then downloads, upgrades locally or triggers a remote upgrade. "OTA_STATUS"
 * events drive the progress popup, and the upgrade callbacks pause the polling timer during an
 * upgrade and resume it afterwards.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.Gravity
import android.view.View

import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.CommonListActivityBinding
import net.talritor.bluetticloud.databinding.DeviceDialogPackVerOtaBinding
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseUpgradeActivityCallBack
import net.talritor.bluetticloud.ui.connect.activity.DeviceUpgradeBaseActivity
import net.talritor.bluetticloud.ui.connectv2.bean.OTAStatus
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackMainInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.NetworkUtil
import net.talritor.lib_network.ApiResult

class DeviceBatteryPackUpgradeActivityV2 : DeviceUpgradeBaseActivity() {


    /**
     * Read from the intent; when true, connectivity checks use the MQTT link instead of Bluetooth
     * and upgrades go through callRemoteUpgrade.
     */
    private val isRemoteUpgrade by lazy { intent.getBooleanExtra("isRemoteUpgrade", false) }
    /**
     * Used here only to supply the master or device serial and the model for remote upgrades.
     */
    private val deviceBean: DeviceBean?  by lazy { intent.getParcelableExtra("device_bean") }


    private lateinit var binding: CommonListActivityBinding
    /**
     * Reset to 0 whenever a new pack is selected for reading.
     */
    private var packInfoReadTimes = 0
    private lateinit var packUpgradeAdapter: DeviceBatteryPackUpgradeAdapterV2
    /**
     * Holds only online packs, in index order. Each packID is the pack's position in the
     * packOnline array, and lookups into packOnline, packMos and fileStatus depend on that.
     */
    private val packList = mutableListOf<PackItemInfo>()
    /**
     * Position in packList of the last tapped upgrade button. It is -1 until a tap, and
     * updateOTAStatus checks it against the list bounds.
     */
    private var clickedIndex = -1
    private var newFirmwareList : MutableList<DeviceFmVer> = mutableListOf()
    /**
     * The first PACK_MAIN_INFO builds the list, and later ones only diff against it.
     * PACK_ITEM_INFO events are ignored until this is true.
     */
    private var isInited = false
    /**
     * packID of the pack currently being read; it advances through the online packs in a loop.
     */
    private var currPackId = 0
    /**
     * Set by startPackUpgrade before its checks run, so that downloadSuccess can open the prepare
     * dialog for the same firmware.
     */
    private var selectedFirmware : DeviceFmVer?= null

    /**
     * The connection manager's timer is cancelled when an upgrade starts and restarted after
     * success or failure, so periodic polling stops only for the length of the upgrade.
     */
    override fun getUpgradeCallBack(): BaseUpgradeActivityCallBack {
        return object : BaseUpgradeActivityCallBack {
            override fun startUpgrade() {
                connMgr.cancelTimer()
            }

            override fun downloadSuccess(firmware: DeviceFmVer) {
                // After a download, the prepare dialog opens only if the file exists on disk. A
                // null selectedFirmware returns without doing anything.
                if (downloadVM.isFirmwareFileExits(this@DeviceBatteryPackUpgradeActivityV2,
                        selectedFirmware ?: return)) {
                    showUpgradePrepareDialog(selectedFirmware ?: return)
                }
            }

            override fun upgradeSuccess(firmwareType: Int) {
                connMgr.startTimer()
            }

            override fun upgradeFailed() {
                connMgr.startTimer()
            }
        }
    }

    override fun initView() {
        super.initView()
        binding = CommonListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pull-to-refresh is disabled; the list changes only through bus events.
        binding.swipeRefreshLayout.isEnabled = false
        packUpgradeAdapter =
            DeviceBatteryPackUpgradeAdapterV2(packList, isAllowUpgrade)
        packUpgradeAdapter.addChildClickViewIds(R.id.btn_upgrade)
        // Taps are debounced at 500 ms and rejected when the link for the current mode is down.
        // Only then is the position recorded and the version check started.
        packUpgradeAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (CommonUtils.isFastClicked(500L)) {
                return@setOnItemChildClickListener
            }

            // && binds tighter than ||, so this reads as (remote and MQTT down) or (local and
            // Bluetooth down).
            if (isRemoteUpgrade && !connMgr.isMqttConnected || !isRemoteUpgrade && !connMgr.isBluetoothConnected) {
                XToastUtils.show(this, getString(R.string.device_disconnected))
                return@setOnItemChildClickListener
            }
            clickedIndex = position
            when (view.id) {
                R.id.btn_upgrade -> getFirmwareVer()
            }
        }
        binding.rvContent.adapter = packUpgradeAdapter
    }

    override fun initData() {
        super.initData()
        // The timer scene is set before the timer starts, so polling targets pack software
        // versions. A timer that is already running is left as it is.
        connMgr.timerScene = TimerScene.PACK_OTA_SOFTWARE_VER
        if (!connMgr.isTimerRunning) {
            connMgr.startTimer()
        }
        LiveEventBus.get("PACK_MAIN_INFO", PackMainInfo::class.java)
            .observe(this, Observer {
                if (!isInited) {
                    isInited = true
                    // Example: packOnline [1,0,1] yields entries with packIDs 0 and 2, each taking
                    // its capacity from packMos at the same index.
                    if (it.packCnts > 0) {
                        it.packOnline.forEachIndexed { index, state ->
                            if (state == 1)
                            packList.add(
                                PackItemInfo(index, packOnlineState = state, packCapOnline = it.packMos[index])
                            )
                        }
                        packUpgradeAdapter.notifyDataSetChanged()
                        if (packList.isNotEmpty())  {
                            // Reading starts with the first online pack. Later packs are requested
                            // one at a time from the PACK_ITEM_INFO handler.
                            currPackId = packList[0].packID
                            setPackId()
                        }

                    } else {
                        // With no packs, the loading dialog closes, the empty view is shown, and
                        // no pack reads are requested.
                        loadingDialog.close()
                        binding.viewEmpty.visibility = View.VISIBLE
                        binding.rvContent.visibility = View.GONE
                    }

                } else {
                    var updateData = false
                    it.packOnline.filter { it == 1 }.apply {
                        // When the set of online packs changes, the list is rebuilt. Otherwise
                        // state and capacity are patched in place and the adapter refreshes only
                        // if something differed.
                        if (it.packOnline.withIndex().filter { p -> p.value == 1 }.map { p -> p.index } != packList.map { p -> p.packID }) {
                            packList.clear()
                            it.packOnline.forEachIndexed { index, state ->
                                if (state == 1)
                                packList.add(
                                    PackItemInfo(index, packOnlineState = state, packCapOnline = it.packMos[index])
                                )
                            }
                            packUpgradeAdapter.notifyDataSetChanged()
                        } else {
                            // Example: packList IDs [0,2] against an unchanged online set [1,0,1]
                            // compares only the state and capacity at indices 0 and 2.
                            for (i in packList.indices) {
                                if (packList[i].packOnlineState != it.packOnline[packList[i].packID] || packList[i].packCapOnline != it.packMos[packList[i].packID]) {
                                    if (packList[i].packOnlineState != it.packOnline[packList[i].packID])
                                        packList[i].packOnlineState =
                                        it.packOnline[packList[i].packID]
                                    if (packList[i].packCapOnline != it.packMos[packList[i].packID])
                                        packList[i].packCapOnline = it.packMos[packList[i].packID]
                                    updateData = true
                                }
                            }
                            if (updateData)
                                packUpgradeAdapter.notifyDataSetChanged()
                        }
                    }
                }

            })

        // Replies arrive one pack at a time. The matching entry is replaced only when its software
        // list length or some version differs, and its online state and capacity are copied into
        // the new object first.
        LiveEventBus.get("PACK_ITEM_INFO", PackItemInfo::class.java).observe(this, Observer {
            if (!isInited) return@Observer
            packList.forEachIndexed { index, packItemInfo ->
                if (it.packID == packItemInfo.packID) {
                    // The loading dialog closes as soon as any listed pack reports.
                    loadingDialog.close()
                    var updateData = false
                    if (it.softwareList.size != packItemInfo.softwareList.size) {
                        updateData = true
                    } else {
                        // The lists have equal size here, so versions are compared position by
                        // position.
                        packItemInfo.softwareList.forEachIndexed { index, packSoftwareItem ->
                            if (packSoftwareItem.version != it.softwareList[index].version) {
                                updateData = true
                            }
                        }
                    }
                    if (updateData) {
                        it.packOnlineState = packList[index].packOnlineState
                        it.packCapOnline = packList[index].packCapOnline
                        packList[index] = it
                        packUpgradeAdapter.notifyItemChanged(index)
                    }
                }
            }
            // Move on to the next online pack, wrapping around to the first one
            if (it.packID == currPackId && packList.isNotEmpty()) {
                val ids = packList.map { it.packID }
                val index = ids.indexOf(currPackId)
                // Example: ids [0,2,3] with currPackId 3 gives index 2; 3 >= 3, so reading wraps
                // to pack 0.
                currPackId = if (index + 1 >= ids.size) ids[0] else ids[index + 1]
                setPackId()
            }
        })

        LiveEventBus.get("OTA_STATUS", OTAStatus::class.java)
            .observe(this, Observer {
                // During OTA every status update drives the progress popup. Otherwise only the
                // first status is inspected, once, to detect an upgrade already in progress.
                if (connMgr.isOTA) {
                    updateOTAStatus(it)
                } else if (!isCheckedUpgrading) {
                    isCheckedUpgrading = true
                    // Only the first file entry is checked. A nonzero otaStatus with progress from
                    // 0 to 98 restores OTA mode with that mcuType and restarts the timer.
                    if (it.fileStatus[0].otaStatus != 0 && it.fileStatus[0].progress >= 0 && it.fileStatus[0].progress < 99) {
                        connMgr.isOTA = true
                        connMgr.firmwareType = it.fileStatus[0].mcuType
                        connMgr.startTimer()
                    }
                }
            })

    }

    /**
     * Chooses the pack the connection manager reads. In balcony scenes it switches the Modbus
     * slave address to 91 plus the pack id, so pack 2 gives 93. In other scenes it queues the set
     * task built from 7000 and the pack id.
     */
    private fun setPackId() {
        packInfoReadTimes = 0
        // Balcony PV packs are read through their own Modbus slave address
        if (arrayOf(DeviceSysScene.BALCONY_PV, DeviceSysScene.BALCONY_PV_2).contains(
                connMgr.sysScene)) {
            connMgr.setPackModbusSlaveAddr(91 + currPackId)
        } else {
            connMgr.addTaskItem(connMgr.getSetTask(7000, currPackId), true)
        }
    }

    private fun updateOTAStatus(otaStatus: OTAStatus) {
        if (clickedIndex >= 0 && clickedIndex < packList.size) {
            // Status is indexed by the tapped pack's packID, not by its list position.
            val ota = otaStatus.fileStatus[packList[clickedIndex].packID]
            // For a remote upgrade, an all-zero status only starts the countdown, once, and leaves
            // the popup untouched.
            if (ota.errorCode == 0 && ota.otaStatus == 0 && ota.progress == 0 && ota.otaFileStep == 0 && isRemoteUpgrade) {
                if (!otaStatusCountDown.isRunning) {
                    otaStatusCountDown.start()
                }
                return
            }
            when {
                ota.errorCode != 0 -> {
                    otaErrorHandle(ota)
                }
                ota.otaStatus == 0 && ota.progress >= 100 -> {
                    upgradePopup.dismiss()
                    showUpgradeCompleteDialog(connMgr.sysScene == DeviceSysScene.BALCONY_PV_2)
                }
                ota.errorCode == 0 -> {
                    if (otaStatusCountDown.isRunning) {
                        otaStatusCountDown.cancelTimer()
                    }
                    upgradePopup.showAtBottom(getString(R.string.prompt_firmware_upgrade,
                        resources.getStringArray(R.array.device_mcu_type)
                            .getOrNull(fmUpgrading.firmwareType)))
                    upgradePopup.setUpgradeTips2(
                        getString(when (ota.otaFileStep) {
                            2 -> R.string.device_ota_file_step_tips3
                            3 -> R.string.device_ota_file_step_tips1
                            else -> R.string.device_ota_file_step_tips2
                        })
                    )
                    upgradePopup.updateProgress(ota.progress)
                }
            }
        }
    }


    /**
     * Sends a one-item batch request describing the tapped pack's current firmware. It then keeps
     * only the server versions that match one of the pack's MCU types and have a download URL.
     */
    private fun getFirmwareVer() {
        val softwareList = mutableListOf<Map<String, String>>()
        val packItemInfo = packList[clickedIndex]
        packItemInfo.softwareList.forEach {
            val map = mutableMapOf<String, String>()
            map["firmwareId"] = it.mcuType.toString()
            map["ver"] = it.version.toString()
            softwareList.add(map)
        }

        val reqParam = mutableListOf<Map<String, Any>>()
        val itemMap = mutableMapOf<String, Any>()
        // A pack serial of "0" is sent as the pack type followed by six zeros; any other serial is
        // appended to the type.
        itemMap["sn"] = if (packItemInfo.packSN == "0") "${packItemInfo.packType}000000" else "${packItemInfo.packType}${packItemInfo.packSN}"
        itemMap["model"] = packItemInfo.packType
        itemMap["masterDeviceModel"] = connMgr.deviceModel
        itemMap["firmwareVers"] = softwareList
        reqParam.add(itemMap)

        deviceVerVM.firmwareVerListBatchV2(reqParam).observe(this) { result ->
            loadingDialog.close()
            if (result is ApiResult.Success) {
                val packItemVer = result.data?.firstOrNull { it.model == packItemInfo.packType }
                if (packItemVer != null) {
                    newFirmwareList.clear()
                    // Each kept version is tagged with the pack serial, model, current version and
                    // packID as its OTA group. It also records whether a reconnect is needed
                    // (BALCONY_PV_2 only) and whether its file is already downloaded.
                    packItemVer.versions.forEach { newVer ->
                        packItemInfo.softwareList.forEach { oldVer ->
                            if (newVer.firmwareType == oldVer.mcuType) {
                                if (!newVer.downloadUrl.isNullOrEmpty()) {
                                    newVer.sn = packItemInfo.packType + packItemInfo.packSN
                                    newVer.modelCode = packItemVer.model
                                    newVer.currVersion = oldVer.version
                                    newVer.idOfOTAGroup = packItemInfo.packID
                                    newVer.needToReconnect = connMgr.sysScene == DeviceSysScene.BALCONY_PV_2
                                    if (downloadVM.isFirmwareFileExits(applicationContext, newVer)) {
                                        newVer.isDownload = true
                                    }
                                    newFirmwareList.add(newVer)
                                }
                            }
                        }
                    }
                    if (newFirmwareList.isNotEmpty()) {
                        showPackNewVerDialog()
                    } else {
                        XToastUtils.show(this, getString(R.string.device_check_version_tips2))
                    }
                } else {
                    XToastUtils.show(this, getString(R.string.device_check_version_tips2))
                }
            }
        }
    }


    /**
     * Shows newFirmwareList in a bottom popup. Tapping a row's button starts that firmware's
     * upgrade and closes the popup.
     */
    private fun showPackNewVerDialog() {
        val popView = View.inflate(this, R.layout.device_dialog_pack_ver_ota, null)
        val popBinding = DeviceDialogPackVerOtaBinding.bind(popView)
        val popupWindow = ShowDialogUtils.createCommonPopupWindow(this, popView)
        popupWindow.let {
            popBinding.ivClose.setOnClickListener {
                popupWindow.dismiss()
            }
            popBinding.rvSoftwareVersion.let {
                val adapter = PackNewVerAdapter()
                adapter.addChildClickViewIds(R.id.btn_upgrade)
                adapter.setOnItemChildClickListener { adapter, view, position ->
                    with(adapter.getItem(position) as DeviceFmVer) {
                        startPackUpgrade(this)
                        popupWindow.dismiss()
                    }
                }
                adapter.setList(newFirmwareList)
                it.adapter = adapter
            }

            popupWindow.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * Runs its checks in order: debounce, link check, pack busy check, then cancelling the polling
     * timer. After that it routes to a remote upgrade, reuse of a downloaded file, or a fresh
     * download.
     */
    private fun startPackUpgrade(firmware: DeviceFmVer) {
        selectedFirmware = firmware
        if (CommonUtils.isFastClicked(500L)) {
            return
        }
        if (isRemoteUpgrade && !connMgr.isMqttConnected || !isRemoteUpgrade && !connMgr.isBluetoothConnected) {
            XToastUtils.show(this, getString(R.string.device_disconnected))
            return
        }
        // A pack whose mcuStatus is 1 gets a notice dialog and is not upgraded.
        if (packList[clickedIndex].mcuStatus == 1) {
            ShowDialogUtils.showCommonDialog(
                this,
                message = getString(R.string.device_upgrade_notes_tips2),
                showNegativeButton = false
            ) { }
            return
        }
        if (connMgr.isTimerRunning) {
            connMgr.cancelTimer()
        }

        if (isRemoteUpgrade) {
            showUpgradePrepareDialog(
                firmware,
                {
                // Uses the master device serial when present and the device's own serial
                // otherwise.
                callRemoteUpgrade(firmware, deviceBean?.masterDeviceSn ?: deviceBean?.sn.toString(), deviceBean?.model.toString())
            }
            )
        } else {
            // A downloaded file is reused only if it still exists. A fresh download needs network,
            // and its completion returns through downloadSuccess.
            if (firmware.isDownload) {
                if (downloadVM.isFirmwareFileExits(this, firmware)) {
                    showUpgradePrepareDialog(firmware)
                } else {
                    XToastUtils.show(this,
                        getString(R.string.device_upgrade_firmware_file_error))
                }
            } else if (NetworkUtil.isAvailable(this)) {
                firmwareDownload(firmware)
            } else {
                XToastUtils.show(this, getString(R.string.http_network_disconnection))
            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // The timer scene is reset, and an OTA in progress is cancelled with its queued tasks
        // cleared, so nothing keeps running after the screen closes.
        connMgr.timerScene = TimerScene.DEFAULT
        if (connMgr.isOTA) {
            connMgr.otaCancel()
            connMgr.clearTask()
        }
    }

}
