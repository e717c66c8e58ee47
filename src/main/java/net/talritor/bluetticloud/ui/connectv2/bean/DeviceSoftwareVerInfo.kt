/*
 * Mutable pair of an integer type code and a long version, both defaulting to zero.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class DeviceSoftwareVerInfo(
    var mcuType: Int = 0,
    var version: Long = 0L,
)
