/*
 * Holds one file's type, URL, id, suffix and serial number.
 */
package net.talritor.bluetticloud.ui.partner.activity

data class ImgFileBean(
    val fileType: Int,
    val fileUrl: String,
    val fileId: String,
    val suffix: String,
    val serialNumber: Int,

    )
