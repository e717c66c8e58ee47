package net.talritor.bluetticloud.ui.connectv2.activity

import androidx.core.view.isVisible
import java.util.concurrent.LinkedBlockingQueue
import kotlin.math.ceil
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.DeviceFirmware
import net.talritor.bluetticloud.ui.connect.PackModel
import net.talritor.bluetticloud.ui.connect.UpgradeStatus
import net.talritor.bluetticloud.ui.connect.activity.DeviceUpgradeBaseActivity
import net.talritor.bluetticloud.ui.connect.deviceFmOtaGroup
import net.talritor.bluetticloud.ui.connect.deviceFmVerIsSamePN
import net.talritor.bluetticloud.ui.connectv2.adpter.DevicePackFmVersionAdapter
import net.talritor.bluetticloud.ui.connectv2.adpter.DeviceUpgradeFmSectionAdapter
import net.talritor.bluetticloud.ui.connectv2.adpter.DeviceUpgradeFmSectionItem
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeInfo
import net.talritor.bluetticloud.ui.connectv2.bean.OTAFileStatus
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult

class DeviceUpgradeBatchParallelActivity : DeviceUpgradeBaseActivity() {

    private lateinit var invFmVersionAdapter: DeviceUpgradeFmSectionAdapter
    private lateinit var packFmVersionAdapter: DevicePackFmVersionAdapter

    private val invFmList2 = mutableListOf<DeviceUpgradeFmSectionItem>()
    private lateinit var packList: List<PackItemInfo>
    private lateinit var packFmSort: List<Int>


    private val upgradeQueue = LinkedBlockingQueue<DeviceFmVer>()


    private fun updateFmItemStatus(fmItem: DeviceFmVer, otaFileStatus: OTAFileStatus) {
        // ATS firmware always splits progress over 2 parts; other firmware uses
        // upgradeProgressType, which stage 1 reads as the number of stages.
        val correctionValue = if (DeviceFirmware.ATS.value == fmItem.firmwareType) 2 else upgradeProgressType
        // Rounds up the scaled file progress. For example, with correctionValue 3 and progress 50,
        // ceil(16.67) gives 17.
        val filePercentage = ceil(otaFileStatus.progress / correctionValue.toDouble()).toInt()
        fmItem.otaFileStatus = otaFileStatus
        fmItem.otaProgress = when {
            // With correctionValue 3 and progress 50, stage 1 shows 1 * (100 / 3) + 17 = 50. With
            // correctionValue 1, the raw progress is shown as is.
            otaFileStatus.otaFileStep == 1 -> if (correctionValue > 1) 1 * (100 / correctionValue) + filePercentage else otaFileStatus.progress
            // Stage 2 always adds a fixed 66 whatever correctionValue is. Progress 50 with
            // correctionValue 3 shows 17 + 66 = 83.
            otaFileStatus.otaFileStep == 2 -> filePercentage + 66
            // Integer division. IOT reports are halved and all others are divided by 3, so
            // progress 100 shows 50 or 33.
            otaFileStatus.otaFileStep == 3 -> otaFileStatus.progress / if (otaFileStatus.mcuType != DeviceFirmware.IOT.value) 3 else 2
            // A finished report (status 0, progress at least 100) shows 100. Any other report
            // keeps the previous value.
            otaFileStatus.otaStatus == 0 && otaFileStatus.progress >= 100 -> 100
            else -> fmItem.otaProgress
        }
        setUpgradeProgress(fmItem.otaProgress)

        // Any progress report or completion cancels the running status countdown.
        if (otaFileStatus.otaFileStep in 1..3 || (otaFileStatus.otaStatus == 0 && otaFileStatus.progress >= 100)) {
            if (otaStatusCountDown.isRunning) {
                otaStatusCountDown.cancelTimer()
            }
        }
    }


