/*
 * Holds one attachment's metadata. The mutable show flag controls whether its category is
 * expanded.
 */
package net.talritor.bluetticloud.ui.device.data

data class AttachmentBean(
    var show: Boolean = true,//是否展开
    var name: String,
    val contentType: String,
    val fileId: String,
    val fileName: String,
    val fileSize: Long,
    val suffix: String,
    val type: String
)
