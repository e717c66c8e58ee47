/*
 * Wraps file-service calls: getting a business id, uploading one or many files as multipart parts,
 * and streaming downloads. The id request and the uploads go through BaseRepository's callRequest
 * and handleResponse and return an ApiResult. downloadFile returns a cold Flow that runs on the IO
 * dispatcher. It fetches the body, opens a destination through downloadBuildToOutputStream, copies
 * bytes while emitting progress, and ends with a success Uri. Failures before the copy, or a
 * missing body, end it with an error status instead.
 */
package net.talritor.bluetticloud.ui.common.repo

import android.os.Environment
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import net.talritor.lib_network.download.DownloadInfo
import net.talritor.lib_network.download.IDownloadBuild
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.talritor.bluetticloud.data.api.FileApiService
import net.talritor.bluetticloud.data.model.FilePreUploadResp
import net.talritor.bluetticloud.data.model.SingleFileUploadResponse
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import net.talritor.lib_network.download.DownloadStatus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 打开下载目标的输出流：优先使用IDownloadBuild的downloadFile，其次是uri，
 * 否则在外部下载目录中按文件名（为空时用时间戳加扩展名）新建文件
 */
fun downloadBuildToOutputStream(build: IDownloadBuild, contentType: String): DownloadInfo {
    return with(build) {
        // The Uri is worked out before the branches, but it is used only when no explicit
        // downloadFile is set.
        val uri = getUri(contentType)
        if (downloadFile != null) {
            DownloadInfo(FileOutputStream(downloadFile), downloadFile!!)
        } else if (uri != null) {
            // ContentResolver.openOutputStream can return null. downloadFile checks ops for that
            // and emits an error.
            DownloadInfo(context.contentResolver.openOutputStream(uri), null, uri)
        } else {
            val fileName1 = fileName
            val path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.toString() ?: "null"
            // Example: a blank name with contentType "application/pdf" gives a file named like
            // "1700000000000.pdf" in the app's external Downloads directory.
            val file = File(path, if (fileName1.isNullOrBlank()) {
                val extension = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(contentType)
                "${System.currentTimeMillis()}.$extension"
            } else fileName1)
            DownloadInfo(FileOutputStream(file), file)
        }
    }
}


class FileRepository(val fileApiService: FileApiService): BaseRepository() {

  companion object {
      /**
       * Selector values for downloadFile's type parameter; fetching by URL is the default.
       */
      const val FILE_DOWNLOAD_BY_URL = 1
      const val FILE_DOWNLOAD_BY_ID = 2
  }

  suspend fun getApplyBusinessId() = callRequest{
        val resp = fileApiService.getApplyBusinessId()
        handleResponse(resp)
    }


   suspend fun preUpload(inputName:String, preUploadId: String, file: File): ApiResult<FilePreUploadResp>{
        // The file is sent under the form field "file" and keeps its own name.
        val filePart = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType()))
        val resp = callRequest {
            handleResponse(fileApiService.preUpload(inputName, preUploadId, filePart))
        }

        return resp
    }

    /**
     * If the argument that type selects is null, the flow completes without emitting anything.
     */
    fun downloadFile(id: String? = null, url: String? = null,type: Int = FILE_DOWNLOAD_BY_URL, build: IDownloadBuild): Flow<DownloadStatus> = flow{
       val response: Response<ResponseBody> = try {
            if(type == FILE_DOWNLOAD_BY_ID){
                id?: return@flow
                fileApiService.downloadFileById(id)
            }else{
                url?: return@flow
                fileApiService.downloadFileByUrl(url)
            }
        }catch (e:Exception){
            emit(DownloadStatus.DownloadError(e))
            DownloadInfo(null)
            return@flow
        }
        // Retrofit gives a null body for unsuccessful responses, so that case ends here as an
        // error.
        val body = response.body()
        if(body == null){
            emit(DownloadStatus.DownloadError(RuntimeException()))
            return@flow
        }
        val total = body.contentLength()
        val mimeType = body.contentType().toString()
        val input = body.byteStream()

        val downloadInfo = try {
            downloadBuildToOutputStream(build, mimeType)
        }catch (e: Exception){
            // The body is closed before returning so the HTTP connection is released when no
            // destination can be opened.
            body.close()
            emit(DownloadStatus.DownloadError(e))
            DownloadInfo(null)
            return@flow
        }
        val output = downloadInfo.ops
        if (output == null){
            body.close()
            emit(DownloadStatus.DownloadError(RuntimeException()))
            return@flow
        }
        val buffer = ByteArray(8 * 1024)
        val bufferedInput = input.buffered()
        var alreadyReadLength = 0L
        try {
            var len = bufferedInput.read(buffer, 0, buffer.size)
            while (len != -1){
                output.write(buffer, 0, len)
                alreadyReadLength += len
                // Progress is emitted once per chunk read. Example: after 16384 of 65536 bytes the
                // fraction is 0.25.
                emit(DownloadStatus.DownloadProgress(alreadyReadLength, total, alreadyReadLength.toFloat() / total))
                len = bufferedInput.read(buffer, 0, buffer.size)
            }
            output.flush()
        } finally {
            bufferedInput.close()
            output.close()
            input.close()
        }
        if (downloadInfo.uri != null) {
            emit(DownloadStatus.DownloadSuccess(downloadInfo.uri!!))
        } else {
            emit(DownloadStatus.DownloadSuccess(Uri.fromFile(downloadInfo.file)))
        }

    }.flowOn(Dispatchers.IO)


    suspend fun upload(operation:String, appId: String, refBizId: String, file: File, uid: String) : ApiResult<SingleFileUploadResponse>{
        val filePart = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType()))
        return callRequest {
            handleResponse(fileApiService.upload(
                operation = operation,
                appId = appId,
                uid = uid,
                refBizId = refBizId,
                parts = filePart
            ))
        }
    }

    /**
     * Each file becomes its own "files" part, and all parts go in one request. An empty list sends
     * no parts.
     */
    suspend fun multiUpload(operation:String, appId: String, refBizId: String, file: List<File>, uid: String) : ApiResult<SingleFileUploadResponse>{
        val parts = mutableListOf<MultipartBody.Part>().apply {
            file.forEach { item->
                val requestFile = item.asRequestBody("image/*".toMediaType())
                add(MultipartBody.Part.createFormData("files", item.name,requestFile))
            }
        }
        return callRequest {
            handleResponse(fileApiService.multiUpload(
                operation = operation,
                appId = appId,
                uid = uid,
                refBizId = refBizId,
                parts = parts
            ))
        }
    }
}
