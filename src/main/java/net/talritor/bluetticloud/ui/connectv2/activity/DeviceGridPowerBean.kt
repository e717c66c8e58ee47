/*
 * Pairs a power value with a regAddr, both defaulting to zero.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

data class DeviceGridPowerBean(
    var power: Int = 0,
    var regAddr: Int = 0,
)
