/*
 * Receives the name and URL entered in the insert-link bottom popup and inserts them into the post
 * description editor as a MentionLink.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import net.talritor.bluetticloud.databinding.V3CommunityPostCreateFragmentBinding
import net.talritor.bluetticloud.widget.mention.bean.MentionLink
import net.talritor.bluetticloud.widget.xpopup.InsertLinkBottomPopup

/**
 * 添加链接监听器
 */
internal class InsertLinkListener(private val binding: V3CommunityPostCreateFragmentBinding) :
    InsertLinkBottomPopup.OnInsertLinkListener {
    override fun onInsert(name: String, url: String) {
        binding.edtDesc.insert(MentionLink(url, name))
    }
}
