/*
 * Holds one timer entry: an eight-entry bit list that defaults to zeros, an action, an hour and
 * minute, a register address and a selection flag.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class DeviceCommTimerItem(
    val weekSetBit: List<Int> = List(8) { 0 },
    var action: Int = 0,
    var hour: Int = 0,
    var min: Int = 0,
    var regAddr: Int = 0,
    var isSelected: Boolean = false,
)
