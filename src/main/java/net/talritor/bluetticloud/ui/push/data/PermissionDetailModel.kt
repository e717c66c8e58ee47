/*
 * One push-setting entry: its service label, item type code and whether it is enabled.
 */
package net.talritor.bluetticloud.ui.push.data

data class PermissionDetailModel(
    val isOn: Boolean,
    val itemType: Int,
    val service: String
)
