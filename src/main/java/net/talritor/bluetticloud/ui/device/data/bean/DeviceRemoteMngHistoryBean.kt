/*
 * Pairs a uid with a device serial number under a numeric id.
 */
package net.talritor.bluetticloud.ui.device.data.bean

data class DeviceRemoteMngHistoryBean constructor(
    var id: Int = 0,
    var uid: String,
    val deviceSn: String
)
