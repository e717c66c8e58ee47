/*
 * Holds one user a device is shared with; the avatar and share time may be null.
 */
package net.talritor.bluetticloud.ui.device.data.bean

data class DeviceShareMember(
    val userId: String,
    val userName: String,
    val avatar: String?,
    val shareTime: String?,
)
