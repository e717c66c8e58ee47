/*
 * Holds one community home entry: audit fields, title and content, image URLs, display type codes,
 * ordering, and post and view counts.
 */
package net.talritor.bluetticloud.ui.community_v2.bean

/**
 * Only id is non-nullable; data-class equality and copy cover all 23 properties.
 */
data class CommunityHomeBean(
    val id: String,
    val creBy: String?,
    val creTime: String?,
    val enable: Int?,
    val link: String?,
    val modBy: String?,
    val modTime: String?,
    val name: String?,
    val fullTitle: String?,
    val content: String?,
    val imgUrl: String?,
    val postId: String?,
    val relativeDate: String?,
    val webImg: String?,
    val appImg: String?,
    val webType: Int?,
    val appType: Int?,
    val state: Int?,
    val order: Int?,
    val posts: Int?,
    val views: Int?,
    val type: String?,
    val typeId: String?
)
