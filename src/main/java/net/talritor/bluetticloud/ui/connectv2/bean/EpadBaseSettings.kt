package net.talritor.bluetticloud.ui.connectv2.bean

/**
 * Epad的基本设置
 */
data class EpadBaseSettings(
    //传感器类型
    var sensorType: Int = 0,
    //液位传感器列表
    var liquidSensorList: List<EpadLiquidSensorSetItem> = listOf(),
    //温度传感器列表
    var tempSensorList: List<EpadTempSensorSetItem> = listOf(),
)
