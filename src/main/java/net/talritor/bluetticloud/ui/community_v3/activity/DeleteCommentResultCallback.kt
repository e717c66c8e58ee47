/*
 * Handles the server's answer to a comment delete. An error shows the message in a toast. On
 * success, a first-level comment is removed from the activity's list, and a reply is removed
 * through the second-comment dialog; both cases then show a success toast. First-level removal
 * also lowers the shown and stored comment counts and hands the activity a DetailBean with the
 * post's current totals.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailBean
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult

/**
 * isFirstClass picks the branch: id is used only for first-level comments, while secondIndex and
 * isOwn are used only for replies.
 */
class DeleteCommentResultCallback(
    private val isFirstClass: Boolean,
    private val activity: CommunityPostDetailActivity,
    private val secondIndex: Int,
    private val isOwn: Boolean,
    private val id: String,
) : Function1<ApiResult<Boolean>, Unit> {
    override fun invoke(result: ApiResult<Boolean>) {
        when (result) {
            is ApiResult.Error -> XToastUtils.showError(activity,  result.exception.msg.toString())
            is ApiResult.Success -> {
                if (isFirstClass) {
                    var index = -1
                    for ((i, item) in activity.commentAdapter.data.withIndex()) {
                        if (item.id == id) {
                            index = i
                            break
                        }
                    }
                    // If the id is absent, the list is left as is, but setList, the count
                    // decrement and the DetailBean update still run.
                    if (index in activity.firstCommentList.indices) activity.firstCommentList.removeAt(index)
                    activity.commentAdapter.setList(activity.firstCommentList)
                    // Clamps at zero, so a shown "0" stays "0" instead of becoming "-1".
                    activity.binding.tvComment.text =
                        if (activity.binding.tvComment.text.toString()
                                .toInt() - 1 < 0
                        ) "0" else (activity.binding.tvComment.text.toString()
                            .toInt() - 1).toString()
                    activity.commentsNumber--
                    activity.addUpdateData(
                        DetailBean(
                            activity.postId,
                            activity.commentsNumber,
                            activity.commentLikes,
                            activity.isEndorse
                        )
                    )
                    if (activity.firstCommentList.size == 0) {
                        activity.binding.emptyComment.visibility = View.VISIBLE
                        activity.binding.ivEmptyComments.visibility = View.VISIBLE
                    }
                } else {
                    // The dialog is given a DeleteCommentIdHandler so it can also drop a
                    // first-level comment by id.
                    activity.secondCommentDialog.deleteData(secondIndex, isOwn, DeleteCommentIdHandler(activity))
                }
                XToastUtils.show(activity, activity.getString(R.string.v3_community_delete_success))
            }
        }
    }
}
