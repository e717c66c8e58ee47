/*
 * Describes one device entry in a list; only id, sn and hasSolar are always present.
 */
package net.talritor.bluetticloud.ui.device.data.bean

data class DeviceListData(
    val id: Int,
    val sn: String,
    val name: String?,
    val model: String?,
    val netStatus: String?,
    val groupId: String?,
    val modTime: String?,
    val bindTime: String?,
    val hasSolar: Boolean
)
