/*
 * Holds one community post summary, with its topic, author, counts, timestamps and preview text.
 */
package net.talritor.bluetticloud.ui.community_v2.bean

/**
 * Every property is nullable and read-only, so callers must null-check each value before using it.
 */
data class CommunityPostBean(
    val topic_id: String?,
    val titleRow: String?,
    val category: String?,
    val creTime: String?,
    val title: String?,
    val id: String?,
    val url: String?,
    val uid: String?,
    val disUserId: Int?, // 唯一id
    val avatar_template: String?,
    val username: String?,
    val disUserName: String?, // 名称
    val created_at: String?,
    val excerpt: String?,
    val category_id: String?,
    val image_url: String?,
    val fancy_title: String?,
    val blurb: String?,
    val posts_count: Int?,
    val posts: Int?,
    val views: Int?,
    val creTimestamp: String?,
)
