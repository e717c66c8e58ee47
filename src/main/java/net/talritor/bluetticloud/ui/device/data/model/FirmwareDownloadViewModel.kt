/*
 * Manages firmware files in the app cache directory and forwards download requests to the
 * repository as a Flow of download status. The file name is built from model code, firmware type
 * name, version and an optional firmware id. Because of this, newFirmwareFile, getFirmwareFilePath
 * and isFirmwareFileExits all resolve to the same path for a given firmware.
 */
package net.talritor.bluetticloud.ui.device.data.model

import android.content.Context

import androidx.lifecycle.ViewModel

import java.io.File

import kotlinx.coroutines.flow.Flow

import net.talritor.bluetticloud.ui.connect.getFirmwareTypeName
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.bluetticloud.ui.device.data.repository.FirmwareDownloadRepository
import net.talritor.lib_base.utils.md5
import net.talritor.lib_network.download.DownloadStatus
import net.talritor.lib_network.download.IDownloadBuild

class FirmwareDownloadViewModel(private var downloadRepository: FirmwareDownloadRepository) :
    ViewModel() {

    fun download(url: String, build: IDownloadBuild): Flow<DownloadStatus> {
        return downloadRepository.download(url, build)
    }

    /**
     * 在cache目录创建新固件文件
     */
    fun newFirmwareFile(context: Context, firmware: DeviceFmVer): File {
        val fmFile = File(context.cacheDir, getFmFileName(firmware))
        // An existing file with the same name is deleted first, so the caller gets a fresh empty
        // file.
        if (fmFile.exists()) {
            fmFile.delete()
        }
        if (fmFile.exists().not()) {
            fmFile.createNewFile()
        }
        return fmFile
    }

    fun getFirmwareFilePath(context: Context, firmware: DeviceFmVer): String {
        val sb = StringBuilder()
        sb.append(context.cacheDir)
        sb.append(File.separator)
        sb.append(getFmFileName(firmware))
        return sb.toString()
    }


    private fun getFmFileName(firmware: DeviceFmVer): String {
        val sb = StringBuilder()
        // For example, modelCode "M1", type name "ARM", version "1.0" and no firmwareId give
        // "M1_ARM_1.0".
        sb.append(firmware.modelCode).append("_")
            .append(getFirmwareTypeName(firmware.firmwareType))
            .append("_")
            .append(firmware.version)
        if (firmware.firmwareId.isNullOrEmpty().not()) {
            sb.append("_").append(firmware.firmwareId)
        }
        return sb.toString()
    }

    /**
     * 判断固件文件是否存在且md5一致
     */
    fun isFirmwareFileExits(context: Context, firmware: DeviceFmVer): Boolean {
        val fmFile = File(getFirmwareFilePath(context, firmware))
        if (fmFile.exists()) {
            // A missing or empty expected md5 counts as a match, so any existing file is accepted.
            // Otherwise the hash comparison ignores letter case.
            if (firmware.fileMd5.isNullOrEmpty() || md5(fmFile.readBytes()).equals(
                    firmware.fileMd5,
                    true
                )
            ) {
                return true
            }
        }
        return false
    }
}
