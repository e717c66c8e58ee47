/*
 * Flags for one AC reading: the phase count and which of total power, power, voltage, current and
 * frequency exist.
 */
package net.talritor.bluetticloud.ui.connect.bean

data class ACPhaseParams(
    var acNumber: Int = 0,//相位数
    var total: Boolean = false,//是否有总功率
    val acPower: Boolean = false,//是否有功率
    val acVoltage: Boolean = false,//是否有电压
    var acCurrent: Boolean = false,//是否有电流
    var acFreq: Boolean = false
)
