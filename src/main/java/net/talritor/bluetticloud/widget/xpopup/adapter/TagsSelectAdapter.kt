/*
 * Shows CommunityLabelBean items as a single-choice tag list. Each tag's selected look follows
 * selectedPosition, and the beans' isSel flags are updated alongside it. setNewInstance seeds the
 * selection from the data, and taps then set, move or clear it and report through the two
 * listeners.
 */
package net.talritor.bluetticloud.widget.xpopup.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemPublishPostTagsBinding
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityLabelBean

class TagsSelectAdapter :
    BaseQuickAdapter<CommunityLabelBean, BaseDataBindingHolder<ItemPublishPostTagsBinding>>(
        R.layout.item_publish_post_tags
    ) {
    /**
     * An index into the adapter data, or -1 when no tag is selected.
     */
    private var selectedPosition = -1
    var onTagSelectListener: (tagBean: CommunityLabelBean) -> Unit = {}
    var onTagCancelSelectListener: (tagBean: CommunityLabelBean) -> Unit = {}
    override fun setNewInstance(list: MutableList<CommunityLabelBean>?) {
        super.setNewInstance(list)
        selectedPosition = -1
        // The return leaves setNewInstance at the first bean with isSel true. With isSel true at
        // indexes 1 and 3, selectedPosition becomes 1.
        list?.forEachIndexed { index, communityLabelBean ->
            if (communityLabelBean.isSel) {
                selectedPosition = index
                return
            }
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemPublishPostTagsBinding>,
        item: CommunityLabelBean
    ) {
        // The index is looked up from the item at bind time and captured by the click listener
        // below.
        val position = getItemPosition(item)
        holder.dataBinding?.let {
            it.tvTag.isSelected = position == selectedPosition
            it.tvTag.text = item.labelName
        }
        // Single selection: tapping the selected tag clears it, otherwise it replaces the previous one
        holder.itemView.setOnClickListener {
            if (position == selectedPosition) {
                item.isSel = false
                // The old index is refreshed before being reset to -1, so the row is redrawn
                // unselected.
                notifyItemChanged(selectedPosition)
                selectedPosition = -1
                onTagCancelSelectListener.invoke(item)
            } else {
                // Selecting index 4 while 2 is selected clears bean 2's isSel and refreshes row 2,
                // then marks bean 4, refreshes row 4 and passes bean 4 to onTagSelectListener.
                if (selectedPosition >= 0) {
                    getItem(selectedPosition).isSel = false
                    notifyItemChanged(selectedPosition)
                }
                item.isSel = true
                selectedPosition = position
                notifyItemChanged(position)
                onTagSelectListener.invoke(item)
            }
        }
    }
}
