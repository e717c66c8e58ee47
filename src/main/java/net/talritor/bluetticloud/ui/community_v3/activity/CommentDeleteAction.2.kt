package net.talritor.bluetticloud.ui.community_v3.activity

internal class CommentDeleteAction(
    private val activity: CommunityPostDetailActivity,
) : (String, Boolean, Int) -> Unit {

    /**
     * isPost is always false here because this action only targets comments.
     */
    override fun invoke(commentId: String, isAddReplay: Boolean, position: Int) {
        activity.deleteComment(commentId, position, isPost = false, isAddReplay = isAddReplay)
    }
}
