/*
 * Waits 500 ms, switches the connection manager's timer scene to PACK_OTA_SOFTWARE_VER, and then
 * cancels the whole calling scope.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

import net.talritor.bluetticloud.ui.connect.TimerScene

internal suspend fun CoroutineScope.setPackOtaSoftwareVerScene(packActivity: DeviceUpgradeBatchActivity) {
    delay(500)
    packActivity.connMgr.setTimerScene(TimerScene.PACK_OTA_SOFTWARE_VER)
    cancel()
}
