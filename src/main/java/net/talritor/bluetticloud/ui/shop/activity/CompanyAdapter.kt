/*
 * Binds each CompanyBean to a checkable list row that shows its courier name, and passes row taps
 * to the click callback given to the constructor.
 */
package net.talritor.bluetticloud.ui.shop.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommonRvItemCheckBinding
import net.talritor.bluetticloud.ui.shop.data.bean.CompanyBean

class CompanyAdapter(val click: (Int, CompanyBean) -> Unit) :
    BaseQuickAdapter<CompanyBean, BaseViewHolder>(R.layout.common_rv_item_check) {

    override fun convert(holder: BaseViewHolder, item: CompanyBean) {
        val binding = CommonRvItemCheckBinding.bind(holder.itemView)
        binding.tvCompany.text = item.courierName
        holder.itemView.setOnClickListener {
            // The position is looked up when the row is tapped, not stored when it is bound, so it
            // matches the item's index in the adapter at that moment.
            click.invoke(getItemPosition(item), item)
        }
    }

}
