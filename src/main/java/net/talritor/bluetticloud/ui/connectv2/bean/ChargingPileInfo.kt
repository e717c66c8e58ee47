package net.talritor.bluetticloud.ui.connectv2.bean

/**
 * All fields default to zero or empty, so a fresh instance already reads as status onLine with no
 * fault. Timestamps are seconds, not milliseconds.
 */
data class ChargingPileInfo(
    var model: String = "",//型号
    var sn: String = "",//sn
    var totalVoltage: Float = 0f,//总电压
    var totalCurrent: Float = 0f,//总电流
    var totalPowerActive: Int = 0,//总有功功率
    var totalPowerReactive: Int = 0,//总无功功率
    var faultNumber: Int = 0,//0表示没有故障，非零表示故障
    //工作状态（onLine=0x00,
    //停止（stop）=0x01,
    //待机（standby）=0x02,
    //充电中（inCharge）=0x03,
    //充电结束（chargeEnd）=0x04,
    //预约中（appointment）=0x05,
    //故障（fault）=0x06,
    //其他=0x07
    var status: Int = 0,
    var activeType: Int = 0, //0通讯中弹出启动页，1点击设备列表弹出停止页
    var chargingDuration: Long = 0,//充电时长(s)
    var chargingEnergy: Float = 0f,//充电电量(kwh)
    var chargingStartTime: Long = 0,//充电开始时间 UTC +8 秒级时间戳
    var chargingEndTime: Long = 0,//充电结束时间 UTC +8 秒级时间戳
)
