package net.talritor.bluetticloud.ui.community_v3.activity

import android.view.View
import net.talritor.lib_base.utils.CommonUtils

class CommentClickListener(private val outer: CommunityPostDetailActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Taps inside the fast-click window are dropped, so one tap sends one comment.
        if (CommonUtils.isFastClicked()) return
        // Posts that are shelved, deleted or awaiting approval take no comments.
        with(outer) {
            // Only the content and the callback are passed; the other parameters keep their defaults
            if (!isShelf && !isDelete && !isApproval) comment(
                binding.edtContent.text.toString()
            ) {
                CommentPostedCallback(
                    outer
                ).invoke(it)
            }
        }
    }
}
