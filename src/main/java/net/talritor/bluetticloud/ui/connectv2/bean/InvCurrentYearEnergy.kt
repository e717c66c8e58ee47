/*
 * Holds one year's total energy for an energy type, with monthly and daily values kept in lists
 * that start empty.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class InvCurrentYearEnergy (
    var energyType:Int = 0,
    var year:Int = 0,
    var totalEnergy:Float = 0f,
    val monthEnergyList:MutableList<Float> = mutableListOf(),
    val dayEnergyList:MutableList<Float> = mutableListOf()
)
