/*
 * Describes one PV input: status, type, index within its type, power, voltage and current, all
 * zero by default.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class InvPVPhaseInfo(
    var workingStatus: Int = 0,
    var type: Int = 0,
    var indexOfType: Int = 0,
    var inputPower: Int = 0,
    var inputVoltage: Float = 0f,
    var inputCurrent: Float = 0f
)
