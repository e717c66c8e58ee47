/*
 * Holds the integer codes for post item templates and the keys used to store community data
 * locally.
 */
package net.talritor.bluetticloud.ui.community_v2.tools

/**
 * The two template codes are plain vals, while the storage keys are compile-time constants.
 */
object CommunityConstants {

    /**
     * 文字内容模板
     */
    val POST_ITEM_TEXT = 1

    /**
     * 图片内容模板
     */
    val POST_ITEM_IMAGE = 2

    //社区我不喜欢的用户存储
    const val SP_DIS_USER = "community_dis_user"
    //当前用户是否处于黑名单列表中
    const val IN_BLOCK_LIST = "in_block_list"

    //帖子草稿
    const val SP_POSTS_DRAFT = "posts_draft"

}
