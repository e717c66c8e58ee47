/*
 * Immutable pair of non-null strings for file ids and file URLs.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

data class PartnerUploadResp(
    val fileIds: String,
    val fileUrls: String
)
