package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.util.concurrent.LinkedBlockingQueue
import net.talritor.bluetticloud.ui.connect.DeviceFirmware
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.PackModel
import net.talritor.bluetticloud.ui.connect.activity.DeviceUpgradeBaseActivity
import net.talritor.bluetticloud.ui.connectv2.adpter.DeviceUpgradeFmSectionItem
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_ble.callback.OtaError

class DeviceUpgradeBatchParallelActivity : DeviceUpgradeBaseActivity() {

    private val invFmList2: MutableList<DeviceUpgradeFmSectionItem> = mutableListOf()

    private var packList = emptyList<PackItemInfo>()

    private val downloadQueue = LinkedBlockingQueue<DeviceFmVer>()

    private val upgradeQueue = LinkedBlockingQueue<DeviceFmVer>()

    private fun putFmList2Queue() {

        if (isEBOX) {
            invFmList2.forEach {
                it.fmList.forEach { ver ->
                    if (upgradeQueue.any { o -> o.firmwareId == ver.firmwareId }) {
                        // Returning to the inner forEach label skips only this firmware, so an
                        // inverter firmware whose firmwareId is already queued is not added twice.
                        return@forEach
                    }
                    queueTaskAdd(ver)
                }
            }
            packList.forEach {
                it.fmList.forEach { ver ->
                    if (upgradeQueue.any { o -> o.idOfOTAGroup == ver.idOfOTAGroup && o.firmwareId == ver.firmwareId }) {
                        return@forEach
                    }
                    queueTaskAdd(
                        ver
                    )
                }
            }
        } else {
            val invQueue = invFmList2.flatMap { section ->
                section.fmList
            }
            // Packs with mcuStatus 1 or packTypeDiff 1 contribute no firmware in this path.
            val packQueue = packList.filter {
                it.mcuStatus != 1 && it.packTypeDiff != 1
            }.flatMap { ver ->
                ver.fmList
            }

            val fmList = if (setOf(
                    DeviceModel.AC380.realName,
                    DeviceModel.AC_HUB.realName
                ).contains(connMgr.deviceModel)
            ) {
                // For AC380 and AC_HUB, pack firmware is queued ahead of inverter firmware.
                packQueue + invQueue
            } else {
                invQueue + packQueue
            }
            fmList.forEach { ver ->
                queueTaskAdd(ver)
            }
        }

        // The total is fixed here, so later queue sizes below it show how many items have already
        // been taken.
        upgradeTotal = upgradeQueue.size
        downloadQueue.clear()
        downloadQueue.addAll(upgradeQueue.filter { !it.isDownload })
    }

    private fun downloadTaskNext() {
        downloadQueue.peek()?.let {
            // If the file for the head entry already exists, that entry is dropped, and the poll
            // below downloads the entry after it.
            if (downloadVM.isFirmwareFileExits(applicationContext, it)) {
                downloadQueue.remove(it)
            }
        }
        downloadQueue.poll()?.let {
            firmwareDownload(it, false, false)
        }
    }

    private fun upgradeTaskNext(
        delay: Long = 5000L,
        isReconnect: Boolean = false,
        getOTAResult: Boolean = true
    ) {
        var delay1 = delay
        connMgr.otaCancel()

        completeItemCount = 0

        // Cancelling the pending job keeps only one delayed step scheduled.
        if (upgradeNextDelayJob?.isActive == true) {
            upgradeNextDelayJob?.cancel()
            upgradeNextDelayJob = null
        }

        // A size below the total means at least one firmware has already been taken from the
        // queue.
        if (connMgr.deviceFunc.isSupportBroadcastUpgrade && getOTAResult && upgradeQueue.size in 0 until upgradeTotal) {
            getBroadcastOTAResult()
        }

        // 是最后一个升级, 则直接提示升级完成
        if (upgradeQueue.isEmpty() && !isReconnect) {

            if (connMgr.deviceFunc.isSupportBroadcastUpgrade) {
                ktxRunOnUiDelay(2000L) {
                    upgradeComplete()
                }
            } else {
                runOnUiThread {
                    upgradeComplete()
                }
            }
            return
        }
        connMgr.isOTA = true
        // After a reconnect, the current firmware is kept unless it ended with an error.
        if (!isReconnect || fmUpgrading.otaError != null) {
            upgradeQueue.poll()?.let {
                it.isUpgradePreparing = true
                fmUpgrading = it
                updateUpgradeProgress(0, null, it)
            }
        }

        // Some devices need a longer pause before the next firmware is sent
        if ((setOf(
                DeviceModel.AC380.realName,
                DeviceModel.AC_HUB.realName
            ).contains(connMgr.deviceModel) || mNodeList?.any { item -> item.modelNumber == DeviceModel.BAT_DOCK.number } == true)
            && cloudUpgradeEnabled && upgradeQueue.size in 0 until upgradeTotal - 1
        ) {
            delay1 = 15000L
        } else if (fmUpgrading.modelCode == PackModel.IB500.realName && !isReconnect && upgradeQueue.size in 0 until upgradeTotal - 1) {
            delay1 = 25000L
        } else if (fmUpgrading.firmwareType == DeviceFirmware.PACK_BMU.value) {
            delay1 = if (cloudUpgradeEnabled) 30000L else 20000L
        }

        upgradeNextDelayJob = lifecycleScope.launch {
            upgradeNextDelayed(delay1, this@DeviceUpgradeBatchParallelActivity)
        }
    }

    private fun queueTaskAdd(fmVersion: DeviceFmVer) {
        // Entries without a download URL are never queued. Duplicates are matched on sn plus
        // firmwareId.
        if (!fmVersion.downloadUrl.isNullOrEmpty() && !upgradeQueue.any { ver ->
                ver.sn == fmVersion.sn && ver.firmwareId == fmVersion.firmwareId
            }) {
            upgradeQueue.put(fmVersion)
        }
    }

    private var completeItemCount = 0

    private var upgradeTotal = 0

    override fun reconnectSuccess() {
        super.reconnectSuccess()
        // Progress above zero with no error means the transfer can resume from the device's
        // reported progress.
        if (fmUpgrading.otaProgress > 0 && fmUpgrading.otaError == null) {
            connMgr.readOTAProgress()
        } else {
            upgradeTaskNext(1000L, true, false)
        }
    }

    override fun otaCommunicationDisconnected() {
        super.otaCommunicationDisconnected()
        if (!fmUpgrading.otaFinish) {
            updateUpgradeProgress(null, OtaError.DISCONNECTION, fmUpgrading)
            upgradeTaskNext(getOTAResult = false)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While an OTA runs, a first back press shows a confirmation dialog instead of the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.repeatCount == 0 && connMgr.isOTA) {
            showOnBackDialog()
            return false
        }
        // Else, fall through to default handling.
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        connMgr.otaCancel()
    }


}
