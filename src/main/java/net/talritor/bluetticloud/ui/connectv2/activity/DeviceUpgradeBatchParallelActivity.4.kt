package net.talritor.bluetticloud.ui.connectv2.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.DeviceFirmware
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.DeviceUpgradeBaseActivity
import net.talritor.bluetticloud.ui.connectv2.adpter.DeviceUpgradeFmSectionItem
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer

class DeviceUpgradeBatchParallelActivity : DeviceUpgradeBaseActivity() {

    private val invFmList2 = mutableListOf<DeviceUpgradeFmSectionItem>()
    private var invInfoList = listOf<InvBaseInfo>()

    private var packList = mutableListOf<PackItemInfo>()

    private fun getAtsVer() {
        lifecycleScope.launch {
            // The read is queued twice, 200 ms apart, with the flag true only on the first.
            for (i in 0 until 2) {
                delay(200)
                getConnMgr().addTaskItem(
                    getConnMgr().getReadTask(
                        if (getConnMgr().iotModel == DeviceModel.AT1.realName) 17100 else 17000
                    ), i == 0
                )
            }
            cancel()
        }
    }

    /**
     * ATS升级
     */
    private fun atsVerHandle(model: String, sn: String, softwareVer: Long) {
        // OTA group 5 holds the ATS firmware
        if (!invFmList2.any { it.otaGroup == 5 }) {
            // Inserted at index 0 so the ATS section comes before the other groups; the any()
            // check keeps repeated replies from adding a second group 5.
            invFmList2.add(
                0,
                DeviceUpgradeFmSectionItem(
                    itemObjName = model,
                    otaGroup = 5,
                    fmList = mutableListOf(
                        DeviceFmVer(
                            baseVer = softwareVer,
                            deviceSn = model + sn,
                            deviceModel = model,
                            firmware = DeviceFirmware.ATS.getValue(),
                            otaGroup = 5
                        )
                    )
                )
            )
            // On AT1 with IoT, the IoT version is read from the node whose model matches the first
            // inverter type, or from group 0 if none matches.
            if (getConnMgr().iotModel == DeviceModel.AT1.realName && getConnMgr().deviceFunc.hasIot) {
                getIoTVer(mNodeList?.firstOrNull {
                    DeviceModel.getFromNumber(it.modelNumber)?.realName == invInfoList[0].invType
                }?.slaveAddressGroup ?: 0)
            } else {
                getPackInfo()
            }
        }
    }

    private fun getPanelVer() {
        lifecycleScope.launch {
            for (i in 0 until 2) {
                delay(200)
                getConnMgr().addTaskItem(getConnMgr().getReadTask(16000), i == 0)
            }
            cancel()
        }
    }

    private fun getIoTVer(index: Int) {
        lifecycleScope.launch {
            for (i in 0 until 2) {
                delay(200)
                getConnMgr().addTaskItem(
                    getConnMgr().getReadTask(11000, index),
                    i == 0
                )
            }
            cancel()
        }
    }

    private var isPackInited = false

    private fun getPackInfo() {
        if (isPackInfoFromNode()) {
            // Later calls return here, so nodes already added to packList are not appended again.
            if (isPackInited) {
                return
            } else {
                isPackInited = true
            }

            // Keeps BAT_DOCK nodes and models 4000–4999 except 4009 and 4010, with one entry per
            // slaveAddressGroup, sorted ascending, so packList[0] is the lowest pack address.
            packList.addAll(getConnMgr().nodeInfo?.nodeList?.filter {
                (it.modelNumber in 4000..4999 && it.modelNumber !in setOf(
                    4009,
                    4010
                )) || it.modelNumber == DeviceModel.BAT_DOCK.number
            }?.distinctBy { it.slaveAddressGroup }?.sortedBy {
                it.slaveAddressGroup
            }?.map {
                PackItemInfo(packModbusAddr = it.slaveAddressGroup)
            } ?: emptyList())
            // With no pack nodes there is nothing to poll, so the timer stops and firmware
            // versions are requested directly.
            if (packList.isEmpty()) {
                getConnMgr().cancelTimer()
                getFirmwareVer()
            } else {
                // 获取电池固件信息
                getPackModbusAddrList().run {
                    clear()
                    addAll(packList.map { it.packModbusAddr })
                }
                // Polling starts at the lowest pack address.
                getConnMgr().packModbusSlaveAddr = packList[0].packModbusAddr
                getConnMgr().timerScene = TimerScene.PACK_ITEM_INFO
                getConnMgr().startTimer()
            }
        } else if (getConnMgr().deviceFunc.batteryPackUpgrade) {
            getConnMgr().timerScene = TimerScene.PACK_MAIN_INFO
            getConnMgr().packSumModbusAddr =
                getPackMainModbusAddrList().getOrNull(0) ?: getConnMgr().modbusSlaveAddr
            // Avoids restarting a timer that is already running.
            if (!getConnMgr().isTimerRunning) {
                getConnMgr().startTimer()
            }
        } else {
            getConnMgr().cancelTimer()
            getFirmwareVer()
        }
    }

    private var currPackId = 0

    private fun setPackId() {
        // Second-generation IoT derives the pack address from the base address and currPackId;
        // other devices are sent a set task instead.
        if (getConnMgr().is2GenerationIoT) {
            getConnMgr().packModbusSlaveAddr =
                DeviceConnUtil.getPackModbusAddr(getConnMgr().modbusSlaveAddr, currPackId)
        } else {
            getConnMgr().addTaskItem(getConnMgr().getSetTask(7000, currPackId), true)
        }
    }

}
