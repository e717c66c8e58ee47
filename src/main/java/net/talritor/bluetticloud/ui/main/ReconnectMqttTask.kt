/*
 * Runs one delayed MQTT reconnect attempt. After connMgr.reconnTimeMiilis milliseconds it counts
 * the attempt, connects through MainActivity unless MQTT is already connected, and cancels the
 * calling scope in both cases.
 */
package net.talritor.bluetticloud.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * MQTT启动重连任务
 */
internal suspend fun CoroutineScope.reconnectMqtt(activity: MainActivity) {
    val reconnTimeMillis = activity.connMgr.reconnTimeMiilis
    delay(reconnTimeMillis)
    // The attempt is counted before the connection check, so reconnAttempts also rises when no
    // connect call follows.
    activity.connMgr.reconnAttempts++
    if (activity.connMgr.isMqttConnected) {
        // cancel() cancels the whole receiver scope, so any other coroutine running in that scope
        // stops as well.
        cancel()
        return
    }
    activity.mqttConnect()
    this.cancel()
}
