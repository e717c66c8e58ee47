/*
 * Queues the same ASCII write of meshId to 13500 with length 3 twice, waiting 500 ms after each,
 * then cancels the calling scope.
 */
package net.talritor.bluetticloud.ui.connect.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import net.talritor.bluetticloud.ui.connect.ProtocolParse

/** writes the mesh id twice, 500 ms apart */
internal suspend fun CoroutineScope.sendMeshId(fragment: DeviceWifiSettingStatusFragment, meshId: String) {
    for (i in 0..1) {
        fragment.connMgr.addTaskItem(
            ProtocolParse.commonSetASCIITask(13500, 3, meshId),
            true
        )
        delay(500)
    }
    // Reached after the second wait, so the whole run takes about one second.
    cancel()
}
