package net.talritor.bluetticloud.ui.device.data.bean

/**
 * @param handlingStatus 处置状态
 * */
data class DeviceAlarm(
    val content: String?,
    val faultCode: String?,
    var handlingStatus: Int?,
    val id: String?,
    val invPowerType: String?,
    val locale: String?,
    val version: String?
)
