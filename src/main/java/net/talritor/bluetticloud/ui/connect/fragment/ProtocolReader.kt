/*
 * Queues a read at 5000 built with the manager's protocol and IoT software versions, then after
 * 200 ms the manager's read at 190, then cancels the calling scope.
 */
package net.talritor.bluetticloud.ui.connect.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import net.talritor.bluetticloud.ui.connect.ProtocolParse

internal suspend fun CoroutineScope.readProtocolAndIot(fragment: DeviceWifiSettingStatusFragment) {
    // Both versions are read now, when the task is built, so later changes to them do not alter
    // this task.
    fragment.connMgr.addTaskItem(
        task = ProtocolParse.getReadTask(5000, protocolVer = fragment.connMgr.protocolVer, iotVer = fragment.connMgr.iotSoftwareVer)
    )
    delay(200)
    fragment.connMgr.addTaskItem(
        task = fragment.connMgr.getReadTask(190)
    )
    cancel()
}
