/*
 * Holds one smart plug's identity, live electrical readings, switch state, status codes, fault and
 * alarm lists, daily totals and timer setting, all as mutable properties.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.bean

import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo

/**
 * Every property has a default, so the bean can be built with no arguments and filled in later. As
 * a data class, equals and hashCode compare all properties, including list contents. copy() is
 * shallow, so a copy shares the same three list instances as the original.
 */
data class SmartPlugInfoBean(
    var model: String? = null,                          //设备型号
    var sn: String? = null,                             //设备序列号
    var softwareVer: Int = 0,                           //软件版本号
    var nums: Int = 0,                                  //设备数量
    var acPower: Long = 0,                              //实时功率
    var acPowerAbs: Long = 0,
    var acVoltage: Int = 0,                             //实时电压
    var acCurrent: Int = 0,                             //实时电流
    var acFreq: Int = 0,                                //实时频率
    var powerStatus: Int = 0,                           //开关状态
    var status: MutableList<Int> = mutableListOf(),    //状态
    var fault: MutableList<AlarmFaultInfo> = mutableListOf(),//故障
    var alarm: MutableList<AlarmFaultInfo> = mutableListOf(),  //警告
    var dayConsumption: Float = 0f,                     //用电量-当日
    var dayUseTime:Long = 0L,              //使用时长-当日
    var delayHour: Int = 0,                             //定时器-小时
    var delayMin: Int = 0,                               //定时器-分钟
    var dayGeneration: Float = 0f,                  //发电量-当日
)
