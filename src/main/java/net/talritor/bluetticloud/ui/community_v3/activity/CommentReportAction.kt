/*
 * Reports the top-level comment at a given index of the activity's firstCommentList under the
 * COMMENT report type, and does nothing for the user's own comments.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant

class CommentReportAction(
    private val activity: CommunityPostDetailActivity
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (activity.firstCommentList[it].isOwn) {      // own comments cannot be reported
            return
        }
        activity.reportList(activity.firstCommentList[it].id, CommunityV3Constant.ReportType.COMMENT.value)
    }
}
