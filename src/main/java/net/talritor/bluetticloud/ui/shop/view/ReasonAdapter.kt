/*
 * Shows each KeyValueBean as a row with its label and a check icon whose selected state mirrors
 * the item's isSelect flag; this adapter only reads the flag and never changes it.
 */
package net.talritor.bluetticloud.ui.shop.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ShopRvItemRefundReasonBinding
import net.talritor.bluetticloud.ui.partner.data.bean.KeyValueBean

class ReasonAdapter : BaseQuickAdapter<KeyValueBean, BaseViewHolder>(R.layout.shop_rv_item_refund_reason) {
    override fun convert(holder: BaseViewHolder, item: KeyValueBean) {
        val binding = ShopRvItemRefundReasonBinding.bind(holder.itemView)
        binding.tvReason.text = item.label
        // A changed isSelect shows only after this row is bound again.
        binding.ivCheck.isSelected = item.isSelect
    }
}
