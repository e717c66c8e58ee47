/*
 * Holds the state of one battery pack: where it sits on the Modbus bus, its live electrical
 * readings, energy totals, protection and fault items, cell and BMU counts, and firmware and
 * upgrade details. Every property has a default, so an empty instance can be built first and then
 * filled in field by field. Fault and version data sit in mutable lists of AlarmFaultInfo,
 * DeviceFmVer and DeviceSoftwareVerInfo entries.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * lists. Changing any field therefore changes how an instance compares and hashes. copy() reuses
 * the same list objects, so adding a fault to a copy's packSysErr also changes the original. Only
 * packDCDCProtect and mqttTopic can be null. Every other collection starts as an empty list
 * instead.
 */
data class PackItemInfo(
    var packID: Int = 0,                                // 电池包索引
    var packModbusAddr: Int = 0,                        //该电池包的modbus地址
    var packMainModbusAddr: Int = 0,                    //该电池包的主包modbus地址数据
    var packType: String = "",
    var packSN: String = "",
    var packOnlineState: Int = 0,                       // 电池包在线状态
    var voltage: Float = 0f,                           // 电池包电压
    var current: Float = 0f,                           // 电池包电流
    var packSoc: Int = 0,                              // 电池包SOC
    var packSoh: Int = 0,                              // 电池包SOH
    var averageTemp: Int = 0,                          // 电池包平均温度
    var runningStatus: Int = 0,                        // 电池包运行状态
    var chargingStatus: Int = 0,                       // 电池包充电状态
    var relayStatus: Int = 0,                          // 继电器状态
    var packCapOnline: Int = 0,                        // 电池包容量在线状态
    var subPackNumber: Int = 0,                        // 子包数量
    var packCapacity: Double = 0.0,                    // 电池包总容量
    var totalChgEnergy: Float = 0f,                    // 电池包电压累计充电能量
    var totalDsgEnergy: Float = 0f,                    // 电池包电压累计放电能量
    var chgEnergy: Float = 0f,                         // 电池包充电能量
    var dsgEnergy: Float = 0f,                         // 电池包放电能量
    var packSIR: Int = 0,                              // 内阻
    var packInner: Int = 0,                            // 电池包是否是内部电池包
    var packCycle: Int = 0,      // 电池循环次数
    //保护项与故障项
    val packProtect: MutableList<AlarmFaultInfo> = mutableListOf(),      //电池保护项集合
    val packSysErr: MutableList<AlarmFaultInfo> = mutableListOf(),       //电池故障项集合
    val packHighVoltAlarm: MutableList<AlarmFaultInfo> = mutableListOf(),       //电池主动安全项集合
    var totalCellCnt: Int = 0,         //电池包串数量
    var ntcCellCnt: Int = 0,           //电池NTC数量
    var bmuCnt: Int = 0,               //BMU数量
    var bmuFaultBit: MutableList<Int> = mutableListOf(),             //BMU故障位
    var bmuType: Int = 0,              //BMU类型

    val packProtect2: MutableList<AlarmFaultInfo> = mutableListOf(),    //电池保护项集合2
    var packDCDCProtect: AlarmFaultInfo? = null,                 //DC保护项
    var packDCDCErr: MutableList<AlarmFaultInfo> = mutableListOf(),     //DC故障项
    var fmVerDiff: Int = 0,                      //固件版本是否一致
    var mcuStatus: Int = 0,                      // MCU状态 待升级、升级等待中、升级中、升级成功、升级失败
    var packTypeDiff: Int = 0,
    var softwareNumber: Int = 0,
    var softwareList: MutableList<DeviceSoftwareVerInfo> = mutableListOf(),
    var faultFlag: Int = 0,
    var fmList: MutableList<DeviceFmVer> = mutableListOf(),
    var parentNo: Int = 0,
    var isSupportBroadcastUpgrade: Boolean = false,
    var mqttTopic: String? = null,
)
