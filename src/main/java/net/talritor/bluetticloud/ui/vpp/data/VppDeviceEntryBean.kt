package net.talritor.bluetticloud.ui.vpp.data

//加入VPP的设备——服务端返回
data class VppDeviceEntryBean(
    val createdAt: String = "",
    val deviceId: String = "",
    val event: EntryEvent = EntryEvent(),
    val flipDispatchId: String = "",
    val id: String = "",
    val isOptional: Boolean = false,
    val isParticipating: Boolean = false,
    val reservePercentage: Int = 0,
    val siteId: String = "",
    val updatedAt: String = ""
)
