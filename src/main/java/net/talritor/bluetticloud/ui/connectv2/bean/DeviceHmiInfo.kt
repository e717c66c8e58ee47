/*
 * Mutable model pairing an HMI model and serial with its list of software version entries.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class DeviceHmiInfo(
    var hmiModel: String = "",
    var hmiSn: String = "",
    var softwareList: MutableList<DeviceSoftwareVerInfo> = mutableListOf(),
)
