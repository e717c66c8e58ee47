package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.ui.connect.DeviceFirmware
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.activity.DeviceUpgradeBaseActivity
import net.talritor.bluetticloud.ui.connectv2.adpter.DeviceUpgradeFmSectionItem
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo

class DeviceUpgradeBatchParallelActivity : DeviceUpgradeBaseActivity() {

    private var hasPackFmUpgrade = false


    private val invFmList2 : List<DeviceUpgradeFmSectionItem> = listOf()
    private var packList : List<PackItemInfo> = listOf()


    private fun scrollUpgradingItemLocation(){
        val checkY = binding.nestedScrollView.scrollY + binding.nestedScrollView.height
        val scrollToViewSize = IntArray(2)
        var height = 0
        // OTA group 1 is the inverter list, everything else belongs to a pack
        if(fmUpgrading.otaGroup == 1){
            var position = invFmList2.indexOfFirst { it.mcuType == fmUpgrading.firmwareType }
            // If no item matches, position is -1 and no view holder is found, the same as for an
            // item that is off screen. Height stays 0 and the location stays 0, so checkY, which
            // is never negative, is not below it and nothing scrolls.
            height = binding.rvUpgradeInv.findViewHolderForLayoutPosition(position)?.itemView?.run {
                getLocationOnScreen(scrollToViewSize)
                this.height
            } ?: 0
        }else{
           var position =  packList.indexOfFirst {
               it.packID == fmUpgrading.idOfOTAGroup
           }
            height = binding.rvUpgradePack.findViewHolderForLayoutPosition(position)?.itemView?.run {
                getLocationOnScreen(scrollToViewSize)
                this.height
            } ?: 0
        }
        if (checkY < scrollToViewSize[1] + height) {
            val gotoLocation = scrollToViewSize[1] + height
            binding.nestedScrollView.smoothScrollBy(0, gotoLocation)
        }
    }


    private fun upgradeStartConfirm() {
        showUpgradePrepareDialog(confirmCallback = {
            upgradeTaskNext(0L, isRetry = false)

            binding.btnUpgrade.visibility = View.GONE
            binding.icUpgrade.visibility = View.GONE
            binding.tvTips1.visibility = View.VISIBLE
            binding.tvTips1.text = getString(R.string.device_upgrading)
            binding.tvTips2.visibility = View.VISIBLE
            binding.viewAnimUpgrade.setAnimation(if (cloudUpgradeEnabled) R.raw.device_upgrade_cloud else R.raw.device_upgrade_bluetooth)
            binding.viewAnimUpgrade.visibility = View.VISIBLE
            binding.viewAnimUpgrade.playAnimation()

        })
    }



    internal fun upgradeComplete() {
        var isSuccess = true

        invFmList2.forEach {
            if(it.fmList.isEmpty()){
                return@forEach
            }
            it.fmList.forEach { fmBean ->
                if(fmBean.hasNewVersion){
                    if(fmBean.otaError != null ||
                        (fmBean.otaFileStatus?.errorCode ?: 0) != 0 ||
                        fmBean.otaProgress < 100 ||
                        (fmBean.nodeOtaStatus?.any { errorInfo -> errorInfo.errorCode != 0 } == true)
                    ) {
                        isSuccess = false
                        // return@forEach only ends the lambda for this firmware, so the remaining
                        // firmware are still checked; that cannot change the result because
                        // isSuccess is only ever cleared, never set back to true.
                        return@forEach
                    }
                }
            }

        }

        packList.forEach {
            if(it.fmList.isEmpty()){
                return@forEach
            }

            // Unlike the inverter check, a node error fails a pack firmware even when it has no
            // new version.
            it.fmList.forEach { fmBean ->
                if (
                    (fmBean.hasNewVersion && (fmBean.otaError != null || (fmBean.otaFileStatus?.errorCode ?: 0) != 0 || fmBean.otaProgress < 100)) || (fmBean.nodeOtaStatus?.any { errorInfo -> errorInfo.errorCode != 0 } == true)
                ) {
                    isSuccess = false
                    return@forEach
                }
            }
        }

        // true when every firmware of the inverter and the packs ended with an error
        val allFailed = (invFmList2.flatMap { it.fmList } + packList.flatMap { it.fmList }).all { fmBean ->
            (fmBean.hasNewVersion &&
                    (fmBean.otaError != null || ((fmBean.otaFileStatus?.errorCode ?: 0) != 0))) ||
                    fmBean.otaProgress < 100 || fmBean.nodeOtaStatus?.any { errorInfo -> errorInfo.errorCode != 0 } == true
        }
        setUpgradeComplete(true)
        val tips1 : String;
        // isSuccess is tested before allFailed. With both lists empty, all() is true, yet
        // isSuccess is still true, so the result is success.
        if(isSuccess){
            tips1 = getString(R.string.device_upgrade_success)
        }else if(allFailed){
            tips1 = getString(R.string.device_upgrade_failure)
        }else{
            tips1 = getString(R.string.device_upgrade_error_tips2)
        }
        binding.tvTips1.text = tips1
        binding.tvTips2.visibility = View.GONE
        binding.icUpgrade.visibility = View.VISIBLE
        binding.viewAnimUpgrade.visibility = View.GONE
        var tips2 : String
        if(isSuccess && subDeviceNode?.modelNumber == DeviceModel.D400S.number && invFmList2.any { it.fmList.any { it.hasNewVersion && it.firmwareType == DeviceFirmware.DSP.value } }){
           tips2 = getString(R.string.device_upgrade_success_tip1 , DeviceModel.D400S.realName)
        }else if (hasPackFmUpgrade) {
            tips2 = String.format(
                "%s\n%s",
                getString(R.string.device_upgrade_complete_tips, connMgr.deviceModel),
                getString(R.string.device_upgrade_complete_tips2)
            )
        } else {
            tips2 = getString(R.string.device_upgrade_complete_tips, connMgr.deviceModel)
        }
        val img : Int
        if(isSuccess){
            img = R.mipmap.common_ic_success_lg
        }else {
            if(allFailed){
                img = R.mipmap.dark_ic_error_lg_2
            }else{
                img = R.mipmap.dark_ic_warn_lg
            }
        }
        val confirmTxt = getString(R.string.common_ok)
        // cancelable is false, so the button callback is the only way out of this dialog and the
        // screen.
        ShowDialogUtils.showCommonDialog(this ,
           content = tips2,
            title = tips1,
            resId = img,
            yesBtn = confirmTxt,
            hasClickListener = false,
            cancelable = false){
            if(isSuccess && subDeviceNode?.modelNumber == DeviceModel.D400S.number && invFmList2.any { it.fmList.any { it.hasNewVersion && it.firmwareType == DeviceFirmware.DSP.value } }){
                upgradeD400Agreement(false)
            }else{
                ShowDialogUtils.closePwDialog()
                finish()
            }
        }
    }

}
