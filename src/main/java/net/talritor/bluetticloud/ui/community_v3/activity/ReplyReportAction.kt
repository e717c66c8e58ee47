/*
 * Reports a reply comment through the activity with the COMMENT report type. It returns without
 * reporting when isAddReplay is true, and position is not used.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant

internal class ReplyReportAction(
    private val activity: CommunityPostDetailActivity,
) : (String, Int, Boolean) -> Unit {

    override fun invoke(commentId: String, position: Int, isAddReplay: Boolean) {
        if (isAddReplay) return
        activity.reportList(commentId, CommunityV3Constant.ReportType.COMMENT.value)
    }
}
