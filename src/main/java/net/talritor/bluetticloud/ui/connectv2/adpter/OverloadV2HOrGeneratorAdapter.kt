/*
 * Lists one row per phase, titling each row L1, L2 and so on by its position and showing the
 * item's power in W and voltage in V.
 */
package net.talritor.bluetticloud.ui.connectv2.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemOverloadV2hOrGeneratorBinding
import net.talritor.bluetticloud.ui.connectv2.bean.AT1PhaseInfoItem

class OverloadV2HOrGeneratorAdapter() :
    BaseQuickAdapter<AT1PhaseInfoItem, BaseDataBindingHolder<ItemOverloadV2hOrGeneratorBinding>>(
        R.layout.item_overload_v2h_or_generator
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemOverloadV2hOrGeneratorBinding>, item: AT1PhaseInfoItem
    ) {
        holder.dataBinding?.apply {
            // The label comes from layoutPosition, not from the item, so position 0 reads "L1".
            tvTitle.text = "L${holder.layoutPosition + 1}"
            // A null power or voltage would print as the text "nullW" or "nullV".
            itemInputPower.setEndText("${item?.power}W")
            itemInputVoltage.setEndText("${item?.voltage}V")
        }
    }
}
