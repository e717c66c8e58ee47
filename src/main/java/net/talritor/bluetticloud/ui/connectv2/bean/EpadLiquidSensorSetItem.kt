/*
 * Groups one liquid sensor's settings as mutable integers: volume, sampling, empty and full
 * calibration, and low and high alarms.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

/**
 * Each alarm side has its own value and delay plus a separate clean value and clean delay; every
 * field defaults to zero.
 */
data class EpadLiquidSensorSetItem(
    var sensorSpec: Int = 0,
    var fluidType: Int = 0,
    var volumeUnit: Int = 0,
    var volumeTotal: Int = 0,
    var samplingPeriod: Int = 0,
    var calibrationEmpty: Int = 0,
    var calibrationFull: Int = 0,
    var alarmEnableLow: Int = 0,
    var alarmEnableHigh: Int = 0,
    var alarmValueHigh: Int = 0,
    var alarmCleanValueHigh: Int = 0,
    var alarmDelayHigh: Int = 0,
    var alarmCleanDelayHigh: Int = 0,
    var alarmValueLow: Int = 0,
    var alarmCleanValueLow: Int = 0,
    var alarmDelayLow: Int = 0,
    var alarmCleanDelayLow: Int = 0,
)
