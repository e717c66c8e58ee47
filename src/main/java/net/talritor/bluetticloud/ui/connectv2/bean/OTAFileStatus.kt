/*
 * Holds one snapshot of an OTA firmware update as integer codes for status, step, MCU, progress
 * and error.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OTAFileStatus(
    //ota的状态
    var otaStatus: Int = 0,
    //ota文件的烧录步骤
    var otaFileStep: Int = 0,
    //mcu类型
    var mcuType: Int = 0,
    //mcu执行号
    var depth: Int = 0,
    //mcu升级进度
    var progress: Int = 0,
    //ota错误类型
    var errorCode: Int = 0

) : Parcelable
