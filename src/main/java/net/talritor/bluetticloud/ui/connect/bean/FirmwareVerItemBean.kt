/*
 * Pairs a firmware id with its version number as an immutable value.
 */
package net.talritor.bluetticloud.ui.connect.bean

data class FirmwareVerItemBean(
    val firmwareId: Int,
    val ver: Int
)
