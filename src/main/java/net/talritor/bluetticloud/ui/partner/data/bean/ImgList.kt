/*
 * Immutable record of one file entry: id, URL, numeric type, link date, validity bounds and serial
 * number.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

data class ImgList(
    val effectiveEndTime: Any,
    val effectiveStartTime: Any,
    val fileId: String,
    val fileType: Int,
    val fileUrl: String,
    val linkDate: String,
    val serialNumber: Int
)
