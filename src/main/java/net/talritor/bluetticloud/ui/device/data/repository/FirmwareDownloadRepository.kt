/*
 * Streams a firmware file from the API to a destination chosen by an IDownloadBuild, as a cold
 * Flow of DownloadStatus events. download fetches the response and turns a JSON error body into an
 * error status. It then gets a sink from downloadBuildToOutputStream and copies the bytes in 8 KB
 * chunks, emitting progress after each write and a success with the output Uri and headers at the
 * end. Each failing stage, and any Exception thrown later, ends the flow with a DownloadError, and
 * all work runs on Dispatchers.IO.
 */
package net.talritor.bluetticloud.ui.device.data.repository

import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap

import com.google.gson.Gson

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import net.talritor.bluetticloud.data.api.SmartProductService
import net.talritor.lib_network.BaseRepository
import net.talritor.lib_network.BaseResponse
import net.talritor.lib_network.download.DownloadInfo
import net.talritor.lib_network.download.DownloadStatus
import net.talritor.lib_network.download.IDownloadBuild

class FirmwareDownloadRepository(private val api:SmartProductService): BaseRepository() {

    fun download(
        url: String,
        build: IDownloadBuild
    ): Flow<DownloadStatus> {
        return flow {
            run {
                val response = api.downloadFirmwareFile(url)
                val body = response?.body()
                // A null response, an HTTP error status and a missing body all end with the same
                // generic error, which carries no message.
                if (response == null||!response.isSuccessful || body == null) {
                    emit(DownloadStatus.DownloadError(RuntimeException()))
                    return@flow
                }

                //如果返回的是json 获取错误信息
                if ("${body.contentType()}".contains("application/json",true) || body.contentType()?.subtype?.lowercase(Locale.ROOT) == "json") {
                    // peek reads from a copy of the buffered source, so the body is not consumed
                    // and could still be streamed if the JSON turns out not to be a server error.
                    val json = body.source().peek().readString(Charset.forName("UTF-8"))
                    // Only text holding both "appId" and "msgCode" is treated as a server error,
                    // and its message is passed on with the error.
                    if (json.contains("appId") && json.contains("msgCode")) {
                        val response = Gson().fromJson(json, BaseResponse::class.java)
                        emit(DownloadStatus.DownloadError(RuntimeException(), response.message))
                        return@flow
                    }
                }

                // OkHttp reports -1 when the length is unknown, which the progress fraction below
                // guards against.
                val total = body.contentLength()
                val contentType = "${body.contentType()}"

                val inputStream = body.byteStream()
                // Errors while opening the output are emitted with their own exception, and so are
                // later failures, by the catch below.
                val downInfo = try {
                    downloadBuildToOutputStream(build, contentType)
                } catch (e: Exception) {
                    // The input stream is closed by hand here because the use blocks below are
                    // never reached on this path.
                    inputStream.close()
                    emit(DownloadStatus.DownloadError(e))
                    return@flow
                }
                val ops = downInfo.ops
                if (ops == null) {
                    inputStream.close()
                    emit(DownloadStatus.DownloadError(RuntimeException()))
                    return@flow
                }

                val data = ByteArray(8192)
                var count: kotlin.Int
                var progress = 0L
                val input = BufferedInputStream(inputStream, 8192)
                // use closes both streams even when a write or emit throws; that exception then
                // reaches the catch below.
                ops.use {
                    input.use {
                        while (input.read(data, 0, 8192).also { count = it } != -1) {
                            ops.write(data, 0, count)
                            progress += count
                            // For example, 4096 of 8192 bytes gives 0.5, while an unknown total of
                            // -1 always gives 0.
                            emit(DownloadStatus.DownloadProgress(progress, total, if (total > 0) progress.toFloat() / total else 0f))
                        }
                    }
                }

                // A content Uri destination is reported as it is, while a file destination is
                // wrapped with Uri.fromFile.
                if (downInfo.uri != null) {
                    emit(DownloadStatus.DownloadSuccess(downInfo.uri!!, response.headers()))
                } else {
                    emit(DownloadStatus.DownloadSuccess(Uri.fromFile(downInfo.file), response.headers()))
                }
            }
        }.catch { e ->
            if (e !is Exception) throw e
            // Only Exceptions get here, since other Throwables are rethrown first. The error
            // follows whatever progress was already emitted.
            e.printStackTrace()
            emit(DownloadStatus.DownloadError(e))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Chooses the sink in this order: the build's downloadFile, then a Uri from build.getUri, else
     * a named file in the app's external Downloads dir. openOutputStream may return null, which
     * download reports as an error.
     */
    private fun downloadBuildToOutputStream(
        build: IDownloadBuild,
        contentType: String
    ): DownloadInfo {
        val context = build.context
        val uri = build.getUri(contentType)
        val file: File?
        val outputStream: OutputStream?
        val outputUri: Uri?
        if (build.downloadFile != null) {
            file = build.downloadFile
            outputStream = FileOutputStream(file)
            outputUri = null
        } else if (uri != null) {
            file = null
            outputStream = context.contentResolver.openOutputStream(uri)
            outputUri = uri
        } else {
            var name = build.fileName
            if (name.isNullOrBlank()) {
                val extension =
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType.substringBefore(';').trim())
                val time = System.currentTimeMillis()
                // With no name given, the file is named from the current millis plus the MIME
                // extension when one is known, e.g. "application/zip" gives "<millis>.zip".
                name = if (extension == null) "$time" else "$time.$extension"
            }
            file =
                File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.toString() ?: "null", name)
            outputStream = FileOutputStream(file)
            outputUri = null
        }
        return DownloadInfo(outputStream, file, outputUri)
    }
}
