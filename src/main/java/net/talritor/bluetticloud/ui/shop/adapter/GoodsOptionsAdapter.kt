/*
 * Renders each goods option as a titled row with a nested list of its values, where one value per
 * row is selected. selectedOptions, indexed by row position, gives the starting selection. Tapping
 * another value moves the selection and reports the row and value index to
 * onOptionsItemSelectedListener.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ShopGoodsOptionsItemBinding
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsOption

class GoodsOptionsAdapter(
    data: MutableList<ShopGoodsOption>, var selectedOptions: IntArray
) : BaseQuickAdapter<ShopGoodsOption, BaseViewHolder>(R.layout.shop_goods_options_item, data) {
    /**
     * This is reassigned on every convert call, so it always refers to the row bound last.
     */
    lateinit var binding: ShopGoodsOptionsItemBinding
    var onOptionsItemSelectedListener: OnOptionsItemSelectedListener? = null
    override fun convert(holder: BaseViewHolder, item: ShopGoodsOption) {
        binding = ShopGoodsOptionsItemBinding.bind(holder.itemView)
        binding.tvTitle.text = item.name
        // Selection lives in new SelectTextBean objects built on each bind. A tap's selection
        // therefore lasts only until the row is bound again, when selectedOptions decides it once
        // more.
        val subItems = mutableListOf<SelectTextBean>()
        item.optionValues.forEach {
            subItems.add(SelectTextBean(showName = it, isSelected = false))
        }
        // An option with no values, or a stored index past its last value, throws here.
        subItems[selectedOptions[holder.layoutPosition]].isSelected = true
        OptionsValueAdapter(subItems).apply {
            this.setOnItemClickListener { _, view, position ->
                if (subItems[position].isSelected) return@setOnItemClickListener
                subItems.forEach { it.isSelected = false }
                subItems[position].isSelected = true
                this.notifyDataSetChanged()
                onOptionsItemSelectedListener?.onOptionsSelected(holder.itemView, holder.layoutPosition, position)
            }
        }.also {
            binding.rvValues.adapter = it
            it.notifyDataSetChanged()
        }
    }
}
