/*
 * Binds each KeyValueBean to a row of the partner amount list, whose layout BaseQuickAdapter
 * inflates from partner_rv_item_amount.
 */
package net.talritor.bluetticloud.ui.partner.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PartnerRvItemAmountBinding
import net.talritor.bluetticloud.ui.partner.data.bean.KeyValueBean

class AmountAdapter :BaseQuickAdapter<KeyValueBean,BaseViewHolder>(R.layout.partner_rv_item_amount) {
    override fun convert(holder: BaseViewHolder, item: KeyValueBean) {
        // The binding is rebuilt from the recycled item view on every convert call, so each row
        // shows only the current item's label and value.
        PartnerRvItemAmountBinding.bind(holder.itemView).run {
            kvvSum.setLeftText(item.label)
            kvvSum.setRightText(item.value)
        }
    }
}
