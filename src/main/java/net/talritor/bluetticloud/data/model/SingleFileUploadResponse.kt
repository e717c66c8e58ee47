/*
 * Pairs a list of per-file upload details with one overall allSavedSuccess flag.
 */
package net.talritor.bluetticloud.data.model

data class SingleFileUploadResponse(
    val fileUploadDetails: List<FilePreUploadResp>,
    val allSavedSuccess: Boolean
)
