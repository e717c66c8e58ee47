/*
 * Mutable record of one inverter phase's status, power, voltage, current and frequency, all zero
 * by default.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class InvPhaseInfo(
    var workStatus: Int = 0,
    var invPower: Int = 0,
    var invVoltage: Float = 0f,
    var invCurrent: Float = 0f,
    var invFreq: Float = 0F
)
