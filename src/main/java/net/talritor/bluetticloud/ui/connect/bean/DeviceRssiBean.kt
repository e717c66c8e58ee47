/*
 * Pairs a signal strength reading with an integer type code.
 */
package net.talritor.bluetticloud.ui.connect.bean

data class DeviceRssiBean(
    val type: Int = 0,
    val rssi: Int = 0
)
