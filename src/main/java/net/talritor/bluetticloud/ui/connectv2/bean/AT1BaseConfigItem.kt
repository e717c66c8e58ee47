/*
 * Holds one configuration record as a mutable data class: a nullable AT1Porn, a protocol type,
 * enable switches, protection and SOC threshold lists, power output and input values, and names,
 * all defaulting to zero, null or empty.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import net.talritor.bluetticloud.ui.connectv2.tools.AT1Porn

/**
 * forceEnable and timerEnable each start with three zero entries, while delayEnable, wireMode,
 * protectList and socSetList start empty.
 */
data class AT1BaseConfigItem(
    var porn : AT1Porn?=null,
    var type: Int=0,//关联的协议类型
    var forceEnable: MutableList<Int> = MutableList(3) { 0 },
    var timerEnable: MutableList<Int> = MutableList(3) { 0 },
    var linkageEnable:Int = 0,//联动开关
    var protectList: List<AT1ProtectItem> = emptyList(),//保护设置
    var socSetList: List<AT1SOCThresholdItem> = emptyList(),//SOC阈值设置
    var maxCurrent: Int = 0,//最大充电电流
    var powerOLPL1: Int=0,//电源输出设置
    var powerOLPL2: Int=0,//电源输出设置
    var powerOLPL3: Int=0,//电源输出设置
    var powerULPL1: Int=0,//电源输入设置
    var powerULPL2: Int=0,//电源输入设置
    var powerULPL3: Int=0,//电源输入设置
    var nameL1:String?=null,
    var nameL2:String?=null,
    var nameResL1: Int=0,//定时器1名称的字符串id
    var nameResL2: Int=0,//定时器2名称的字符串id,
    var delayEnable: List<Int> = emptyList(),
    var loadPio: Int = 0,
    var delayTime: Int = 0,
    var wireMode: List<Int> = emptyList(),
)
