package net.talritor.bluetticloud.ui.community_v3.activity

import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailBean

class FirstClassCommentDislike(private val activity: CommunityPostDetailActivity, private val index: Int) : () -> Unit {
    override fun invoke() {
        // Runs after a successful un-endorse. It clears the row's like flag, lowers its like count
        // by one and redraws only that row.
        activity.commentAdapter.data[index].isLike = false
        activity.commentAdapter.data[index].commentLikes--
        activity.commentAdapter.notifyItemChanged(index)
        // The record is the post's: a comment's like leaves the post's counts and like state as
        // they are shown.
        activity.addUpdateData(
            DetailBean(
                activity.postId,
                activity.commentsNumber,
                activity.binding.tvLike.text.toString().toInt(),
                activity.isEndorse
            )
        )
    }
}
