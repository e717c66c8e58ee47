/*
 * Runs after a top-level comment is posted and ignores a null result. It adds one to the post's
 * comment count and reports the new totals through addUpdateData. It also clears the input box,
 * raises the shown counter by one, puts the comment first in the list, and then scrolls once
 * layout settles.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.HomePostCommentVO

class CommentPostedCallback(private val outer: CommunityPostDetailActivity) :
    Function1<HomePostCommentVO?, Unit> {
    override fun invoke(vo: HomePostCommentVO?) {
        vo?.let {
            with(outer) {
                commentsNumber++
                addUpdateData(
                    DetailBean(
                        postId,
                        commentsNumber,
                        commentLikes,
                        isEndorse
                    )
                )
                binding.edtContent.setText("")
                binding.tvComment.text =
                    (binding.tvComment.text.toString().toInt() + 1).toString()
                // With an empty list, firstClassComment reloads the comments instead of the new
                // entry being inserted at position 0.
                if (firstCommentList.size == 0) firstClassComment(postId) else {
                    firstCommentList.add(0, it)
                    commentAdapter.addData(0, it)
                }
                binding.clRoot.viewTreeObserver.addOnGlobalLayoutListener(
                    ScrollToBottomOnLayoutListener(
                        outer
                    )
                )
            }
        }
    }
}
