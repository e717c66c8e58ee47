/*
 * Holds one temperature sensor's calibration, unit and resistance settings as mutable integers
 * defaulting to zero.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class EpadTempSensorSetItem(
    var calibrationOffset: Int = 0,
    var calibrationRatio: Int = 0,
    var tempUnit: Int = 0,
    var nominalResistance: Int = 0,
    var beta: Int = 0
)
