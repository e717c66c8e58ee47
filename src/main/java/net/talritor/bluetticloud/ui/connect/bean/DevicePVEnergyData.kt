/*
 * Holds four PV energy figures (day, month, year and total), each defaulting to zero.
 */
package net.talritor.bluetticloud.ui.connect.bean

data class DevicePVEnergyData(
    val day: Float = 0F,
    val month: Float = 0F,
    val year: Float = 0F,
    val total: Float = 0F
)
