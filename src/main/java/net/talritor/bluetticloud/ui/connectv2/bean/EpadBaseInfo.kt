package net.talritor.bluetticloud.ui.connectv2.bean

/**
 * 传感器数据
 */
data class EpadBaseInfo(
    //1#~3#传感器液位
    var liquidLevel1: Int = 0,
    var liquidLevel2: Int = 0,
    var liquidLevel3: Int = 0,

    //1#~3#传感器温度
    var sensorTemp1: Int = 0,
    var sensorTemp2: Int = 0,
    var sensorTemp3: Int = 0,

    //1#~3#传感器剩余容量
    var remainingCapacity1: Int = 0,
    var remainingCapacity2: Int = 0,
    var remainingCapacity3: Int = 0,

    //PORN连接状态
    var pornConnStatus: Int = 0,

    //1#~3#传感器环境温度
    var ambientTemp1: Int = 0,
    var ambientTemp2: Int = 0,
    var ambientTemp3: Int = 0,
)
