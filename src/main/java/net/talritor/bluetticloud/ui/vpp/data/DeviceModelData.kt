/*
 * Device model record with creator details, default battery model and quantity, watt power limits,
 * and integer model and type codes.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class DeviceModelData(
    val creTime: String = "",
    val creator: String = "",
    val defaultBatteryModel: Int = 0,
    val defaultBatteryQuantity: Int = 0,
    val id: String = "",
    val model: Int = 0,
    val powerInputW: Int = 0,
    val powerOutputW: Int = 0,
    val quantity: Int = 0,
    val type: Int = 0
)
