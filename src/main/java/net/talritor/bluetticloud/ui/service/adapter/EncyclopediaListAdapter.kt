/*
 * Shows encyclopedia entries, each given as a pair whose second part holds a title and a drawable
 * resource id. The data-binding holder sets the title text and uses the drawable as the type
 * icon's background.
 */
package net.talritor.bluetticloud.ui.service.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import kotlin.Pair

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemLayoutProduceEncyclopediaBinding

class EncyclopediaListAdapter :
    BaseQuickAdapter<Pair<Int, Pair<String, Int>>, BaseDataBindingHolder<ItemLayoutProduceEncyclopediaBinding>>(
        R.layout.item_layout_produce_encyclopedia
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemLayoutProduceEncyclopediaBinding>,
        item: Pair<Int, Pair<String, Int>>
    ) {
        holder.dataBinding?.apply {
            // The outer pair's first Int is not read here.
            tvTitle.text = item.second.first
            // `second.second` must be a valid drawable resource id, since it is set as a
            // background resource.
            ivType.setBackgroundResource(item.second.second)
        }
    }
}