    /**多变量数据，查询批量升级结果*/
    private fun otaStatusFromNodeInfo(nodeInfo: DeviceNodeInfo) {
        // Only node info of version 3 is handled. An empty or null node list is ignored.
        if (3 == nodeInfo.version) {
            val nodeOTAList = nodeInfo.nodeOTAList
            if (nodeOTAList.isNullOrEmpty()) return
            // The firmware is identified by the first node's software version only.
            val version = nodeOTAList.getOrNull(0)?.softwareVer ?: 0L
            var find = false
            // The batch is recorded as a success if any node reports errorCode 0.
            val upgradeResult = if (nodeOTAList.any { it.errorCode == 0 }) UpgradeStatus.SUCCESS else UpgradeStatus.FAILURE
            //逆变器固件
            for (fmSectionItem in invFmList2) {
                // Inverter items are searched before packs. The first match saves the record and
                // returns, so it is saved at most once.
                fmSectionItem.fmList.find {
                    it.firmwareType == connMgr.firmwareType && it.currVersion == version
                }?.let {
                    it.nodeOtaStatus = nodeInfo.nodeOTAList
                    find = true
                }
                if (find) {
                    invFmVersionAdapter.notifyDataSetChanged()
                    callSaveUpgradeRecord(upgradeResult, nodeOtaList = nodeInfo.nodeOTAList)
                    return
                }
            }
            //Pack升级
            for (packItem in packList) {
                packItem.fmList.find {
                    it.firmwareType == connMgr.firmwareType && it.currVersion == version
                }?.let {
                    it.nodeOtaStatus = nodeInfo.nodeOTAList
                    find = true
                }
                if (find) {
                    packFmVersionAdapter.notifyDataSetChanged()
                    callSaveUpgradeRecord(upgradeResult, nodeOtaList = nodeInfo.nodeOTAList)
                    return
                }
            }
        }
    }

