package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.util.Log
import androidx.core.view.isVisible
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.DeviceFirmware
import net.talritor.bluetticloud.ui.connect.FirmwareDetection
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.UpgradeStatus
import net.talritor.bluetticloud.ui.connect.activity.DeviceUpgradeBaseActivity
import net.talritor.bluetticloud.ui.connect.view.DeviceFmVersionDescDialog
import net.talritor.bluetticloud.ui.connectv2.adpter.DevicePackFmVersionAdapter
import net.talritor.bluetticloud.ui.connectv2.adpter.DeviceUpgradeFmSectionAdapter
import net.talritor.bluetticloud.ui.connectv2.adpter.DeviceUpgradeFmSectionItem
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_ble.callback.BleOtaCallback
import net.talritor.lib_ble.callback.OtaError

// 批量固件升级
class DeviceUpgradeBatchParallelActivity : DeviceUpgradeBaseActivity() {

    private val invFmList2: List<DeviceUpgradeFmSectionItem> = mutableListOf()
    private var invInfoList: List<InvBaseInfo> = mutableListOf()
    private var packList: List<PackItemInfo> = mutableListOf()
    private lateinit var invFmVersionAdapter: DeviceUpgradeFmSectionAdapter // 逆变器版本适配器
    private lateinit var packFmVersionAdapter: DevicePackFmVersionAdapter // 电池包版本

    private fun showPackVerList() {
        packFmVersionAdapter.notifyDataSetChanged()
        // Packs are listed only when at least one reports a software count above zero.
        binding.rvUpgradePack.isVisible = packList.any { it.softwareNumber > 0 }
    }

    private fun handleVersionStatus(hasNewVer: Boolean = false) {
        // Shown only for remote connections without cloud upgrade, and only to owners or internal
        // testers.
        binding.tvTopTips.isVisible = hasNewVer &&
                connMgr.connMode == ConnMode.REMOTE &&
                !cloudUpgradeEnabled && (isInternalTester || deviceBean?.isOwner == true)
        binding.tvTips1.setText(if (hasNewVer) R.string.device_has_new_version else R.string.device_upgrade_no_new_version_tips)
        binding.tvTips1.isVisible = true
        binding.tvTips2.isVisible = false

        // 本地连接提示进行固件升级检查
        if (!hasNewVer && connMgr.connMode == ConnMode.BLUETOOTH) {
            if (isInternalTester || deviceBean?.isOwner == true) {
                ShowDialogUtils.showCommonDialog(
                    context = this,
                    message = getString(R.string.device_upgrade_no_new_version_tips),
                    icon = this.getThemeAttr(R.attr.device_ic_upgrade).resourceId,
                    btRight = getString(R.string.common_ok),
                ) {
                }
            }
        }

        invFmVersionAdapter.notifyDataSetChanged()
        packFmVersionAdapter.notifyDataSetChanged()

        // 版本去重
        val fmset = arrayListOf<DeviceFmVer>()
        for (item in invFmList2) {
            fmset.addAll(item.fmList)
        }
        for (item in packList) {
            fmset.addAll(item.fmList)
        }
        // Inverter firmware is added before pack firmware, so on a duplicate version the inverter
        // entry is kept. Entries without a download URL or instructions cannot be described, so
        // they are dropped.
        val fmList = fmset.distinctBy { it.version }.filter {
            !it.downloadUrl.isNullOrEmpty() &&
                    !it.upgradeInstruction.isNullOrEmpty()
        }

        // The help icon is shown only when there is a new version and at least one describable
        // entry.
        if (hasNewVer && fmList.isNotEmpty()) {
            binding.titleBar.showRightIcon(hasNewVer)
            binding.titleBar.setRightIcon(this.getThemeAttr(R.attr.tool_bar_ic_help).resourceId)
            binding.titleBar.rightView.setOnClickListener {
                DeviceFmVersionDescDialog(this,fmList).show()
            }
        }

        if (cloudUpgradeEnabled) {
            // APP 自行获取升级进度
            connMgr.clearTask()
            connMgr.readOTAProgress()
        }

        // 系统版本检测入口返回是否有新版本
        intent.getStringExtra("action")?.let {
            // Only the system-version check entry gets a result reporting whether a new version
            // exists.
            if (it == FirmwareDetection.SYSTEM_VERSION.value) {
                setResult(RESULT_OK, Intent().putExtra("action", it).putExtra("hasNewVersion", hasNewVer))
            }
        }
    }

