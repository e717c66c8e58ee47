/*
 * Pairs shared output voltage, charging status and temperature with a mutable list of per-charger
 * PVCGData readings.
 */
package net.talritor.bluetticloud.ui.connect.bean

data class PVChargerData(
    var outputVoltage : Float = 0F,
    var chargingStatus : Int = 0,
    var temperature : Int = 0,
    var totalNumberOfPVChargers : Int = 0,
    var cgList : MutableList<PVCGData> = mutableListOf()
)
