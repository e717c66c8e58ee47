/*
 * Copies a comment's text to the system clipboard and then shows a success toast, using the bound
 * CommunityPostDetailActivity for the clipboard service and the message string.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.utils.XToastUtils

internal class CommentCopyAction(
    private val activity: CommunityPostDetailActivity,
) : (String) -> Unit {

    override fun invoke(text: String) {
        val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Copied CommentSecondContent", text)
        // The clip replaces whatever the clipboard held before, and the toast is shown only after
        // this call returns.
        cm.setPrimaryClip(clipData)
        XToastUtils.showSuccess(
            activity,
            activity.getString(R.string.v3_community_copy_success_text)
        )
    }
}
