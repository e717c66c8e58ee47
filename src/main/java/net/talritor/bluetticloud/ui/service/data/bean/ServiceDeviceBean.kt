package net.talritor.bluetticloud.ui.service.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 设备信息
 */
@Parcelize
data class ServiceDeviceBean(
    val deviceId: String, val deviceSn: String,
    val deviceModel: String, val devicePic: String, val deviceName: String, var isSelected: Boolean = false
) : Parcelable
