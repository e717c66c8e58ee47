/*
 * Two overloads, one for each batch upgrade activity, schedule the next attempt on the firmware in
 * fmUpgrading. Each waits newDelay ms. It stops if the base configuration is not initialised, then
 * counts one more attempt. After the fourth attempt it records a failure, marks OtaError.OTHER,
 * reports progress and moves to the next task. Otherwise it downloads the firmware file or starts
 * the upgrade. The receiver scope is cancelled at the end, but the give-up path returns before
 * that cancel.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.util.Log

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
    // Cancelling here stops the retry chain while the connection has no base configuration.
    if (!activity.connMgr.baseConfigInit) {
        cancel()
        return
    }

    activity.fmUpgrading?.apply {
        upgradeTimes++
        if (upgradeTimes > 3) {
            activity.callSaveUpgradeRecord(UpgradeStatus.FAILURE)
            activity.fmUpgrading?.otaError = OtaError.OTHER
            activity.updateUpgradeProgress(progress = null, error = OtaError.OTHER, fm = activity.fmUpgrading)
            // Control passes to the next task and returns, so the cancel() at the end is skipped.
            activity.upgradeTaskNext()
            return
        } else {
            // The toast only warns that the network is down; the download is still attempted.
            if (!activity.downloadVM.isFirmwareFileExits(activity, this)) {
                activity.runOnUiThread {
                    if (!NetworkUtil.isAvailable(activity)) {
                        val msg = activity.getString(R.string.http_network_disconnection)
                        XToastUtils.showError(activity, msg)
                    }
                }
                activity.firmwareDownload(this)
            } else {
                activity.fmUpgrade()
            }
        }
    }
    cancel()
}

internal suspend fun CoroutineScope.upgradeTaskNextAfterDelay(newDelay: Long, activity: DeviceUpgradeBatchParallelActivity) {
    delay(newDelay)
    Log.e("DeviceUpgrade", "upgradeTaskNext: 延时了 $newDelay 秒，开始执行...")
    if (!activity.connMgr.baseConfigInit) {
        cancel()
        return
    }
    activity.fmUpgrading?.let {
        it.upgradeTimes++
        // Give up on this firmware after more than three attempts and move on
        if (it.upgradeTimes > 3) {
            activity.callSaveUpgradeRecord(UpgradeStatus.FAILURE)
            activity.fmUpgrading?.otaError = OtaError.OTHER
            activity.updateUpgradeProgress(null, OtaError.OTHER, activity.fmUpgrading)
            activity.upgradeTaskNext()
            return
        }
        // With cloud upgrade enabled, the local file check is skipped and the upgrade starts
        // directly.
        if (activity.cloudUpgradeEnabled || activity.downloadVM.isFirmwareFileExits(activity, it)) {
            activity.fmUpgrade()
            return@let
        } else {
            activity.runOnUiThread{
                if (!NetworkUtil.isAvailable(activity)) {
                    XToastUtils.showError(activity, activity.getString(R.string.http_network_disconnection))
                }
            }
            activity.firmwareDownload(it, false, false)
        }
    }
    // Reached after a download or upgrade starts, or when fmUpgrading is null.
    cancel()
}
