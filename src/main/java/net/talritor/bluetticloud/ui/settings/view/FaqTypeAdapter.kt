/*
 * Lists DeviceType names and marks each row selected from item.isSelect; tapping a name passes
 * that row's position to click.
 */
package net.talritor.bluetticloud.ui.settings.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.RvItemFaqTypeBinding
import net.talritor.bluetticloud.ui.settings.bean.DeviceType

class FaqTypeAdapter(val click:(Int)->Unit) : BaseQuickAdapter<DeviceType, BaseViewHolder>(R.layout.rv_item_faq_type, null) {
    override fun convert(holder: BaseViewHolder, item: DeviceType) {
        with(RvItemFaqTypeBinding.bind(holder.itemView)){
            tvType.text = item.name
            holder.itemView.isSelected = item.isSelect
            tvType.setOnClickListener {
                // The position is looked up at tap time, so it follows later changes to the list.
                click(getItemPosition(item))
            }
        }
    }
}
