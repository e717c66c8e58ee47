/*
 * Applies the tag picker's selection: it replaces the fragment's selected tags, clears the vote
 * tags and rebuilds the chip group from the new selection.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityLabelBean
import net.talritor.bluetticloud.widget.xpopup.OnTagSelectListener

/**
 * 已选标签监听
 */
internal class SelectedTagListener(private val fragment: CommunityPostCreateFragmentV3) :
    OnTagSelectListener {
    override fun onTagSelect(modelList: List<CommunityLabelBean>) {
        fragment.selectedTagList.clear()
        fragment.selectedTagList.addAll(modelList)

        fragment.voteTagList.clear()

        val binding = fragment.binding
        binding.cpTags.removeAllViews()
        for (tag in fragment.selectedTagList) {
            // Only tags flagged isSel with a non-null name get a chip; the rest stay in
            // selectedTagList with no chip.
            if (tag.isSel) {
                tag.labelName?.let { labelName ->
                    val chip = fragment.createChip(labelName)
                    binding.cpTags.addView(chip)
                }
            }
        }
    }
}
