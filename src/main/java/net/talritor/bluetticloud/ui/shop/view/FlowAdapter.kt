/*
 * Renders numbered steps from KeyValueBean items, each row showing label and value, with an arrow
 * after every row except the last.
 */
package net.talritor.bluetticloud.ui.shop.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ShopRvItemFlowBinding
import net.talritor.bluetticloud.ui.partner.data.bean.KeyValueBean

class FlowAdapter : BaseQuickAdapter<KeyValueBean, BaseViewHolder>(R.layout.shop_rv_item_flow) {
    override fun convert(holder: BaseViewHolder, item: KeyValueBean) {
        val binding = ShopRvItemFlowBinding.bind(holder.itemView)
        // The index is one-based from the item's position in the data. With three items the rows
        // read 1, 2, 3, and only the third row gets no arrow.
        binding.tvIndex.text = (getItemPosition(item) + 1).toString()
        binding.tvKey.text = item.label
        binding.tvValue.text = item.value
        // The arrow is hidden on the last step
        binding.ivArrow.visibility = if (getItemPosition(item) == data.size - 1) View.GONE else View.VISIBLE
    }

}
