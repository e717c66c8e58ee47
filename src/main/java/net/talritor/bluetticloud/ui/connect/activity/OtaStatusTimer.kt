/*
 * Runs a 15 s OTA-status watchdog that ticks each second. On expiry it restarts itself and resends
 * the remote upgrade request. The timeout count kept on the activity decides when retrying stops.
 */
package net.talritor.bluetticloud.ui.connect.activity

import net.talritor.bluetticloud.common.MyCountDownTimer
import net.talritor.lib_ble.callback.OtaError

/**
 * OTA状态定时器类，继承自自定义倒计时器
 * 用于处理设备升级过程中的超时检测和重试逻辑
 * 倒计时总时长 15 秒，间隔 1 秒
 *
 * @param activity 设备升级基础活动实例
 */
class OtaStatusTimer(
    private val activity: DeviceUpgradeBaseActivity
) : MyCountDownTimer(15000L, 1000L) {

    /**
     * 倒计时结束时的回调方法
     * 处理升级超时情况，包含重试机制和错误处理
     */
    override fun onFinish() {
        super.onFinish()
        // Counting from 0, expiries at counts 0, 1 and 2 retry, and the fourth expiry gives up.
        // That allows up to four 15 s windows, 60 s in all.
        if (activity.otaTimeoutCount >= 3) {
            activity.otaTimeoutCount = 0
            activity.connMgr.otaCancel()
            activity.upgradePopup.dismiss()
            activity.showUpgradeErrorDialog(OtaError.TIMEOUT, activity.connMgr.firmwareType, 8)
        } else {
            activity.otaTimeoutCount++
            activity.otaStatusCountDown.start()
            activity.callRemoteUpgrade(activity.fmUpgrading)
        }
    }

    /**
     * 倒计时过程中的回调方法
     *
     * @param millisUntilFinished 剩余的倒计时时间（毫秒）
     */
    override fun onTick(millisUntilFinished: Long) {
        super.onTick(millisUntilFinished)
    }
}
