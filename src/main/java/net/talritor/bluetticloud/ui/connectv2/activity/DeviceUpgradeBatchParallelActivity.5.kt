package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.UpgradeStatus
import net.talritor.bluetticloud.ui.connect.activity.DeviceUpgradeBaseActivity
import net.talritor.bluetticloud.ui.connect.otaErrorTypeName
import net.talritor.bluetticloud.ui.connectv2.adpter.DevicePackFmVersionAdapter
import net.talritor.bluetticloud.ui.connectv2.adpter.DeviceUpgradeFmSectionAdapter
import net.talritor.bluetticloud.ui.connectv2.adpter.DeviceUpgradeFmSectionItem
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.OTAFileStatus
import net.talritor.bluetticloud.ui.connectv2.bean.OTAStatus
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackMainInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer

// Upgrade screen that runs batch upgrades in parallel: pack discovery for the PBOX and EBOX
// paths, the OTA status updates and the completion handling for each firmware item.
class DeviceUpgradeBatchParallelActivity : DeviceUpgradeBaseActivity() {

    private var invInfoList: List<InvBaseInfo> = emptyList()

    private var packList: MutableList<PackItemInfo> = mutableListOf()

    private val invFmList2 = mutableListOf<DeviceUpgradeFmSectionItem>()

    private lateinit var invFmVersionAdapter: DeviceUpgradeFmSectionAdapter

    private lateinit var packFmVersionAdapter: DevicePackFmVersionAdapter

    private var completeItemCount = 0

    private var isPackInited = false

    private var currPackId = 0

    private fun packInfoHandlePBOX(packMain: PackMainInfo) {
        // The list is built once, and later pack replies from the timer are ignored.
        if (!isPackInited) {
            isPackInited = true
            if (packMain.packCnts > 0) {
                // The index is the position among online packs only, not the slot in packOnline,
                // and packMos is read at that same position. For example, packOnline [1, 0, 1]
                // gives packIDs 0 and 1.
                val packItemList = packMain.packOnline.filter { it == 1 }.mapIndexed { index, type ->
                    PackItemInfo(
                        packID = index,
                        packType = type,
                        packMosStatus = packMain.packMos[index]
                    )
                }
                packList.addAll(packItemList)
                if (packList.isNotEmpty()) {
                    packFmVersionAdapter.notifyDataSetChanged()
                    binding.rvUpgradePack.visibility = View.VISIBLE
                    // The list is reversed before currPackId is taken, so the last online pack is
                    // queried first.
                    packList.reverse()
                    currPackId = packList[0].packID
                    connMgr.setTimerScene(TimerScene.PACK_ITEM_INFO)
                    setPackId()
                }
            } else {
                // With no packs, pack polling stops and the flow goes straight to reading firmware
                // versions.
                loadingDialog.close()
                connMgr.cancelTimer()
                getFirmwareVer()
            }
        }
    }

