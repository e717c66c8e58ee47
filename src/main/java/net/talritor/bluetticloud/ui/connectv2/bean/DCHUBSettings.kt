/*
 * Three mutable Int settings, each defaulting to 0, for DC enable, switch recovery and voltage.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class DCHUBSettings(
    var dcEnable: Int = 0,
    var switchRecoveryEnable: Int = 0,
    var dcVoltageSet: Int = 0
)
