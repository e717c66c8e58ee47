/*
 * Holds one DC input source's phase, PV type, type name and advEnable flag.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class DeviceDCInputSourceItem(
    val phase: Int = 1,
    val pvType: Int = 0,
    val pvTypeName: String? = null,
    val advEnable: Int = 0
)