    private fun packInfoHandleEBOX(packMain: PackMainInfo) {
        if (isPackInited) return
        if (packMain.packCnts == 0) {
            connMgr.cancelTimer()
            getFirmwareVer()
            return
        }
        // For broadcast upgrade on home power devices, one entry at address 0 stands for all
        // packs.
        if (connMgr.deviceFunc.isSupportBroadcastUpgrade && connMgr.deviceFunc.deviceCategory == DeviceCategory.HOME_POWER) {
            isPackInited = true
            packList.add(PackItemInfo(packMainModbusAddr = 0, packType = 1, packMosStatus = 1))
            connMgr.setPackSumModbusAddr(0)
            connMgr.setPackModbusSlaveAddr(0)
            packModbusAddrList.clear()
            packModbusAddrList.addAll(packList.map { it.packModbusAddr })
            connMgr.setTimerScene(TimerScene.PACK_OTA_SOFTWARE_VER)
            return
        }
        packMain.packOnline.forEachIndexed { index, packType ->
            if (packType == 1) {
                val invModbusAddr = DeviceConnUtil.getPackModbusAddr(packMain.packMainModbusAddr, index)
                // The same main pack can reply more than once, so an address already in the list
                // is skipped.
                if (packList.any { it.packModbusAddr == invModbusAddr }) {
                    return@forEachIndexed
                }
                val tempPack = PackItemInfo(
                    packID = index,
                    packModbusAddr = invModbusAddr,
                    packMainModbusAddr = packMain.packMainModbusAddr,
                    packType = packType,
                    packMosStatus = packMain.packMos[index]
                )
                packList.add(tempPack)
            }
        }
        // Packs build up across main addresses, and each reply moves polling to the next main
        // address. An address missing from the list gives -1, which moves polling to the first
        // entry.
        if (packMainModbusAddrList.indexOf(packMain.packMainModbusAddr) < packMainModbusAddrList.size - 1) {
            val index = packMainModbusAddrList.indexOfFirst { it == packMain.packMainModbusAddr }
            val mainModbusAddr =
                if (index < packMainModbusAddrList.size - 1) packMainModbusAddrList[index + 1] else 0
            connMgr.setPackSumModbusAddr(mainModbusAddr)
        } else {
            isPackInited = true
            if (packList.isNotEmpty()) {
                // Per-pack polling starts from the first collected pack's slave address.
                connMgr.setPackModbusSlaveAddr(if (packList.isNotEmpty()) packList[0].packModbusAddr else 0)
                connMgr.setTimerScene(TimerScene.PACK_OTA_SOFTWARE_VER)
            }
            // packModbusAddrList keeps the same order as packList, and it is rebuilt even when no
            // pack was found.
            packModbusAddrList.clear()
            packModbusAddrList.addAll(packList.map { it.packModbusAddr })
        }
    }

    /**
     * 获取广播升级升级结果
     */
    private fun getBroadcastOTAResult() {
        val task = connMgr.getSetTask(21000, 3)
        addTaskItem(task, isNextHandlerBoolean = true, showLoading = false)
    }

    private fun updateOTAStatus(otaStatus: OTAStatus) {
        if (!currActivityIsThis) return
        // This assumes fileStatus has an entry at idOfOTAGroup.
        val fileStatus = otaStatus.fileStatus[fmUpgrading.idOfOTAGroup]
        var otaFinish = false
        // Group 1 updates rows in invFmList2 and group 2 updates rows in packList. Any other group
        // matches nothing.
        if (fmUpgrading.otaGroup == 1) {
            invFmList2.forEachIndexed { index, fmItem ->
                if (fmItem.mcuType == fmUpgrading.firmwareType) {
                    fmItem.fmList.forEach {
                        if (it.idOfOTAGroup == fmUpgrading.idOfOTAGroup) {
                            updateFmItemStatus(it, fileStatus)
                            invFmVersionAdapter.notifyItemChanged(index)
                            otaFinish = true
                        }
                    }
                }
            }
        } else if (fmUpgrading.otaGroup == 2) {
            packList.forEachIndexed { index, packItem ->
                if (packItem.packID == fmUpgrading.idOfOTAGroup) {
                    packItem.fmList.forEach {
                        if (it.idOfOTAGroup == fmUpgrading.idOfOTAGroup && it.firmwareType == fmUpgrading.firmwareType && fileStatus.mcuType == fmUpgrading.firmwareType) {
                            updateFmItemStatus(it, fileStatus)
                            packFmVersionAdapter.notifyItemChanged(index)
                            otaFinish = true
                        }
                    }
                }
            }
        }
        // If no row matched, nothing is recorded and the queue does not advance.
        if (!otaFinish) return
        // The error is checked first, so a file that reports progress 100 together with an error
        // code is saved as a failure.
        if (fileStatus.errorCode != 0) {
            callSaveUpgradeRecord(UpgradeStatus.FAILURE, otaErrorTypeName(this, fileStatus.errorCode))
            upgradeTaskNext()
            return
        }
        // Any other state counts as still running, so only the row is refreshed.
        if (fileStatus.otaStatus == 0 && fileStatus.progress >= 100) {
            callSaveUpgradeRecord(UpgradeStatus.SUCCESS)
            upgradeTaskNext()
        }
    }

