/*
 * Holds one snapshot of a battery system's main readings: totals for voltage, current, SOC and
 * SOH, charge and discharge limits, relay and MOS states, per-group online, protection and fault
 * lists, a Modbus slave address and an MQTT topic.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo

/**
 * All fields default to zero, empty lists or a null topic, so an instance can be built empty and
 * filled later; copy() shares the list objects, and protectStatus, being a val, only changes in
 * place.
 */
data class PackMainInfo(
    /** 电池电压类型 */
    var packVoltType: Int = 0,
    /** 电池组数量 */
    var packCnts: Int = 0,
    /** 各组电池在线状态 */
    var packOnline: MutableList<Int> = mutableListOf(),
    /** 电池总电压 */
    var totalVoltage: Float = 0f,
    /** 电池总电流 */
    var totalCurrent: Float = 0f,
    /** 总SOC */
    var totalSOC: Int = 0,
    /** 电池总SOH */
    var totalSOH: Int = 0,
    /** 平均温度 */
    var averageTemp: Int = 0,
    /** 运行状态 */
    var runningStatus: Int = 0,
    /** 充电状态 */
    var chargingStatus: Int = 0,
    /** 最大充电电压 */
    var maxChgVoltage: Float = 0f,
    /** 最大充电电流 */
    var maxChgCurrent: Float = 0f,
    /** 最大放电电流 */
    var maxDsgCurrent: Float = 0f,
    /** 预计充满时间 */
    var packChgFullTime: Int = 0,
    /** 预计放空时间 */
    var packDsgEmptyTime: Int = 0,
    /** 继电器状态 */
    var packRelay: Int = 0,
    /** MOS状态 */
    var packMos: MutableList<Int> = mutableListOf(),
    /** 各组保护/告警状态 */
    val protectStatus: MutableList<AlarmFaultInfo> = mutableListOf(),
    /** 各组故障状态 */
    var packFaultBit: MutableList<Int> = mutableListOf(),
    /** BCU均衡电量 */
    var bcuBalancePower: Int = 0,

    /** 主电池在Modbus组网中的从机地址 */
    var packMainModbusAddr: Int = 0,

    /**
     *  BCU上传数据至云端对应的主题
     */
    var mqttTopic: String? = null
)
