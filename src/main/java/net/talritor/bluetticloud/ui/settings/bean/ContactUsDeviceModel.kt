/*
 * Plain data holder for a device entry's id, value and name.
 */
package net.talritor.bluetticloud.ui.settings.bean

data class ContactUsDeviceModel(
    val id: String,
    val value: String,
    val name: String
)
