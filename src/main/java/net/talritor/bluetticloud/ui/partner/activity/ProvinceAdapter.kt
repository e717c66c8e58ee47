/*
 * Lists key-value entries by their value text and marks the chosen one through the name view's
 * selected state. No tap handling is set here, so changing the selection means updating isSelect
 * on the beans and rebinding.
 */
package net.talritor.bluetticloud.ui.partner.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PartnerRvItemSelectProvinceBinding
import net.talritor.bluetticloud.ui.partner.data.bean.KeyValueBean

class ProvinceAdapter :
    BaseQuickAdapter<KeyValueBean, BaseViewHolder>(R.layout.partner_rv_item_select_province) {
    override fun convert(holder: BaseViewHolder, item: KeyValueBean) {
        val binding = PartnerRvItemSelectProvinceBinding.bind(holder.itemView)
        binding.tvName.text = item.value
        binding.tvName.isSelected = item.isSelect

    }
}
