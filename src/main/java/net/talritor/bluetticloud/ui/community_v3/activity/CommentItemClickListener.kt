/*
 * Handles a tap on a top-level comment row by returning early when CommonUtils.isFastClicked(2000)
 * is true, then passing the id of that row's comment to the activity's secondClassComment.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

import net.talritor.lib_base.utils.CommonUtils

class CommentItemClickListener(
    private val activity: CommunityPostDetailActivity
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (CommonUtils.isFastClicked(2000)) {
            return
        }
        // Relies on adapter positions matching the indexes of firstCommentList.
        val commentId = activity.firstCommentList[position].id
        activity.secondClassComment(commentId)
    }
}
