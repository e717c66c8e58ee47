/*
 * Queues register reads on the fragment's connection manager, 200 ms apart, picking a destination
 * address first, then reads that depend on the device category, and finally cancels the calling
 * scope.
 */
package net.talritor.bluetticloud.ui.connect.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil

/** queues the IoT info reads, 200 ms apart */
internal suspend fun CoroutineScope.readIotInfo(fragment: DeviceWifiSettingStatusFragment) {
    // DC-DC bound devices whose model from dcAcSN is not S1 are addressed at 0x1F, all others at
    // modbusSlaveAddr; a null dcAcSN is looked up as the text "null".
    val dstAddr = if (fragment.isDCDCBindDevice && DeviceConnUtil.getDeviceModelBySN(fragment.dcAcSN.toString()) != "S1") {
        0x1F
    } else {
        fragment.connMgr.modbusSlaveAddr
    }
    // Example: PORTABLE_POWER queues 12161, 11000, 12002; SMART_PLUG only 11000, 12002; any other
    // category 100, 11000, 12002.
    if (!(arrayOf(DeviceCategory.PORTABLE_POWER, DeviceCategory.SMART_PLUG).contains(fragment.connMgr.deviceFunc.deviceCategory))) {
        fragment.connMgr.addTaskItem(fragment.connMgr.getReadTask(100, dstAddr))
    }
    if (fragment.connMgr.deviceFunc.deviceCategory == DeviceCategory.PORTABLE_POWER) {
        delay(200)
        fragment.connMgr.addTaskItem(fragment.connMgr.getReadTask(12161, dstAddr))
    }
    delay(200)
    fragment.connMgr.addTaskItem(fragment.connMgr.getReadTask(11000, dstAddr))
    delay(200)
    fragment.connMgr.addTaskItem(fragment.connMgr.getReadTask(12002, dstAddr))
    // Cancels the receiver scope's Job, which must exist in its context, ending any sibling
    // coroutines in it too.
    cancel()
}
