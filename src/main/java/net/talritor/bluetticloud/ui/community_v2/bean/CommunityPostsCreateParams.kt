package net.talritor.bluetticloud.ui.community_v2.bean

/**
 * 发帖或者回复请求参数
 * @param category 分类
 * @param topic_id 帖子id
 * @param title 标题
 */
data class CommunityPostsCreateParams (
    val category:String? = null,
    val topic_id:String? = null,
    val title:String? = null,
    val raw:String? = null,
    var reply_to_post_number:String? = null,
)
