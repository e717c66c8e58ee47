package net.talritor.bluetticloud.ui.vpp.data

//VPP 支持的设备-服务端返回
data class VppDeviceListModel(
    val attributes: DeviceAttributes = DeviceAttributes(),
    val boardSn: String = "",
    val configuration: DeviceConfiguration = DeviceConfiguration(),
    val deviceSn: String = "",
    val manufacturerName: String = "",
    val productName: String = "",
    val serialNumber: String = "",
    val siteId: String = "",
    val type: String = ""
)