    private fun updateBroadcastOTAStatus(otaStatus: OTAStatus) {
        if (!currActivityIsThis) return
        // Firmware that belongs to no online inverter is handled as pack firmware
        if (!arrayOf(1, 5, 6, 7).contains(fmUpgrading.otaGroup) && invInfoList.firstOrNull {
                fmUpgrading.modelCode == it.invType && fmUpgrading.sn?.contains(it.invSN) == true
            } == null) {
            if (fmUpgrading.otaGroup == 2) {
                otaStatus.fileStatus.forEachIndexed { index, state ->
                    packList.forEachIndexed { packIndex, packItem ->
                        if ((connMgr.deviceFunc.isSupportBroadcastUpgrade || packItem.packMainModbusAddr - 1 == index) && state.mcuType == fmUpgrading.firmwareType) {
                            packItem.fmList.forEach {
                                // Rows that are already finished are skipped, so each one is
                                // counted once.
                                if (it.hasNewVersion && it.idOfOTAGroup == fmUpgrading.idOfOTAGroup && it.firmwareType == fmUpgrading.firmwareType && it.version == fmUpgrading.version && !it.otaFinish) {
                                    updateFmItemStatus(it, state)
                                    packFmVersionAdapter.notifyItemChanged(packIndex)
                                    fmItemIsFinishHandle(it, state)
                                }
                            }
                        }
                    }
                }
                val size = packList.filter { it.packID == fmUpgrading.idOfOTAGroup }.size
                // Waits until every pack in this group has completed, unless the firmware is
                // broadcast and already finished.
                if (completeItemCount < size && (!fmUpgrading.supportBroadcastUpgrade || !fmUpgrading.otaFinish)) {
                    return
                }
                upgradeTaskNext()
            }
            return
        }
        if (!connMgr.deviceFunc.isSupportBroadcastUpgrade && connMgr.iotFunc?.isSupportBroadcastUpgrade != true) {
            otaStatus.fileStatus.forEachIndexed { index, state ->
                invFmList2.forEachIndexed { fmIndex, fmItem ->
                    if (fmItem.mcuType == fmUpgrading.firmwareType && state.mcuType == fmUpgrading.firmwareType) {
                        fmItem.fmList.forEach {
                            // Here the status index is matched against idOfOTAGroup.
                            if (it.hasNewVersion && it.idOfOTAGroup == index) {
                                updateFmItemStatus(it, state)
                                invFmVersionAdapter.notifyItemChanged(fmIndex)
                                fmItemIsFinishHandle(it, state)
                            }
                        }
                    }
                }
            }
        } else {
            // With broadcast upgrade, the first status entry applies to every matching row.
            val state = otaStatus.fileStatus[0]
            invFmList2.forEachIndexed { fmIndex, it ->
                it.fmList.forEach { fmItem ->
                    if (fmItem.hasNewVersion && fmItem.firmwareType == fmUpgrading.firmwareType && state.mcuType == fmUpgrading.firmwareType) {
                        updateFmItemStatus(fmItem, state)
                        invFmVersionAdapter.notifyItemChanged(fmIndex)
                        fmItemIsFinishHandle(fmItem, state)
                    }
                }
            }
        }
        // && binds tighter than ||. With broadcast upgrade one completed row advances the queue;
        // without it, completions must reach the number of invOnlineId entries.
        if (connMgr.deviceFunc.isSupportBroadcastUpgrade && completeItemCount == 1 || !connMgr.deviceFunc.isSupportBroadcastUpgrade && completeItemCount >= connMgr.invOnlineId.size) {
            upgradeTaskNext()
        }
    }

    private fun fmItemIsFinishHandle(fmItem: DeviceFmVer, fileState: OTAFileStatus) {
        // completeItemCount grows once per row, on success or on error. Broadcast firmware is not
        // saved per row.
        if (fmItem.otaFinish) return
        if (fileState.otaStatus == 0 && fileState.progress >= 100 && fileState.errorCode == 0) {
            fmItem.otaFinish = true
            completeItemCount += 1
            if (!fmItem.supportBroadcastUpgrade) {
                callSaveUpgradeRecord(UpgradeStatus.SUCCESS)
            }
        } else if (fileState.errorCode != 0) {
            fmItem.otaFinish = true
            completeItemCount += 1
            if (!fmItem.supportBroadcastUpgrade) {
                callSaveUpgradeRecord(
                    UpgradeStatus.FAILURE, otaErrorTypeName(this, fileState.errorCode)
                )
            }
        }
    }

}
