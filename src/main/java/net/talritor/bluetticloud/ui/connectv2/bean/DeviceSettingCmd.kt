/*
 * Immutable value pairing regAddr with regLen, both defaulting to zero.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class DeviceSettingCmd(
        val regAddr: Int = 0,
        val regLen: Int = 0
)
