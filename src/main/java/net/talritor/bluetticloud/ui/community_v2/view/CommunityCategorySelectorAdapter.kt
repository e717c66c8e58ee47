/*
 * Shows categories and subtopics as a single-choice list. convert draws each row from its bean,
 * and a row tap rewrites the isSel flag on every bean in data. getSel reads that flag back for the
 * caller.
 */
package net.talritor.bluetticloud.ui.community_v2.view

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommunityCategoryDialogItemBinding
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityTopicItemBean

class CommunityCategorySelectorAdapter(private val onSel: ((CommunityTopicItemBean) -> Unit)?) :
    BaseQuickAdapter<CommunityTopicItemBean, BaseViewHolder>(R.layout.community_category_dialog_item) {

    /**
     * 获取选择的子题
     */
    fun getSel(): CommunityTopicItemBean? {
        // Returns null when no row has been tapped yet.
        return data.firstOrNull { it.isSel }
    }

    override fun convert(holder: BaseViewHolder, item: CommunityTopicItemBean) {
        val binding = CommunityCategoryDialogItemBinding.bind(holder.itemView)
        // Rows with no parent title are top-level categories and show their name alone. Subtopic
        // rows show the parent name and then "# title".
        if (TextUtils.isEmpty(item.parentTitle)) {
            binding.tvSubjectName.text = item.title
            binding.tvCategoryName.visibility = View.GONE
        } else {
            binding.tvCategoryName.visibility = View.VISIBLE
            binding.tvCategoryName.text = item.parentTitle
            binding.tvSubjectName.text = "# ${item.title}"
        }
        binding.checkCategory.isSelected = item.isSel
        binding.tvNum.text = item.topic_count
        binding.root.setOnClickListener {
            //全部置否
            data.forEach {
                it.isSel = false
            }
            item.isSel = true
            onSel?.invoke(item)
            notifyDataSetChanged()
        }

    }

}
