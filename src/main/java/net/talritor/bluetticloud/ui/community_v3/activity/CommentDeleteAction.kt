/*
 * Handles a comment delete tap: unless CommonUtils.isFastClicked() is true, it passes the user's
 * own comment id and position to the activity's deleteComment, and it shows a refusal toast for
 * anyone else's comment.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.CommonUtils

class CommentDeleteAction(
    private val activity: CommunityPostDetailActivity
) : Function3<String, Int, Boolean, Unit> {
    override fun invoke(commentId: String, position: Int, isOwn: Boolean) {
        if (CommonUtils.isFastClicked()) {
            return
        }
        if (isOwn) {
            activity.deleteComment(commentId, position, true)
        } else {
            XToastUtils.show(
                activity,
                activity.getString(R.string.v3_community_can_not_delete_other_text)
            )
        }
    }
}
