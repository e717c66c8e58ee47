/*
 * Immutable classify name, file URL and id, each defaulting to an empty string.
 */
package net.talritor.bluetticloud.ui.service.data.bean

data class VideoGuideFirstBean(
    val classifyName: String = "",
    val fileUrl: String = "",
    val id: String = ""
)
