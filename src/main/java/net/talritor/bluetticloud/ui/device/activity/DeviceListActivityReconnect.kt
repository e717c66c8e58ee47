/*
 * Adds one reconnect attempt, waits reconnTimeMiilis, then calls mqttReConnect only if MQTT is
 * still disconnected. Either way, the receiver scope is cancelled afterwards.
 */
package net.talritor.bluetticloud.ui.device.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * 累加重连次数，延迟后重连 MQTT
 */
internal suspend fun CoroutineScope.reconnectDelay(activity: DeviceListActivity) {
    run {
        activity.connMgr.reconnAttempts++
        delay(
            activity.connMgr.reconnTimeMiilis
        )
        if (activity.connMgr.isMqttConnected) {
            cancel()
            return@run
        }

        activity.mqttReConnect()
        cancel()
    }
}
