package net.talritor.bluetticloud.ui.community_v3.activity

internal class ReplyDeleteAction(
    private val activity: CommunityPostDetailActivity,
) : (String, Boolean, Int) -> Unit {

    /**
     * isFirstClass is always false here because this action only targets replies.
     */
    override fun invoke(commentId: String, isAddReplay: Boolean, position: Int) {
        activity.deleteComment(commentId, position, isFirstClass = false, isOwn = isAddReplay)
    }
}
