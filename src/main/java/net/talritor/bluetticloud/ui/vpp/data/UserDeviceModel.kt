/*
 * Immutable value holder whose fields all default to empty strings, an empty list, zero or false,
 * so any subset can be omitted when constructing it.
 */
package net.talritor.bluetticloud.ui.vpp.data

/**
 * As a data class, equality, hashing and copy() cover all fourteen constructor fields.
 */
data class UserDeviceModel(
    val boardSn: String = "",
    val country: String = "",
    val devices: List<Device> = listOf(),
    val groupId: Int = 0,
    val id: String = "",
    val isDeviceSn: Boolean = false,
    val masterDeviceSn: String = "",
    val masterId: String = "",
    val model: String = "",
    val name: String = "",
    val orderTime: String = "",
    val parallelImgUrl: String = "",
    val sceneType: Int = 0,
    val sn: String = ""
)