    internal fun fmUpgrade() {
        // A local upgrade needs a live Bluetooth link. A cloud upgrade does not.
        if (!cloudUpgradeEnabled && !connMgr.isBluetoothConnected) {
            XToastUtils.show(this, getString(R.string.device_disconnected))
            return
        }

        // The flags are set only once, so a second call does not trigger another full refresh.
        if (!invFmVersionAdapter.isUpgradeStarted) {
            invFmVersionAdapter.isUpgradeStarted = true
            invFmVersionAdapter.notifyDataSetChanged()
        }
        if (!packFmVersionAdapter.isUpgradeStarted) {
            packFmVersionAdapter.isUpgradeStarted = true
            packFmVersionAdapter.notifyDataSetChanged()
        }

        setUpgradeProgress(0)

        if (cloudUpgradeEnabled) {
            callRemoteUpgrade(fmUpgrading, deviceBean?.sn.toString(), deviceBean?.model.toString(), true)
            setOtaTimeoutCount(0)
        } else {
            callSaveUpgradeRecord(UpgradeStatus.UPGRADING)
            fmUpgrading.localFilePath = downloadVM.getFirmwareFilePath(this, fmUpgrading)
            fmUpgrading.otaCmd = ProtocolParse.otaStartCmd(
                fmUpgrading,
                connMgr.deviceModel, connMgr.protocolVer,
                if (connMgr.deviceFunc.isSupportBroadcastUpgrade) { // 逆变器广播模式
                    // Broadcast mode takes precedence over EBOX. Broadcast sends address 0xff,
                    // EBOX group 1 sends 0, and all other cases send null.
                    3
                } else if (isEBOX) {
                    2
                } else {
                    1
                },
                if (connMgr.deviceFunc.isSupportBroadcastUpgrade) 0xff
                else if (isEBOX && fmUpgrading.otaGroup == 1) 0
                else null,
                fmUpgrading.modbusAddr
            )
        }

        if (!isEBOX) scrollUpgradingItemLocation()
        connMgr.otaRequest(fmUpgrading, object : BleOtaCallback {
            override fun onUpgradeProgress(progress: Int) {
                Log.d("UpgradeBatch","=============onUpgradeProgress============= $progress%")
                updateUpgradeProgress(progress, fm = fmUpgrading)
            }

            override fun onUpgradeComplete() {
                Log.d("UpgradeBatch","=============onUpgradeComplete=============")
                // Devices that need an OTA status read do not advance on this callback.
                if (!connMgr.deviceFunc.need2ReadOTAStatus) {
                    upgradeTaskNext(supportBroadcastUpgrade = fmUpgrading.supportBroadcastUpgrade)
                }
            }

            override fun onUpgradeFailed(error: OtaError, errCode: Int) {
                Log.d("UpgradeBatch", "=============onUpgradeFailed=============")
                callSaveUpgradeRecord(UpgradeStatus.FAILURE)
                updateUpgradeProgress(error = error, fm = fmUpgrading)
                // After a failure the queue always moves on, with broadcast handling turned off.
                upgradeTaskNext(supportBroadcastUpgrade = false)
            }
        }, cloudUpgradeEnabled)
    }

    /**
     * 更新升级进度
     * @param progress 升级进度, null表示不更新不修改
     * @param error 升级错误, null表示不更新不修改
     */
    internal fun updateUpgradeProgress(
        progress: Int? = null, error: OtaError? = null, fm: DeviceFmVer
    ) {
        // OTA callbacks may arrive off the main thread, and both the beans and the adapters are
        // touched here.
        runOnUiThread {
            if (progress != null) {
                fm.otaProgress =
                    progress / if (fm.firmwareType == DeviceFirmware.ATS.value) 2 else upgradeProgressType
            }
            if (error != null) {
                fm.otaError = error
            }
            // Copies the already scaled progress from fm, so every row showing the same firmware
            // displays the same value.
            fun updateFmProgress(item: DeviceFmVer) {
                if (progress != null) {
                    item.otaProgress = fm.otaProgress
                }
                if (error != null) {
                    item.otaError = error
                }
            }
            // Groups 1, 5, 6 and 7 count as inverter groups. Progress goes to the pack list only
            // when the group is outside that set and no inverter entry matches the upgrading
            // firmware's model code and SN.
            val invOtaGroups = listOf(1, 5, 6, 7)
            when {
                // 电池包升级进度更新
                !invOtaGroups.contains(fm.otaGroup)
                        && invInfoList.firstOrNull { fmUpgrading.modelCode == it.invType && fmUpgrading.sn?.contains(it.invSN) == true } == null -> {
                    packList.forEachIndexed { packIndex, item ->
                        item.fmList.forEach {
                            // A pack entry is updated only when group id, firmware type and
                            // version all match.
                            if (it.idOfOTAGroup == fm.idOfOTAGroup
                                && it.firmwareType == fm.firmwareType
                                && it.version == fm.version) {
                                updateFmProgress(it)
                                packFmVersionAdapter.notifyItemChanged(packIndex)
                            }
                        }
                    }
                }
                // 逆变器广播模式升级更新进度
                connMgr.deviceFunc.isSupportBroadcastUpgrade -> {
                    invFmList2.forEachIndexed { mcuIndex, item ->
                        val fm1 = item.fmList.firstOrNull { it.firmwareType == fm.firmwareType }
                        if (fm1 != null) {
                            updateFmProgress(fm1)
                            invFmVersionAdapter.notifyItemChanged(mcuIndex)
                        }
                    }
                }
                else -> { // 逆变器更新进度
                    // Otherwise a row is matched by its mcuType and its entries by OTA group id.
                    invFmList2.forEachIndexed { mcuIndex, item ->
                        if (item.mcuType == fm.firmwareType) {
                            item.fmList.forEach {
                                if (it.idOfOTAGroup == fm.idOfOTAGroup) {
                                    updateFmProgress(it)
                                    invFmVersionAdapter.notifyItemChanged(mcuIndex)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
