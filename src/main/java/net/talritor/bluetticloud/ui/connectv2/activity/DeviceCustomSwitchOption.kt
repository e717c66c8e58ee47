/*
 * Holds the resource ids, the regValue and a selection flag, unselected by default, for one switch
 * option.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

data class DeviceCustomSwitchOption(
    val nameRes: Int,
    val descRes: Int,
    val nameOnRes: Int,
    val nameOffRes: Int,
    val iconRes: Int,
    val regValue: Int,
    val isSelected: Boolean = false
)
