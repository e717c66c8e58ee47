/*
 * Groups panel settings as plain mutable values: AC and DC output enable levels, AC and DC SOC
 * threshold lists, and single integer factory, fan-speed and recovery settings.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

/**
 * Every field defaults to an empty list or zero, so a newly built instance carries no levels or
 * thresholds until they are assigned.
 */
data class PanelBaseSettings(
    // 本地通讯接口AC输出开启等级1
    var acEnableLevel1: List<Int> = emptyList(),

    // 本地通讯，AC输出开启等级2
    var acEnableLevel2: List<Int> = emptyList(),

    // AC输出开关阈值设置列表
    var acSOCSetList: List<AT1SOCThresholdItem> = emptyList(),

    // 本地通讯接口，DC输出开启等级1
    var dcEnableLevel1: List<Int> = emptyList(),

    // 本地通讯接口，DC输出开启等级2
    var dcEnableLevel2: List<Int> = emptyList(),

    // DC输出开关阈值设置列表
    var dcSOCSetList: List<AT1SOCThresholdItem> = emptyList(),

    var factorySet: Int = 0,

    // 风扇转速设置
    var fanSpeedSet: Int = 0,

    // 异常关机端口状态是否保持
    var sysSwitchRecovery: Int = 0,
)
