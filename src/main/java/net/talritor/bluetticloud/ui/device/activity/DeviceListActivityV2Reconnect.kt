/*
 * Counts one more reconnect attempt, waits connMgr.reconnTimeMiilis, reconnects MQTT only if still
 * disconnected, then cancels the scope.
 */
package net.talritor.bluetticloud.ui.device.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/** 累加重连次数，延迟后重连 MQTT，随后取消所在协程作用域 */
private suspend fun DeviceListActivityV2.reconnectAfterDelay(scope: CoroutineScope) {

    connMgr.reconnAttempts += 1
    delay(connMgr.reconnTimeMiilis)

    // The connection may have recovered during the delay, so reconnecting is skipped then.
    if (connMgr.isMqttConnected()) {
        scope.cancel()
        return
    }
    mqttReConnect()
    scope.cancel()

}
