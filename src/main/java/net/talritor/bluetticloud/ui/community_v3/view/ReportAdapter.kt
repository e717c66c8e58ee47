/*
 * Fills the report-reason rows, showing each bean's label and copying its isSelected flag onto
 * both the label and the row root.
 */
package net.talritor.bluetticloud.ui.community_v3.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommunityV3RvItemReportBinding
import net.talritor.bluetticloud.ui.community_v3.data.bean.ReportBean

class ReportAdapter :
    BaseQuickAdapter<ReportBean, BaseViewHolder>(R.layout.community_v3_rv_item_report) {
    override fun convert(holder: BaseViewHolder, item: ReportBean) {
        // Binds to the existing item view on every convert call. The selected state is set on both
        // views, so each can draw its own highlight.
        val binding = CommunityV3RvItemReportBinding.bind(holder.itemView)
        binding.tvName.run {
            text = item.dicLabel
            isSelected = item.isSelected
        }
        binding.root.run {
            isSelected = item.isSelected
        }
    }
}
