/*
 * Reserve percentage configured for one device id, defaulting to zero.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class DeviceConfiguration(
    val id: String = "",
    val reservePercentage: Int = 0
)
