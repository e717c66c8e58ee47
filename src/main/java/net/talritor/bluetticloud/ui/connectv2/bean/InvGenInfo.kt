/*
 * Holds a total energy plus the genPower, genVoltage and genCurrent readings, each zero by
 * default.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class InvGenInfo(
    var totalEnergy:Float = 0f,
    var genPower:Int = 0,
    var genVoltage:Float = 0f,
    var genCurrent:Float = 0f
)
