/*
 * Holds one device group with its device and member arrays; only isSelected can change after
 * construction.
 */
package net.talritor.bluetticloud.ui.device.data.bean

data class ContentData(
    val id: String,
    val groupName: String,
    val isDefault: Int,
    var isSelected: Boolean,
    val deviceNum: Int,
    val userNum: Int,
    val deviceList: Array<DeviceListData>,
    val memberList: Array<DeviceMember>
)
