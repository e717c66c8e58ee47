/*
 * Exposes FileRepository's upload and download calls to the UI. The ID fetch, pre-upload and
 * upload calls each wrap one repository call in a cold flow that emits a single ApiResult, and
 * return it as LiveData. The request runs only once that LiveData is observed. Each method call
 * builds a new LiveData, so calling a method again sends a new request. Downloads instead return
 * the repository's DownloadStatus Flow as is, passing either a URL with mode 1 or an ID with mode
 * 2, and null for the other.
 */
package net.talritor.bluetticloud.ui.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.FilePreUploadResp
import net.talritor.bluetticloud.data.model.SingleFileUploadResponse
import net.talritor.bluetticloud.ui.common.repo.FileRepository
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.download.DownloadStatus
import net.talritor.lib_network.download.IDownloadBuild
import java.io.File

/**
 * Holds no state besides the injected repository, so every result comes straight from it.
 */
class FileViewModel(val fileRepository: FileRepository) : ViewModel() {

    //获取申请id
    fun getApplyBusinessId(): LiveData<ApiResult<String>> = flow {
        // Nothing is requested until the returned LiveData has an active observer.
        emit(fileRepository.getApplyBusinessId())
    }.asLiveData()

    //首次上传文件
    fun preUpload(
        inputName: String,
        preUploadId: String,
        file: File
    ): LiveData<ApiResult<FilePreUploadResp>> = flow {
        // Sends the file under inputName together with preUploadId, giving one result value.
        emit(fileRepository.preUpload(inputName, preUploadId, file))
    }.asLiveData()

    /**
     * 根据路径下载文件流
     */
    fun downloadFile(url: String, build: IDownloadBuild): Flow<DownloadStatus> =
        fileRepository.downloadFile(null, url, 1, build)


    /**
     * 根据ID下载文件流
     */
    fun downloadFileById(id: String, build: IDownloadBuild): Flow<DownloadStatus> =
        fileRepository.downloadFile(id, null, 2, build)

    /**
     * 上传文件
     * @param appId String 应用id
     * @param refBizId String 业务id
     * @param operation String
     * @param file File 文件
     */
    fun upload(
        file: File,
        appId: String,
        refBizId: String,
        operation: String = "Append"
    ): LiveData<ApiResult<SingleFileUploadResponse>> = flow {
        // The user ID is read from BluettiUtils when the flow runs, not when upload is called, and
        // it is passed last.
        emit(
            fileRepository.upload(
                operation,
                appId,
                refBizId,
                file,
                BluettiUtils.getUserId()
            )
        )
    }.asLiveData()
}
