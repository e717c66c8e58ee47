/*
 * Holds base information for one inverter: its modbus address, id, type, serial number, power
 * type, software and firmware version lists, temperatures, and per-phase (L1–L3) charge/discharge
 * power limits and rated currents, plus a selection flag.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer

/**
 * Every field is a mutable var with a default, so an instance can start empty and be filled one
 * field at a time. The generated copy() is shallow, so a copy shares the same softwareList and
 * fmList objects.
 */
data class InvBaseInfo(
    var modbusAddr: Int = 1,    // 逆变器modbusaddr
    var invId: Int = 0,  // 逆变器id
    var invType: String = "",  // 逆变器Type
    var invSN: String = "", // 逆变器SN
    var invPowerType: Int = 0,   // 逆变器功率
    var softwareNumber: Int = 0,
    var softwareList: MutableList<DeviceSoftwareVerInfo> = mutableListOf(),
    var fmList: MutableList<DeviceFmVer> = mutableListOf(),
    var workingTimeNumber: Int = 0,

    var devVoltageType: Int = 0,
    var ambientTemp: Int = 0,
    var invMaxTemp: Int = 0,
    var pvDcdcMaxTemp: Int = 0,
    var fmVerDiff: Int = 0,

    var invChgLimitL1Power: Int = 0,
    var invChgLimitL2Power: Int = 0,
    var invChgLimitL3Power: Int = 0,
    var invDisgLimitL1Power: Int = 0,
    var invDisgLimitL2Power: Int = 0,
    var invDisgLimitL3Power: Int = 0,
    var inputRateCurrentL1: Int = 0,
    var inputRateCurrentL2: Int = 0,
    var inputRateCurrentL3: Int = 0,
    var outputRateCurrentL1: Int = 0,
    var outputRateCurrentL2: Int = 0,
    var outputRateCurrentL3: Int = 0,
    var gridInputRateCurrentL1: Int = 0,
    var gridInputRateCurrentL2: Int = 0,
    var gridInputRateCurrentL3: Int = 0,
    var isSelected: Boolean = false,
)