    private fun getFirmwareVer() {
        // Without login no server query is made, and only the local pack versions are shown.
        if (!BluettiUtils.isLogin(this)) {
            loadingDialog.close()
            showPackVerList()
            return
        } else {
            loadingDialog.setMessage(R.string.device_upgrade_get_latest_version_tips)
            if (!loadingDialog.isShowing) {
                loadingDialog.show()
            }
        }

        val paramsIn = mutableListOf<MutableMap<String, Any?>>()
        val paramsPack = mutableListOf<MutableMap<String, Any?>>()

        val fmAll = mutableListOf<DeviceFmVer>().apply {
            invFmList2.forEach {
                addAll(it.fmList)
            }
        }
        // Inverter firmware is grouped by SN so each device gets one entry. Entries with a null or
        // empty SN are not queried.
        val fmListBySN = fmAll.groupBy { it.sn }
        fmListBySN.forEach { (sn, _) ->
            if (!sn.isNullOrEmpty()) {
                paramsIn.add(
                    mutableMapOf(
                        "sn" to sn,
                        "model" to fmListBySN[sn]!![0].modelCode.toString(),
                        "firmwareVers" to fmListBySN[sn]?.map {
                            mutableMapOf("firmwareId" to it.firmwareType, "ver" to it.currVersion)
                        }
                    )
                )
            }
        }

        packList.forEach {

            val packFirmwareVers = mutableListOf<Map<String, String>>()
            it.softwareList.forEach { fm ->
                packFirmwareVers.add(mapOf("firmwareId" to fm.mcuType.toString(), "ver" to fm.version.toString()))
            }

            // A pack SN of "0" is sent as "000000". The query SN is always packType followed by
            // the SN.
            val sn = when (it.packSN) {
                "0" -> "000000"   // sn为0时，查询时sn设置为000000
                else -> it.packSN
            }

            val packParam = mutableMapOf<String, Any?>(
                "sn" to it.packType + sn,
                "model" to it.packType,
                "firmwareVers" to packFirmwareVers
            )
            // Packs with an empty packType are left out of the query.
            if (it.packType.isNotEmpty()) paramsPack.add(packParam)
        }


        deviceVerVM.firmwareVerListBatchV2(paramsIn + paramsPack).observe(this) { result ->
            loadingDialog.close()
            if (result is ApiResult.Success) {
                val verResponseList = result.data
                binding.nestedScrollView.isVisible = true
                var hasNewVersion = false
                if (!verResponseList.isNullOrEmpty()) {
                    for (verResponse in verResponseList) {
                        // Response SNs are matched against packType + raw packSN.
                        val itemPack = packList.find {
                            it.packType + it.packSN == verResponse.sn
                        }
                        itemPack?.let {
                            for ((index, packFmInfo) in it.fmList.withIndex()) {
                                verResponse.versions.forEach { fmVer ->
                                    val newFmVer = fmVer.copy()
                                    if (newFmVer.firmwareType == packFmInfo.firmwareType) {
                                        // A pack entry is replaced only if a download URL exists
                                        // and deviceFmVerIsSamePN accepts the current and new
                                        // versions.
                                        if (!newFmVer.downloadUrl.isNullOrEmpty() && deviceFmVerIsSamePN(
                                                packFmInfo.currVersion.toString(), newFmVer.version
                                            )
                                        ) {
                                            newFmVer.apply {
                                                sn = itemPack.packType + itemPack.packSN
                                                modelCode = itemPack.packType
                                                currVersion = packFmInfo.currVersion
                                                otaGroup = deviceFmOtaGroup(packFmInfo.firmwareType, packFmInfo.modelCode)
                                                idOfOTAGroup = it.packID
                                                modbusAddr = packFmInfo.modbusAddr
                                                this.hasNewVersion = true
                                                download = downloadVM.isFirmwareFileExits(applicationContext, this)
                                                // Broadcast upgrade is never used for B300 packs.
                                                supportBroadcastUpgrade = (connMgr.deviceFunc.isSupportBroadcastUpgrade
                                                        && !(itemPack.packType == PackModel.B300.realName))
                                                // IB500 packs always need a reconnect. Other packs
                                                // need one only when need2ReconnFlag is set.
                                                needToReconnect = arrayOf(PackModel.IB500.realName).contains(itemPack.packType)
                                                        || need2ReconnFlag
                                                it.fmList[index] = newFmVer
                                            }
                                            hasNewVersion = true
                                        }
                                    }
                                }
                            }

                            // The sort order comes from the position in packFmSort. Types not
                            // listed there keep their existing sortId.
                            it.fmList.forEach {
                                if (packFmSort.contains(it.firmwareType)) {
                                    it.sortId = packFmSort.indexOf(it.firmwareType)
                                }
                            }
                            if (it.fmList.size > 1) {
                                it.fmList.sortBy { item ->
                                    item.sortId
                                }
                            }
                        }

                        //逆变器
                        if (fmListBySN.containsKey(verResponse.sn) && !fmListBySN[verResponse.sn].isNullOrEmpty()) {
                            for (item in invFmList2) {
                                for ((index, invFm) in item.fmList.withIndex()) {
                                    verResponse.versions.forEach { fmVer ->
                                        if (invFm.firmwareType == fmVer.firmwareType) {
                                            // An inverter entry without an SN accepts a response
                                            // for any SN that was queried.
                                            if (invFm.sn.isNullOrEmpty() || invFm.sn == verResponse.sn) {
                                                if (!fmVer.downloadUrl.isNullOrEmpty()) {
                                                    fmVer.apply {
                                                        modelCode = verResponse.model
                                                        sn = verResponse.sn
                                                        idOfOTAGroup = invFm.idOfOTAGroup
                                                        otaGroup = deviceFmOtaGroup(invFm.firmwareType, invFm.modelCode)
                                                        modbusAddr = invFm.modbusAddr
                                                        download = downloadVM.isFirmwareFileExits(applicationContext, this)
                                                        this.hasNewVersion = true
                                                        currVersion = invFm.currVersion
                                                        supportBroadcastUpgrade = connMgr.deviceFunc.isSupportBroadcastUpgrade
                                                        // A reconnect is needed unless the device is in
                                                        // cloud mode.
                                                        needToReconnect = !connMgr.deviceFunc.cloudMode
                                                        item.fmList[index] = fmVer
                                                    }
                                                    hasNewVersion = true
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            invFmVersionAdapter.notifyDataSetChanged()
                            binding.rvUpgradeInv.isVisible = invFmList2.isNotEmpty()
                        }
                        showPackVerList()
                    }
                    handleVersionStatus(hasNewVersion)
                    // Firmware is queued only when upgrading is allowed and at least one new
                    // version exists.
                    if (isAllowUpgrade && hasNewVersion) {
                        putFmList2Queue()

                        binding.btnUpgrade.isVisible = upgradeQueue.isNotEmpty()
                        // 蓝牙模式，下载下一个固件开始升级
                        if (connMgr.connMode == ConnMode.BLUETOOTH && upgradeQueue.isNotEmpty()) {
                            downloadTaskNext()
                        }
                    }
                } else {
                    // A successful but empty response counts as no new version.
                    handleVersionStatus(false)
                }
            } else if (result is ApiResult.Error) {
                // On error the local pack versions are still shown before the message.
                val message = result.exception.msg.toString()
                showPackVerList()
                XToastUtils.showError(this@DeviceUpgradeBatchParallelActivity, message)
            }
        }
    }

}
