package net.talritor.bluetticloud.ui.community_v3.activity

import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailBean

class FirstClassCommentDislike(private val activity: CommunityPostDetailActivity, private val index: Int) : () -> Unit {
    override fun invoke() {
        // Runs after a successful un-endorse. It clears the row's like flag, lowers its like count
        // by one and redraws only that row.
        activity.commentAdapter.data[index].isLike = false
        activity.commentAdapter.data[index].commentLikes--
        activity.commentAdapter.notifyItemChanged(index)
        // Reports the row's counts with the endorse flag set to false.
        activity.addUpdateData(
            DetailBean(
                activity.postId,
                activity.commentAdapter.data[index].commentsNumber,
                activity.commentAdapter.data[index].commentLikes,
                false
            )
        )
    }
}
