/*
 * Holds one PV charger's working status and input readings, all defaulting to zero.
 */
package net.talritor.bluetticloud.ui.connect.bean

data class PVCGData(
    var workingStatus: Int = 0,
    var inputVoltage: Int = 0,
    var pvInputVoltage: Float = 0.00F,
    var inputCurrent: Float = 0.00F,
    var inputPower: Int = 0
)
