/*
 * Turns a chosen mode number into an action for one device. Mode 2 is a plain Bluetooth connect, 1
 * is the cloud check, and 3 and 4 are Bluetooth connects tagged NETWORK_CHANGE or UPGRADE. A
 * handled mode is then logged as an analytics event named for it, with LogEventModeParams filling
 * the bundle.
 */
package net.talritor.bluetticloud.ui.device.activity

import net.talritor.bluetticloud.ui.connect.DeviceListItemAction
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import unnamed.AnalyticsUtils

// mode: 1 云端, 2 蓝牙, 3 重新配网, 4 固件升级
internal class DeviceModeAction(
    private val activity: DeviceListActivity,
    private val deviceItem: DeviceBean,
    private val type: String
) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        val logEvent: String? = when (mode) {
            //选择蓝牙模式
            2 -> {
                //蓝牙连接
                activity.deviceBleConnect(deviceItem)
                "bluetooth"
            }
            1 -> {
                //切为云端模式
                activity.cloudModeConnCheck(deviceItem)
                "cloud"
            }
            3 -> {
                //重新配网
                activity.deviceBleConnect(deviceItem, DeviceListItemAction.NETWORK_CHANGE)
                "reconfigure_wifi"
            }
            4 -> {
                //固件升级
                activity.deviceBleConnect(deviceItem, DeviceListItemAction.UPGRADE)
                "firmware_upgrade"
            }
            else -> {
                null
            }
        }
        // An unlisted mode, for example 0 or 5, gives null and returns here, so nothing connects
        // and nothing is logged.
        if (logEvent == null) return
        AnalyticsUtils.logEvent(logEvent, LogEventModeParams(type, deviceItem, activity))
    }
}
