/*
 * Declares a callback that receives a DeviceStatus together with an untyped, nullable extra value.
 */
package net.talritor.bluetticloud.ui.device.itf

import net.talritor.bluetticloud.ui.connect.DeviceStatus

interface ItfEquipmentView {
    fun electricityStatus(v: DeviceStatus, res: Any?)

}
