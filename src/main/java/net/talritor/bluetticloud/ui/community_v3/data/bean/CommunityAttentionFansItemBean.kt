package net.talritor.bluetticloud.ui.community_v3.data.bean

/**
 * desc: 社区--关注-关注
 */
data class CommunityAttentionFansItemBean(
    var attentionStatus: String?,
    val accountCancelSign: String?,
    val avatar: String?,
    val id: String,
    val nickName: String?,
    val userId: String,
)
