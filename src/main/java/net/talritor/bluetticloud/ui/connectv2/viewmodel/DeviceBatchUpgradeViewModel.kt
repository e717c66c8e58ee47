/*
 * Collects the device, inverter, HMI and battery pack version data behind a batch firmware upgrade
 * by queuing read and set tasks on the shared ConnectManager and switching its polling timer
 * between scenes. Base info and pack main info come through the timer, while the IoT, HMI and
 * inverter reads run as coroutines in viewModelScope that send each request at most twice. Because
 * all of this state lives on connMgr, each call changes what the timer polls for everything else
 * that uses the manager.
 */
package net.talritor.bluetticloud.ui.connectv2.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.DeviceFirmware
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.bean.DeviceFunction
import net.talritor.bluetticloud.ui.connectv2.adpter.DevicePackFmVersionAdapter
import net.talritor.bluetticloud.ui.connectv2.adpter.DeviceUpgradeFmSectionItem
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHmiInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo
import net.talritor.lib_base.base.BaseApp

class DeviceBatchUpgradeViewModel : ViewModel() {

    /**
     * Lazy, so the manager is fetched from the app context on first use rather than when the view
     * model is constructed.
     */
    val connMgr by lazy {
        ConnectManager.getInstance(BaseApp.context)
    }

    val deviceFunc: DeviceFunction get() = connMgr.deviceFunc

    private val invFmList2 = mutableListOf<DeviceUpgradeFmSectionItem>()
    private var invInfoList: List<InvBaseInfo> = mutableListOf()
    private var packList: List<PackItemInfo> = mutableListOf()
    private var hasPackFmUpgrade = false
    private var homeData: DeviceHomeData? = null
    private var hmiInfo: DeviceHmiInfo? = null
    private var upgradeFmNumber = 0
    private var packFmSort = mutableListOf(
        DeviceFirmware.PACK_SAFETY.value,
        DeviceFirmware.PACK_BMU.value,
        DeviceFirmware.PACK_HIGH_VOLTAGE.value,
        DeviceFirmware.PACK_BCU.value,
        DeviceFirmware.DC_DC.value,
        DeviceFirmware.PACK_BMS.value,
    )
    private var isPackInited = false
    private var currPackId = 0

    // Broadcast upgrade addresses all packs at 0; otherwise one address per online inverter
    private val packMainModbusAddrList by lazy {
        if (connMgr.deviceFunc.isSupportBroadcastUpgrade) {
            mutableListOf(0)
        } else {
            // Online inverter ids are shifted by one to form addresses, so ids [0, 2] become [1,
            // 3]; being lazy, the list is fixed at first read and later changes in online
            // inverters are not seen.
            connMgr.invOnlineId.map { it + 1 }.toMutableList()
        }
    }
    private val packModbusAddrList by lazy {
        mutableListOf<Int>()
    }
    private var packFmVersionAdapter: DevicePackFmVersionAdapter? = null

    /**
     * True when the connected model name equals the real name of any of these four models.
     */
    private fun isAP300() = arrayOf(
        DeviceModel.DC_HUB.realName,
        DeviceModel.AC380.realName,
        DeviceModel.AC_HUB.realName,
        DeviceModel.PLP025.realName
    ).contains(connMgr.deviceModel)

    fun getBaseInfo() {
        connMgr.timerScene = TimerScene.HOME_INFO
        connMgr.startTimer()
    }

    private fun getIotInfo(modbusAddr: Int? = null) {
        viewModelScope.launch {
            // Stops the polling timer so it does not compete with the two 11000 reads, and nothing
            // here restarts it; a null modbusAddr falls back to the manager's slave address.
            connMgr.cancelTimer()
            repeat(2) {
                delay(200)
                connMgr.addTaskItem(connMgr.getReadTask(11000, modbusAddr ?: connMgr.modbusSlaveAddr))
            }
            cancel()
        }
    }


    private fun getHmiInfo() {
        viewModelScope.launch {
            repeat(2) {
                // There is no delay between attempts, so the second check runs right after the
                // first request is queued.
                if (hmiInfo != null) return@launch
                connMgr.addTaskItem(ProtocolParse.buildReadTask(14000, 14, 0), true)
            }
            cancel()
        }
    }

    private fun getInvVerInfo() {
        viewModelScope.launch {
            repeat(2) {
                // Stops once the count of inverter records equals invNumber; scenes other than
                // PBOX, EBOX and the AP300 models queue nothing.
                if (invInfoList.size == connMgr.invNumber) {
                    cancel()
                    return@launch
                }
                if (connMgr.sysScene == DeviceSysScene.PBOX) {
                    // PBOX inverters are addressed 1 to invNumber, with 500 ms between requests.
                    for (i in 1..connMgr.invNumber) {
                        if (i > 1) delay(500)
                        connMgr.addTaskItem(connMgr.getReadTask(1100, i), true)
                    }
                } else if (connMgr.sysScene == DeviceSysScene.EBOX) {
                    for (i in connMgr.invOnlineId) {
                        connMgr.addTaskItem(connMgr.getReadTask(1100, i + 1), true)
                        delay(500)
                    }
                } else if (isAP300()) {
                    connMgr.addTaskItem(connMgr.getReadTask(1100), true)
                    delay(200)
                }
            }
            cancel()
        }
    }

    private fun getPackVerInfo() {
        connMgr.timerScene = TimerScene.PACK_MAIN_INFO
        // Under broadcast upgrade this is 0, otherwise the first online inverter id plus one, and
        // the slave address if the list is empty.
        connMgr.packSumModbusAddr = packMainModbusAddrList.getOrNull(0) ?: connMgr.modbusSlaveAddr
        // A running timer is left going, since the new scene alone redirects what it polls.
        if (!connMgr.isTimerRunning) {
            connMgr.startTimer()
        }
    }


    private fun setPackId() {
        // Second generation IoT reaches each pack at its own derived address; otherwise currPackId
        // is written with a set task on 7000 to select the pack.
        if (connMgr.is2GenerationIoT) {
            connMgr.packModbusSlaveAddr =
                DeviceConnUtil.getPackModbusAddr(connMgr.modbusSlaveAddr, currPackId)
        } else {
            connMgr.addTaskItem(connMgr.getSetTask(7000, currPackId), true)
        }
    }

}
