/*
 * Describes one device model by battery defaults, quantity and power ratings in watts; every field
 * has a default, and the class is Serializable.
 */
package net.talritor.bluetticloud.ui.vpp.data

import java.io.Serializable

data class VppDeviceModel(
    val defaultBatteryModel: Int = 0,
    val defaultBatteryQuantity: Int = 0,
    val id: String = "",
    val model: Int = 0,
    val powerInputW: Int = 0,
    val powerOutputW: Int = 0,
    val quantity: Int = 0,
    val type: String = ""
) : Serializable
