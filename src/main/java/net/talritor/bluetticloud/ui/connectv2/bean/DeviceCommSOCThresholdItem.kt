package net.talritor.bluetticloud.ui.connectv2.bean

import net.talritor.bluetticloud.ui.connectv2.tools.AT1Porn

/**
 * Numeric fields default to zero, porn and loadName to null, isSelected to false.
 */
data class DeviceCommSOCThresholdItem(
    var porn: AT1Porn?=null,
    var position:Int=0,//类型（A-G)
    var soc:Int=0 ,//soc 百分比
    var action:Int=0,//启动
    var enable:Int=0,//使能
    var loadName:String?=null,//负载名称（选配件框内容)
    var regAddr:Int=0,//寄存器地址
    var isSelected: Boolean = false//是否选中
)
