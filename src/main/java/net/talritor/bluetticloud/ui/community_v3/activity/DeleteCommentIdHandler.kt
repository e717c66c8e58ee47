/*
 * Removes a first-level comment by id from the activity's list, refreshes the adapter, lowers the
 * shown comment count, and reveals the empty-state views once none remain.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.view.View

class DeleteCommentIdHandler(private val activity: CommunityPostDetailActivity) : (String) -> Unit {
    override fun invoke(id: String) {
        var index = -1
        for ((i, item) in activity.commentAdapter.data.withIndex()) {
            if (item.id == id) {
                index = i
                break
            }
        }
        // An id that is not found leaves the list and the count untouched.
        if (index != -1) {
            // The index comes from the adapter's data but is removed from firstCommentList, so the
            // two lists must line up position by position.
            activity.firstCommentList.removeAt(index)
            activity.commentAdapter.setList(activity.firstCommentList)
            // The label must hold an integer, because toInt throws otherwise.
            activity.binding.tvComment.text =
                (activity.binding.tvComment.text.toString().toInt() - 1).toString()
            if (activity.firstCommentList.size == 0) {
                activity.binding.emptyComment.visibility = View.VISIBLE
                activity.binding.ivEmptyComments.visibility = View.VISIBLE
            }
        }
    }
}
