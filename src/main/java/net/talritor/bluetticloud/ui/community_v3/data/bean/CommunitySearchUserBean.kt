/*
 * Holds one user search result; every field is a string defaulting to empty, so it can be built
 * with no arguments.
 */
package net.talritor.bluetticloud.ui.community_v3.data.bean

data class CommunitySearchUserBean(
    val accountCancelSign: String = "",
    val attentionStatus: String = "",
    val avatar: String = "",
    val id: String = "",
    val nickName: String = "",
    val userId: String = "",
)
