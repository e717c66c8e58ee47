package net.talritor.bluetticloud.ui.connectv2.activity

import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceFirmware
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.DeviceUpgradeBaseActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotInfo
import net.talritor.bluetticloud.ui.connectv2.adpter.DevicePackFmVersionAdapter
import net.talritor.bluetticloud.ui.connectv2.adpter.DeviceUpgradeFmSectionAdapter
import net.talritor.bluetticloud.ui.connectv2.adpter.DeviceUpgradeFmSectionItem
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceAtsInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DevicePanelInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings
import net.talritor.bluetticloud.ui.connectv2.bean.OTAStatus
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackMainInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.lib_base.utils.getThemeAttr

class DeviceUpgradeBatchParallelActivity : DeviceUpgradeBaseActivity() {

    //inv信息
    private var invInfoList = mutableListOf<InvBaseInfo>()

    //pack信息
    private var packList = mutableListOf<PackItemInfo>()
    private var currPackId = -1
    private var hasPackFmUpgrade = false

    private val invFmList2 = mutableListOf<DeviceUpgradeFmSectionItem>()
    private lateinit var invFmVersionAdapter: DeviceUpgradeFmSectionAdapter

    private lateinit var packFmVersionAdapter: DevicePackFmVersionAdapter
    private var isPackInited = false

