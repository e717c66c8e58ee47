/*
 * Holds one community user's profile fields and counters, all nullable, plus an optional list of
 * that user's posts.
 */
package net.talritor.bluetticloud.ui.community_v2.bean

data class CommunityUserBean(
    val id: String?,
    val username: String?,
    val disUserName: String?,
    val disEmail: String?,
    val avatar_template: String?,
    val like_count: Int?,
    val like_given_count: Int?,
    val post_count: Int?,
    val topic_count: Int?,
    val disUserId: String?,
    val topic_list:List<CommunityPostBean>?
)
