/*
 * Uploads a signed file as a multipart part named "file" and submits it with the contract file ID
 * and principal code, returning the service response through handleResponse.
 */
package net.talritor.bluetticloud.ui.partner.data.repository

import java.io.File

import net.talritor.lib_network.ApiResult

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * @description 提交申请
 * @param signContractFileId  签署的合同文件 ID
 *
 */
suspend fun PartnerRepository.signApply(signedFile: File, signContractFileId: String, principalCode: String): ApiResult<String> {

    // The body is read from the file on disk when the request is sent.
    val requestFile = signedFile.asRequestBody("image/*".toMediaType())
    val body = MultipartBody.Part.createFormData("file", signedFile.name, requestFile) ?: MultipartBody.Part.createFormData("", "")

    return handleResponse(partnerApiService.signApply(signContractFileId, principalCode,body))
}
