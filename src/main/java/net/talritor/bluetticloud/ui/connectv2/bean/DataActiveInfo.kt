package net.talritor.bluetticloud.ui.connectv2.bean

/**
 * Every field defaults to null or zero; expiry is held as separate day, hour and minute counts.
 */
data class DataActiveInfo(
    var modbusMsg: String ?= null,//激活信息Modbus信息
    var actCodeNo: Long = 0,//激活码数量
    var actMsgStatus: Int = 0,//激活信息状态
    var actStatus: Int = 0,//激活状态
    var actExpirationDays: Int = 0,//激活到期天
    var actExpirationHours: Int = 0,//激活到期小时
    var actExpirationMinutes: Int = 0,//激活到期分钟
    var deviceSoH: Int = 0,//设备SOH
    var deviceSoC: Int = 0,//设备SOC
    var sumPowerOutput: Float = 0F,//系统总输出功率
    var lastActTime: Long = 0L,//最近激活时间
    var lastActCode: Long = 0L//最近激活码
)
