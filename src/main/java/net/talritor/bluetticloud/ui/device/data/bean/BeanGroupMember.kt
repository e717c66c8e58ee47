package net.talritor.bluetticloud.ui.device.data.bean

/**
 * description: group member data
 */

data class BeanGroupMember(val deviceList: ArrayList<DeviceListData>, val memberlist: ArrayList<BeanMember>, val id: String?, val isDefault: Int = 0, val groupName : String?)
