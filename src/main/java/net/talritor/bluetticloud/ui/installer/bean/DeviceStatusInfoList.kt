/*
 * Holds one device status entry with its count, display name, color and URL.
 */
package net.talritor.bluetticloud.ui.installer.bean

data class DeviceStatusInfoList(
    val quantity: Int,
    val deviceStatusName: String,
    val color: String,
    val url: String,
    val deviceStatus:Int
)
