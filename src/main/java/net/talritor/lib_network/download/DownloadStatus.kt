/*
 * Closed set of download states: progress with byte counts, success with the result Uri and
 * optional headers, or an error.
 */
package net.talritor.lib_network.download

import android.net.Uri

import okhttp3.Headers

sealed class DownloadStatus {

    class DownloadProgress(val currentLength: Long, val length: Long,val progress: Float) : DownloadStatus()

    class DownloadSuccess(val uri: Uri,val headers: Headers? = null) : DownloadStatus()

    class DownloadError(val t: Throwable,val message: String? = null ) : DownloadStatus()


}
