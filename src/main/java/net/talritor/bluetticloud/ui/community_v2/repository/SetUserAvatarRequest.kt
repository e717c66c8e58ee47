/*
 * Uploads the given image files as the user's new avatar. Each file becomes a multipart part named
 * "file", sent with userId through api.setUserAvatar, and the raw response is unwrapped by
 * handleResponse.
 */
package net.talritor.bluetticloud.ui.community_v2.repository

import java.io.File

import net.talritor.lib_network.ApiResult

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun CommunityRepository.setUserAvatarRequest(
    avatarFile: List<File>,
    userId: String
): ApiResult<String> {
    val filesBody: MutableList<MultipartBody.Part> = ArrayList(avatarFile.size)
    for (file in avatarFile) {
        val imageMultipart = file.asRequestBody("image/*".toMediaType())
        filesBody.add(MultipartBody.Part.createFormData("file", file.name, imageMultipart))
    }
    // With an empty file list, one part with an empty name and value is added, so the request
    // still carries a part.
    if (filesBody.isEmpty()) {
        filesBody.add(MultipartBody.Part.createFormData("", ""))
    }
    return handleResponse(api.setUserAvatar(userId, filesBody))
}
