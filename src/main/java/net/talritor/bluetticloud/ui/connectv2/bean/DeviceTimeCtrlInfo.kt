/*
 * Mutable holder for a list of integers; each instance gets its own new empty ArrayList by
 * default.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class DeviceTimeCtrlInfo(
    var weekModeBinary: MutableList<Int> = ArrayList(),
)
