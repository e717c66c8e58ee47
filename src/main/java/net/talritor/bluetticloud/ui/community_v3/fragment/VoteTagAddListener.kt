/*
 * Appends the tags entered in the add-tag popup to the fragment's vote tag list and records the
 * new count. It then redraws the chip group with one chip per vote tag.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import net.talritor.bluetticloud.widget.xpopup.AddTagPopup

/**
 * 投票 标签添加监听
 */
internal class VoteTagAddListener(private val fragment: CommunityPostCreateFragmentV3) :
    AddTagPopup.OnAddTagListener {
    override fun onAddTag(tagList: List<String>) {
        fragment.voteTagList.addAll(tagList)
        // The count covers every vote tag; for example, 2 existing plus 3 added gives 5.
        fragment.addTagCount = fragment.voteTagList.size

        for (tag in fragment.voteTagList) {
            val binding = fragment.binding
            binding.cpTags.removeAllViews()
            for (tag in fragment.voteTagList) {
                val chip = fragment.createChip(tag)
                binding.cpTags.addView(chip)
            }
        }
    }
}
