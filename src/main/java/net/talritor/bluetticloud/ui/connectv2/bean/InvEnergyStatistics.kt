/*
 * Holds an energy type's overall total and its per-year breakdown as InvYearEnergy entries.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class InvEnergyStatistics(
    var energyType:Int = 0,
    var totalEnergy:Float = 0f,
    var yearEnergyList:MutableList<InvYearEnergy> = mutableListOf(),

    )
