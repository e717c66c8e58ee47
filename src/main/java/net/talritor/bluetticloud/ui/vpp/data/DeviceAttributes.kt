/*
 * Battery capacity and input/output power limits for one device id.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class DeviceAttributes(
    val batteryCapacityWh: Int = 0,
    val batteryPowerInputW: Int = 0,
    val batteryPowerOutputW: Int = 0,
    val id: String = ""
)