    override fun initData() {
        super.initData()
        getConnMgr().cancelTimer()
        getLoadingDialog().setMessage(getString(R.string.device_upgrade_read_version_tips))
        getLoadingDialog().show()
        // Without home data on a home or portable power device, versions are read only after a
        // home data event arrives; otherwise they are read right away.
        if (getConnMgr().getDeviceDataV2().getHomeData() == null && listOf(
                DeviceCategory.HOME_POWER, DeviceCategory.PORTABLE_POWER
            ).contains(getConnMgr().getDeviceCategory())
        ) {
            getConnMgr().setTimerScene(TimerScene.HOME_INFO)
            getConnMgr().startTimer()
            LiveEventBus.get("ACTION_APP_HOME_DATA", DeviceHomeData::class.java)
                .observe(this) {
                    // The timer stops on the first home data event, but versions are read only if
                    // the stored home data is now set.
                    getConnMgr().cancelTimer()
                    if (getConnMgr().getDeviceDataV2().getHomeData() != null) {
                        //读取pcs版本信息
                        readVerInfo()
                    }
                }
        } else {
            //读取pcs版本信息
            readVerInfo()
        }

        LiveEventBus.get("INV_BASE_INFO", InvBaseInfo::class.java).observe(this) {
            invVerHandle(it)
        }

        LiveEventBus.get("ATS_INFO", DeviceAtsInfo::class.java).observe(this) {
            atsVerHandle(it.model.toString(), it.sn.toString(), it.softwareVer)
        }
        LiveEventBus.get("AT1_INFO", AT1BaseInfo::class.java).observe(this) {
            atsVerHandle(it.model.toString(), it.sn.toString(), it.softwareVer)
        }

        LiveEventBus.get("DEVICE_PANEL_INFO", DevicePanelInfo::class.java).observe(this) {
            // Panel info can arrive more than once; a section with the same model is not added
            // again.
            if (invFmList2.any { item -> item.sectionName == it.model }) return@observe
            val invFmVer = DeviceFmVer(
                sn = it.model + it.sn,
                model = it.model,
                firmwareType = DeviceFirmware.PANEL.value,
                firmwareVersion = it.softwareVer,
                level = 6
            )
            val invItem = DeviceUpgradeFmSectionItem(
                level = 6,
                sectionName = it.model,
                fmList = mutableListOf(invFmVer)
            )

            // A connected EPANEL is listed directly; otherwise the EPANEL node's IoT version is
            // read, and if no such node exists, pack info is read.
            if (getConnMgr().getDeviceModel() == DeviceModel.EPANEL.realName) {
//                获取到固件版本后，添加到列表里面
                invFmList2.add(invItem)
                getBinding().rvUpgradeInv.isVisible = true
                getBinding().nestedScrollView.isVisible = true
                getPackInfo()
            } else {
                getConnMgr().getNodeInfo()?.nodeList?.find { item ->
                    item.modelNumber == DeviceModel.EPANEL.number
                }?.let { item ->
                    invItem.slaveAddr = item.slaveAddressGroup
                    invFmList2.add(invItem)
                    getIoTVer(item.slaveAddressGroup)
                } ?: getPackInfo() //epanel 掉线获取
            }
        }

        LiveEventBus.get("DCDC_INFO", DCDCInfo::class.java).observe(this) {
            if (invFmList2.any { item -> item.sectionName == it.model }) return@observe
            val invFmVer = DeviceFmVer(
                sn = it.model + it.sn,
                model = it.model,
                firmwareType = it.softwareType,
                firmwareVersion = it.softwareVer,
                level = 7
            )
            val invItem = DeviceUpgradeFmSectionItem(
                level = 7,
                model = it.model,
                sn = it.model + it.sn,
                fmList = mutableListOf(invFmVer)
            )
            // The DCDC section is added in every case; only a D400S sub node has its IoT version
            // read.
            if (getConnMgr().getDeviceModel() == DeviceModel.D400S.realName) {
                getPackInfo()
            } else {
                getSubDeviceNode()?.let { slave ->
                    if (slave.modelNumber == DeviceModel.D400S.number) {
                        invItem.slaveAddr = getSubDeviceNode()?.slaveAddressGroup ?: 0
                        getIoTVer(getSubDeviceNode()?.slaveAddressGroup ?: 0)
                    }
                }
            }
            invFmList2.add(invItem)
        }

        LiveEventBus.get("IOT_DATA", DeviceIotInfo::class.java).observe(this) { iotSn ->
            val modelNumber = getMNodeList()?.find { item ->
                item.slaveAddressGroup == iotSn.modbusAddr
            }?.modelNumber ?: 0
            // IoT data is matched to a section by slave address, or by the model of the node at
            // that address; a model number of 0 means no node was found, so only the address can
            // match.
            invFmList2.find { item ->
                item.slaveAddr == iotSn.modbusAddr || (modelNumber != 0 && item.model?.isNotEmpty() == true && item.model == DeviceModel.getFromNumber(
                    modelNumber
                )?.realName)
            }?.apply {
                // The IoT entry is inserted at the top only once, so a repeated IOT_DATA event
                // adds nothing and starts no further reads.
                if (fmList.none { it.firmwareType == DeviceFirmware.IOT.value }) {
                    fmList.add(
                        0, DeviceFmVer(
                            sn = sn,
                            model = model,
                            firmwareType = DeviceFirmware.IOT.value,
                            firmwareVersion = iotSn.iotSoftwareVer,
                            slaveAddress = iotSn.modbusAddr
                        )
                    )
                    if (getSubDeviceNode()?.modelNumber == DeviceModel.D400S.number) {
                        getFirmwareVer()
                    } else {
                        getPackInfo()
                    }
                }
            }
        }

        LiveEventBus.get("PACK_MAIN_INFO", PackMainInfo::class.java).observe(this) {
            // The EBOX path is taken only at slave address 0, and only when there is a pack main
            // address or broadcast upgrade is supported.
            if (isEBOX() && getConnMgr().getModbusSlaveAddr() == 0 && (it.packMainModbusAddr != 0 || getConnMgr().getDeviceFunc().isSupportBroadcastUpgrade())) {
                packInfoHandleEBOX(it)
            } else {
                packInfoHandlePBOX(it)
            }
        }

        LiveEventBus.get("PACK_ITEM_INFO", PackItemInfo::class.java).observe(this) { data ->
            if (!isPackInited) return@observe
            // A fmVerDiff of 0x01 on an EBOX puts the fault icon in the title bar.
            if (data.fmVerDiff == 0x01 && isEBOX()) {
                //title bar shows fault icon
                getBinding().titleBar.setRightIcon(
                    getThemeAttr(this, R.attr.device_ic_fault_toolbar_new).resourceId
                )
            }

            // Entries with softwareNumber 0 are unfilled; each one that matches is replaced by the
            // received data, which keeps its online state and addresses. With broadcast upgrade on
            // a home power device, every unfilled entry matches.
            for ((index, val1) in packList.withIndex()) {
                if ((getConnMgr().getDeviceFunc().isSupportBroadcastUpgrade() && getConnMgr().getDeviceCategory() == DeviceCategory.HOME_POWER
                        || if (!isEBOX() && !isPackInfoFromNode()) {
                            data.packID == val1.packID
                        } else {
                            data.packModbusAddr == val1.packModbusAddr
                        }) && val1.softwareNumber == 0
                ) {
                    data.packOnlineState = val1.packOnlineState
                    data.packCapOnline = val1.packCapOnline
                    data.packModbusAddr = val1.packModbusAddr
                    data.packMainModbusAddr = val1.packMainModbusAddr
                    data.supportBroadcastUpgrade = getConnMgr().getDeviceFunc().isSupportBroadcastUpgrade()
                    packList[index] = data
                }
            }
            // Runs once no entry is unfilled; on an EBOX the data must also come from the last
            // main address in the list.
            if ((isEBOX() && packList.none { it.softwareNumber == 0 } && data.packMainModbusAddr == getPackMainModbusAddrList().last())
                || (!isEBOX() && packList.none { it.softwareNumber == 0 })
            ) {
                //非广播升级才判断规则
                if (!getConnMgr().getDeviceFunc().isSupportBroadcastUpgrade()) {
                    // Without broadcast upgrade, packs are listed by packID, highest first.
                    if (packList.size > 1) packList.sortByDescending { it.packID }
                }

                // When upgrade is not allowed, the lists are shown here; in both cases the timer
                // stops and firmware versions are fetched.
                if (isAllowUpgrade().not()) {
                    getLoadingDialog().close()
                    getBinding().nestedScrollView.isVisible = true
                    invFmVersionAdapter.notifyDataSetChanged()
                    getBinding().rvUpgradeInv.isVisible = invInfoList.isNotEmpty()
                    packFmVersionAdapter.notifyDataSetChanged()
                    getBinding().rvUpgradePack.isVisible = packList.isNotEmpty()
                }
                getConnMgr().cancelTimer()
                getFirmwareVer()
            }
            if (!isEBOX() && !isPackInfoFromNode()) {
                if (data.packID == currPackId && packList.isNotEmpty()) {
                    //数据更新，必须实时在页面刷新
                    showPackVerList()
                    //重新设置选中，下一个设备
                    val temp = packList.map { it.packID }
                    // A current id missing from the list gives -1 + 1 = 0, the first entry; with
                    // ids [3, 2, 1] and current 1, index 3 wraps back to 3.
                    val index = temp.indexOf(currPackId) + 1
                    currPackId = if (index >= temp.size) temp[0] else temp[index]
                    setPackId()
                }
            } else {
                val temp = getPackModbusAddrList()
                // Same round robin by modbus address; an unknown address also restarts at the
                // first entry.
                val index = temp.indexOf(data.packModbusAddr) + 1
                getConnMgr().setPackModbusSlaveAddr(
                    getPackModbusAddrList()[if (index < getPackModbusAddrList().size) index else 0]
                )
            }
        }

        LiveEventBus.get("BASE_SETTINGS_INFO", InvBaseSettings::class.java).observe(this) {
            // Settings are acted on only after a pack firmware upgrade has been found; ctrlAC 1
            // shows a reminder instead of the start confirmation.
            if (!hasPackFmUpgrade) return@observe
            getLoadingDialog().close()
            if (it.ctrlAC == 1) {
                ShowDialogUtils.showCommonDialog(
                    this,
                    getString(R.string.device_upgrade_notes3),
                    title = getString(R.string.common_reminder),
                    cancelCallback = {},
                ).show()
            } else {
                upgradeStartConfirm()
            }
        }

        LiveEventBus.get("OTA_STATUS", OTAStatus::class.java).observe(this) { data ->
            if (getConnMgr().isOTA()) {
                // The IoT func is nullable; "!= true" treats a missing one as not supporting
                // broadcast upgrade.
                if (!isEBOX() && !getConnMgr().getDeviceFunc().isSupportBroadcastUpgrade() && getConnMgr().getIotFunc()?.isSupportBroadcastUpgrade() != true) {
                    updateOTAStatus(data)
                } else {
                    updateBroadcastOTAStatus(data)

                }
            } else {
                // Sets the checked upgrading flag once, and only when cloud upgrade is enabled.
                if (getCloudUpgradeEnabled() && !isCheckedUpgrading()) {
                    setCheckedUpgrading(true)
                }
            }
        }
        // Node info drives OTA status only on devices with broadcast upgrade.
        if (getConnMgr().getDeviceFunc().isSupportBroadcastUpgrade()) {
            LiveEventBus.get("DEVICE_NODE_INFO", DeviceNodeInfo::class.java).observe(this) { data ->
                otaStatusFromNodeInfo(data)
            }
        }
    }

}
