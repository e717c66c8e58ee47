/*
 * Holds one set of base settings in a mutable data class: eleven integer fields, six integer lists
 * and seven nested AT1BaseConfigItem objects, which default to zero, an empty list and a new item
 * respectively.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

/**
 * As a data class it compares and hashes every field by value, and copy() is shallow, so a copy
 * shares its AT1BaseConfigItem objects with the original until those properties are reassigned.
 */
data class AT1BaseSettings(
    var chgFromGridEnable: Int = 0,
    var feedToGridEnable: Int = 0,
    var delayEnable1: List<Int> = listOf(),
    var delayEnable2: List<Int> = listOf(),
    var delayEnable3: List<Int> = listOf(),
    var timerEnable1: List<Int> = listOf(),
    var timerEnable2: List<Int> = listOf(),
    var timerEnable3: List<Int> = listOf(),
    var configGrid: AT1BaseConfigItem = AT1BaseConfigItem(),
    var configSL1: AT1BaseConfigItem = AT1BaseConfigItem(),
    var configSL2: AT1BaseConfigItem = AT1BaseConfigItem(),
    var configSL3: AT1BaseConfigItem = AT1BaseConfigItem(),
    var configSL4: AT1BaseConfigItem = AT1BaseConfigItem(),
    var configPCS1: AT1BaseConfigItem = AT1BaseConfigItem(),
    var configPCS2: AT1BaseConfigItem = AT1BaseConfigItem(),
    var blackStartEnable: Int = 0,
    var blackStartMode: Int = 0,
    var generatorAutoStartEnable: Int = 0,
    var offGridPowerPriority: Int = 0,
    var voltLevelSet: Int = 0,
    var socBlackStart: Int = 0,
    var socGenAutoStart: Int = 0,
    var socGenAutoStop: Int = 0,
    var acSupplyPhaseNum: Int = 0
)
