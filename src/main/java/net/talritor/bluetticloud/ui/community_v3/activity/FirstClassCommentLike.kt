package net.talritor.bluetticloud.ui.community_v3.activity

import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailBean

class FirstClassCommentLike(private val activity: CommunityPostDetailActivity, private val index: Int) : () -> Unit {
    override fun invoke() {
        // Runs after a successful endorse. It sets the row's like flag, raises its like count by
        // one and redraws only that row.
        activity.commentAdapter.data[index].isLike = true
        activity.commentAdapter.data[index].commentLikes++
        activity.commentAdapter.notifyItemChanged(index)
        // Reports the row's counts with the endorse flag set to true.
        activity.addUpdateData(
            DetailBean(
                activity.postId,
                activity.commentAdapter.data[index].commentsNumber,
                activity.commentAdapter.data[index].commentLikes,
                true
            )
        )
    }
}
