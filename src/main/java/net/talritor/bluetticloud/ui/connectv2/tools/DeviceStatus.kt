/*
 * Pairs a device id with a mutable status; equality compares both fields.
 */
package net.talritor.bluetticloud.ui.connectv2.tools

data class DeviceStatus(
    val deviceId: String,
    var status: Int
)
