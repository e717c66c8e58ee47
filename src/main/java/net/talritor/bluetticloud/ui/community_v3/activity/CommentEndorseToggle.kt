/*
 * Toggles a comment's endorsement: when isLike is true it cancels through the activity, otherwise
 * it endorses, and each request gets a callback carrying the list position to refresh.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

internal class CommentEndorseToggle(
    private val activity: CommunityPostDetailActivity,
) : (String, Boolean, Int) -> Unit {

    override fun invoke(commentId: String, isLike: Boolean, position: Int) {
        if (isLike) {
            activity.cancelEndorse(commentId, RefreshEndorseUnlikedCallback(activity, position))
        } else {
            activity.endorse(commentId, true, RefreshEndorseLikedCallback(activity, position))
        }
    }
}
