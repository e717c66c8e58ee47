/*
 * Binds report-reason rows from KeyValueBean: a selection mark from isSelect, the label as the
 * title and the value as the description text.
 */
package net.talritor.bluetticloud.ui.community_v2.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommunityRvItemReportTopicBinding
import net.talritor.bluetticloud.ui.partner.data.bean.KeyValueBean

/**
 * 社区-举报原因选项列表适配器
 */
class CommunityReportTopicAdapter : BaseQuickAdapter<KeyValueBean, BaseViewHolder>(R.layout.community_rv_item_report_topic) {
    override fun convert(holder: BaseViewHolder, item: KeyValueBean) {
        val binding = CommunityRvItemReportTopicBinding.bind(holder.itemView)
        binding.ivSelect.isSelected = item.isSelect
        binding.tvTitle.text = item.label
        binding.tvContent.text = item.value
        // The last row's description is hidden only while that row is selected, which is when the
        // dialog shows its free-text field. Any other row, or the last row while unselected, keeps
        // the description visible.
        val tvOtherVis = holder.absoluteAdapterPosition == itemCount - 1 && item.isSelect
        binding.tvContent.visibility = if (tvOtherVis) View.GONE else View.VISIBLE
    }
}
