/*
 * Holds share data: a type code, link, title and optional image details.
 */
package net.talritor.bluetticloud.ui.common.bean

data class ShareBeans(
    val type: Int,
    val link: String?,
    val title: String?,
    val imageType: Int?,
    val imageUrl: String?
)
