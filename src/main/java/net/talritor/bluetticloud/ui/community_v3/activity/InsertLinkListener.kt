/*
 * Takes the name and URL entered in the insert-link popup and inserts them into the comment editor
 * edtContent as one MentionLink.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import net.talritor.bluetticloud.widget.mention.bean.MentionLink
import net.talritor.bluetticloud.widget.xpopup.InsertLinkBottomPopup

internal class InsertLinkListener(
    private val activity: CommunityPostDetailActivity,
) : InsertLinkBottomPopup.OnInsertLinkListener {
    override fun onInsert(name: String, url: String) {
        activity.binding.edtContent.insert(MentionLink(url, name))
    }
}
