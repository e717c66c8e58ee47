/*
 * Countdown created with 10000L and 1000L for a sub-device connection attempt; when it finishes,
 * it closes the activity's loading dialog, drops the MQTT subscription, shows a timeout toast and
 * then starts a reconnect.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.MyCountDownTimer
import net.talritor.bluetticloud.utils.XToastUtils

class SubDeviceConnTimer(
    private val activity: DeviceSubDeviceListActivity
) : MyCountDownTimer(
    10000L, 1000L
) {
    override fun onFinish() {
        super.onFinish()
        activity.loadingDialog.close()
        activity.connMgr.mqttUnsubscribe()
        XToastUtils.show(
            activity,
            activity.getString(R.string.connection_timeout)
        )

        // 重新连接
        activity.systemReconnection()
    }
}
