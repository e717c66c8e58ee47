package net.talritor.bluetticloud.ui.common.repo

import android.os.Environment
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import net.talritor.lib_network.download.DownloadInfo
import net.talritor.lib_network.download.IDownloadBuild

/**
 * 打开下载目标的输出流：优先使用IDownloadBuild的downloadFile，其次是uri，
 * 否则在外部下载目录中按文件名（为空时用时间戳加扩展名）新建文件
 */
fun downloadBuildToOutputStream(build: IDownloadBuild, contentType: String): DownloadInfo {
    return with(build) {
        // getUri is called for every build, even when downloadFile is already set and the uri goes
        // unused.
        val uri = getUri(contentType)
        if (downloadFile != null) {
            // The !! is needed because an interface property cannot be smart-cast after the null
            // check.
            DownloadInfo(FileOutputStream(downloadFile), downloadFile!!)
        } else if (uri != null) {
            DownloadInfo(context.contentResolver.openOutputStream(uri), null, uri)
        } else {
            // Copied to a local so the isNullOrBlank check smart-casts for the else branch.
            val fileName1 = fileName
            val path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()
            val file = File(path, if (fileName1.isNullOrBlank()) {
                val extension = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(contentType)
                "${System.currentTimeMillis()}.$extension"
            } else fileName1)
            DownloadInfo(FileOutputStream(file), file)
        }
    }
}
