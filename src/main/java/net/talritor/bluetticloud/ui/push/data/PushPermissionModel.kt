/*
 * One push-setting group: its category label, type code and child setting entries.
 */
package net.talritor.bluetticloud.ui.push.data

data class PushPermissionModel(
    val category: String,
    val type: Int,
    val itemList: List<PermissionDetailModel>
)
