package net.talritor.bluetticloud.ui.installer.bean

/**
 * Station overview information
 * @param deviceTotal [String] total number of devices
 * @param draftOrderTotal [String] number of draft orders
 * @param deviceStatusInfoList [List] device status information
 */
data class StationOverviewBean(
    val deviceTotal: String,
    val draftOrderTotal: String,
    val deviceStatusInfoList: List<DeviceStatusInfoList>
)
