/*
 * Copies a comment's text to the system clipboard as a plain-text clip and then confirms it with a
 * success toast.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.utils.XToastUtils

class CopyCommentAction(
    private val activity: CommunityPostDetailActivity
) : Function1<String, Unit> {
    override fun invoke(commentContent: String) {
        val sysService =
            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first argument is only the clip's label; the comment text is the content that gets
        // pasted.
        val clipData = ClipData.newPlainText("Copied CommentContent", commentContent)
        sysService.setPrimaryClip(clipData)
        XToastUtils.showSuccess(
            activity,
            activity.getString(R.string.v3_community_copy_success_text)
        )
    }
}
