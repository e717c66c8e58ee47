/*
 * Runs after a reply to a top-level comment is posted and ignores null results. The reply is
 * passed to the second-level dialog. The parent's reply count then rises and its row redraws, but
 * only if firstCommentList still holds that parent's id.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import net.talritor.bluetticloud.ui.community_v3.data.bean.HomePostCommentVO

class SecondCommentLoadedCallback(
    private val outer: CommunityPostDetailActivity,
    private val firstCommentsId: String
) : Function1<HomePostCommentVO?, Unit> {
    override fun invoke(vo: HomePostCommentVO?) {
        vo?.run {
            with(outer) {
                secondCommentDialog.moreData(this@run)
                val index = firstCommentList.indexOfFirst { firstCommentsId == it.id }
                if (index != -1) {
                    firstCommentList[index].commentsNumber++
                    commentAdapter.notifyItemChanged(index)
                }
            }
        }
    }
}
