/*
 * Streams a certificate file from the cert-sign API into a destination chosen by an
 * IDownloadBuild, and reports each stage as DownloadStatus values on a cold Flow. The flow checks
 * the HTTP result and rejects JSON error bodies. It then opens the output through
 * downloadBuildToOutputStream, copies the bytes while emitting progress, and finally emits success
 * with a Uri. Each failure path shown emits DownloadError and ends the flow, and the trailing
 * catch turns thrown exceptions into the same status.
 */
package net.talritor.bluetticloud.ui.device.data.repository

import android.net.Uri
import com.google.gson.Gson
import java.io.BufferedInputStream
import java.nio.charset.Charset
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.talritor.bluetticloud.data.api.CertSignApiService
import net.talritor.bluetticloud.ui.common.repo.downloadBuildToOutputStream
import net.talritor.lib_network.BaseRepository
import net.talritor.lib_network.BaseResponse
import net.talritor.lib_network.download.DownloadInfo
import net.talritor.lib_network.download.DownloadStatus
import net.talritor.lib_network.download.IDownloadBuild
import okhttp3.ResponseBody
import retrofit2.Response

class CertSignRepository(private var certSignApiService: CertSignApiService): BaseRepository() {
    suspend fun certGetUtcTime(): Response<ResponseBody> =
        certSignApiService.certGetUtcTime()

    /**
     * Nothing runs until the returned flow is collected, and each collection sends a new download
     * request.
     */
    fun certP12Download(
        xAppResource: String,
        build: IDownloadBuild
    ): Flow<DownloadStatus> = flow {
        run {
            val response: Response<ResponseBody> =
                certSignApiService.certDownload(xAppResource)
            if (!response.isSuccessful) {
                emit(DownloadStatus.DownloadError(RuntimeException()))
                return@flow
            }

            val responseBody: ResponseBody? = response.body()
            if (responseBody == null) {
                emit(DownloadStatus.DownloadError(RuntimeException("Download Error")))
                return@flow
            }

            val type = responseBody.contentType()
            // The contains test also matches content types that carry parameters, such as a
            // charset.
            if (type.toString().contains("application/json", true) ||
                type?.subtype?.lowercase(Locale.ROOT) == "json"
            ) {
                // A JSON body carrying appId and msgCode is an error response instead of the file
                val json = responseBody.source().peek().readString(Charset.forName("UTF-8"))
                // The string came from peek, so the body is not consumed; if these keys are
                // absent, byteStream below still starts from the first byte.
                if (json.contains("appId") && json.contains("msgCode")) {
                    val responseEntity = Gson().fromJson(json, BaseResponse::class.java)
                    emit(
                        DownloadStatus.DownloadError(
                            RuntimeException(),
                            responseEntity.message
                        )
                    )
                    return@flow
                }
            }
            // contentLength is -1 when the length is unknown, and the progress fraction below then
            // reports 0.
            val totalLength = responseBody.contentLength()
            val mimeType = responseBody.contentType().toString()
            val iStream = responseBody.byteStream()
            val outputStream: DownloadInfo
            // The input stream is closed here because the finally block below has not been reached
            // yet.
            try {
                outputStream = downloadBuildToOutputStream(build, mimeType)
            } catch (e: Exception) {
                iStream.close()
                emit(DownloadStatus.DownloadError(e))
                DownloadInfo(null)
                return@flow
            }
            val oStream = outputStream.ops
            if (oStream == null) {
                iStream.close()
                emit(DownloadStatus.DownloadError(RuntimeException()))
                return@flow
            }
            val b = ByteArray(8192)
            val input = BufferedInputStream(iStream, 8192)
            var read: Int
            var writeBytes = 0L
            try {
                while (input.read(b, 0, b.size).also { read = it } != -1) {
                    oStream.write(b, 0, read)
                    writeBytes += read
                    // One progress event is emitted per chunk of up to 8192 bytes; for example,
                    // 4096 of 16384 bytes written gives 0.25.
                    emit(
                        DownloadStatus.DownloadProgress(
                            writeBytes,
                            totalLength,
                            if (totalLength > 0) writeBytes.toFloat() / totalLength.toFloat() else 0f
                        )
                    )
                }
            } finally {
                // These closes run even when a write throws, and the exception then reaches the
                // catch below.
                input.close()
                oStream.close()
                iStream.close()
            }
            // A Uri from the build takes precedence; otherwise the success Uri is made from the
            // DownloadInfo file.
            if (outputStream.uri != null) {
                emit(DownloadStatus.DownloadSuccess(outputStream.uri!!))
            } else {
                emit(DownloadStatus.DownloadSuccess(Uri.fromFile(outputStream.file)))
            }
        }
    }.catch { e ->
        if (e !is Exception) throw e
        // Only Exception subtypes become DownloadError, and other Throwables are rethrown above;
        // flowOn runs the request, the copy and these emits on the IO dispatcher.
        e.printStackTrace()
        emit(DownloadStatus.DownloadError(e))
    }.flowOn(Dispatchers.IO)


}
