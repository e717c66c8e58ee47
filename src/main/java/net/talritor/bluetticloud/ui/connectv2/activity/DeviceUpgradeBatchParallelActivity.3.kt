package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.connect.activity.DeviceUpgradeBaseActivity
import net.talritor.bluetticloud.ui.connectv2.adpter.DeviceUpgradeFmSectionAdapter
import net.talritor.bluetticloud.ui.connectv2.adpter.DeviceUpgradeFmSectionItem
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.lib_base.utils.getThemeAttr

class DeviceUpgradeBatchParallelActivity : DeviceUpgradeBaseActivity() {

    /**
     * 固件升级部分列表适配器
     */
    private lateinit var invFmVersionAdapter: DeviceUpgradeFmSectionAdapter

    /**
     * 所有逆变器固件版本信息列表
     */
    private var invInfoList: MutableList<InvBaseInfo> = mutableListOf()

    /**
     * 逆变器固件信息分组：广播升级时只有一个分组项，否则按 MCU 类型分组
     */
    private val invFmList2 = mutableListOf<DeviceUpgradeFmSectionItem>()

    private fun readVerInfo() {
        //Mesh
        if (getSubDeviceNode()?.modelNumber == DeviceModel.D400S.number) {
            getSubDeviceNode()?.let { connMgr.addTaskItem(connMgr.getReadTask(15500, it.slaveAddressGroup), true) }
        } else {
            when {
                // An AT1 gateway with no inverters reads the transfer switch version instead.
                connMgr.iotModel == DeviceModel.AT1.realName && connMgr.invNumber == 0 -> {//读取传输开关版本
                    getAtsVer()
                }

                connMgr.deviceModel == DeviceModel.EPANEL.realName -> {
                    getPanelVer()
                }

                connMgr.deviceCategory == DeviceCategory.BATTERY -> {
                    getPackInfo()
                }

                else -> {
                    getInvVerInfo()
                }
            }
        }

    }

    private fun getInvVerInfo() {
        lifecycleScope.launch {
            // Each read pass runs twice so that a missed reply gets a second request; only the
            // first pass passes true to addTaskItem.
            repeat(2) { index ->// 循环两次，确保读取完整
                if (getSubDeviceNode()?.modelNumber == DeviceModel.D400S.number) {
                    getSubDeviceNode()?.let {
                        connMgr.addTaskItem(connMgr.getReadTask(1100, it.slaveAddressGroup), index == 0)
                        delay(200L)
                    }

                } else {
                    //逆变器信息已全部收到时结束读取
                    if (connMgr.deviceCategory != DeviceCategory.DCDC && connMgr.invNumber > 0 && invInfoList.size >= connMgr.invNumber) {
                        cancel()
                        return@launch
                    }
                    if (connMgr.sysScene == DeviceSysScene.PBOX) {
                        // PBOX reads addresses 1..invNumber with 500 ms gaps but none after the
                        // last. For invNumber 3 that is addresses 1, 2, 3 and two gaps.
                        connMgr.invNumber.takeIf { it > 0 }?.also { invNumber ->
                            for (i in 1..invNumber) {
                                connMgr.addTaskItem(connMgr.getReadTask(1100, i), index == 0)
                                if (i != invNumber) {
                                    delay(500L)
                                }
                            }
                        }
                    } else if (connMgr.sysScene == DeviceSysScene.EBOX) {
                        // EBOX reads only online inverters, at their id plus one, so id 0 is read
                        // at address 1.
                        connMgr.invOnlineId.forEach { invId ->
                            connMgr.addTaskItem(connMgr.getReadTask(1100, invId + 1), index == 0)
                            delay(500L)
                        }
                    } else {
                        connMgr.addTaskItem(connMgr.getReadTask(1100), index == 0)
                        delay(200L)
                    }
                }
            }
            cancel()
            return@launch
        }
    }

    private fun invVerHandle(invInfo: InvBaseInfo) {
        // Replies are matched by invSN, so the second read pass cannot add the same inverter
        // twice.
        if (invInfoList.none { it.invSN == invInfo.invSN }) {
            if (invInfo.fmVerDiff == 1/*版本不一致*/ && isEBOX()) {//EBOX 下版本不一致时显示故障图标
                binding.titleBar.setRightIcon(getThemeAttr(R.attr.device_ic_fault_toolbar_new).resourceId)
            }
            invInfoList.add(invInfo)
        }
        //支持广播升级或已收到全部逆变器信息
        if (connMgr.deviceFunc.isSupportBroadcastUpgrade || invInfoList.size == connMgr.invNumber) {
            // The section list is built once, from the first reply that meets the condition; later
            // replies are only stored in invInfoList.
            if (invInfoList.isNotEmpty() && invFmList2.isEmpty()) {
                if (connMgr.deviceFunc.isSupportBroadcastUpgrade) {
                    //创建列表项
                    invInfoList[0].apply {
                        invFmList2.add(DeviceUpgradeFmSectionItem(
                            fmItemGroup = invType,
                            fmTitle = invType,
                            fmDeviceNo = invType + invSN,
                            fmGroupStyle = 1,
                            modbusAddr = modbusAddr,
                            fmList = softwareList.subList(0, invInfo.softwareNumber).filter { it.version > 0 }.map {
                                DeviceFmVer(
                                    invId = invId,
                                    deviceNo = invType + invSN,
                                    deviceType = invType,
                                    mcuType = it.mcuType,
                                    fmVer = it.version
                                )
                            }.toMutableList()
                        ))
                    }
                } else {
                    // The groups come from the MCU types of the inverter that just replied.
                    // subList throws if softwareNumber is larger than softwareList.
                    invInfo.softwareList.subList(0, invInfo.softwareNumber).forEach {
                        invFmList2.add(DeviceUpgradeFmSectionItem(mcuType = it.mcuType, fmGroupStyle = 1))
                    }
                    // Each inverter adds its first entry of that MCU type to the group. Inverters
                    // without that type are left out.
                    invFmList2.forEach { syncFmInfo ->
                        invInfoList.forEach { invInfoItem ->
                            invInfoItem.softwareList.firstOrNull {
                                it.mcuType == syncFmInfo.mcuType
                            }?.apply {
                                syncFmInfo.fmList.add(
                                    DeviceFmVer(
                                        invId = invInfoItem.invId,
                                        deviceType = invInfoItem.invType,
                                        deviceNo = invInfoItem.invType + invInfoItem.invSN,
                                        mcuType = mcuType,
                                        fmVer = version
                                    )
                                )
                            }
                        }
                    }
                }
                binding.nestedScrollView.visibility = View.VISIBLE
                invFmVersionAdapter.notifyDataSetChanged()
                // The next read only starts after the inverter list is shown, so the reads run one
                // after another.
                if (getSubDeviceNode()?.modelNumber == DeviceModel.D400S.number) {
                    getIoTVer(getSubDeviceNode()?.slaveAddressGroup ?: 0)
                } else {
                    if (connMgr.iotModel == DeviceModel.AT1.realName || connMgr.deviceDataV2.homeData?.componentOnline?.ats == 1) {
                        getAtsVer()
                    } else {
                        getPackInfo()
                    }
                }


            }

        }
    }

}
