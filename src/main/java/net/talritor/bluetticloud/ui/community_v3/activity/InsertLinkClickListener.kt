/*
 * Opens the insert-URL bottom popup and passes what it returns to InsertLinkListener, which puts
 * the link into the comment editor.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.view.View
import net.talritor.bluetticloud.utils.XPopupUtils

internal class InsertLinkClickListener(
    private val activity: CommunityPostDetailActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        XPopupUtils.showInsertUrlBP(
            activity,
            InsertLinkListener(activity),
        )
    }
}
