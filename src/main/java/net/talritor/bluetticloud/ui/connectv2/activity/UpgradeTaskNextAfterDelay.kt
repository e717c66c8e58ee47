package net.talritor.bluetticloud.ui.connectv2.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.UpgradeStatus
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.NetworkUtil
import net.talritor.lib_ble.callback.OtaError

internal suspend fun CoroutineScope.upgradeTaskNextAfterDelay(
    newDelay: Long,
    activity: DeviceUpgradeBatchActivity,
) {
    delay(newDelay)
    // Stops without retrying if the base config is not initialised.
    if (!activity.connMgr.baseConfigInit) {
        cancel()
        return
    }

    activity.fmUpgrading?.apply {
        upgradeTimes++
        if (upgradeTimes > 3) {
            activity.callSaveUpgradeRecord(UpgradeStatus.FAILURE)
            activity.fmUpgrading?.otaError = OtaError.OTHER
            activity.updateUpgradeProgress(otaProgress = null, otaError = OtaError.OTHER, deviceFmVer = activity.fmUpgrading)
            activity.upgradeTaskNext()
            return
        } else {
            // With the firmware file missing, it is downloaded again without upgrade or retry.
            if (!activity.downloadVM.isFirmwareFileExits(activity, this)) {
                activity.runOnUiThread {
                    if (!NetworkUtil.isAvailable(activity)) {
                        val msg = activity.getString(R.string.http_network_disconnection)
                        XToastUtils.showError(activity, msg)
                    }
                }
                activity.firmwareDownload(this, needUpgrade = false, needRetry = false)
            } else {
                activity.fmUpgrade()
            }
        }
    }
    // Also reached when fmUpgrading is null.
    cancel()
}
