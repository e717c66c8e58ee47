/*
 * Groups a versioned mesh node list with an offset; the OTA-status and BLE node lists stay null
 * until assigned.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class DeviceNodeInfo(
    var version: Int = 0,
    var numberOffset: Int = 0,
    val nodeList: MutableList<DeviceNodeMeshItem> = mutableListOf(),
    var nodeOTAList: MutableList<DeviceNodeOTAStatusItem>? = null,
    var nodeBLEList: MutableList<DeviceNodeBleItem>? = null,
)
