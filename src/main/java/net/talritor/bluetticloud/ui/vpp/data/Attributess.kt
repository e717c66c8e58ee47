/*
 * Holds a string id with integer battery capacity and battery input and output power.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class Attributess(
    val batteryCapacityWh: Int = 0,
    val batteryPowerInputW: Int = 0,
    val batteryPowerOutputW: Int = 0,
    val id: String = ""
)
