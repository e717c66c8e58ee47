/*
 * Pairs one HomePostCommentVO with a BasePageInfo page of HomePostCommentVO items, whose second
 * type argument is left as Any.
 */
package net.talritor.bluetticloud.ui.community_v3.data.bean

import net.talritor.bluetticloud.data.model.BasePageInfo

data class CommentBean(
    val homePostCommentVO: HomePostCommentVO,
    val homePostCommentVOS: BasePageInfo<HomePostCommentVO, Any>
)
