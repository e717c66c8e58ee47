package net.talritor.bluetticloud.ui.connectv2.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @ClassName DeviceNodeOTAStatusItem
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class DeviceNodeOTAStatusItem(

    var otaStatus: Int = 0,//升级状态
    var errorCode: Int = 0,//错误码
    var softwareVer: Long = 0,//子机软件版本号
    var sn: String? = null,//设备sn
    val modelNumber: Int = 0,//型号,
    var funcSpeedStatus: Long = 0L,
    var deviceSN: String = "",
    var nodeId: Int = 0,
    var panId: Int = 0,
    var timeout: Int = 0,
) : Parcelable
