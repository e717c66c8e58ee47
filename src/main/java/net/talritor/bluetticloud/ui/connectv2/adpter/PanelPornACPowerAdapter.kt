/*
 * Binds AC port rows. Each row shows pornName, a title that prefers a non-empty customName, the
 * power in W, and a selected state when relayForceEnable is 1. Taps on the switch icon and the
 * edit icon go to the host through the two listener properties, together with the item's current
 * position. The host can then write a new name back through updatePortName, which refreshes only
 * that row.
 */
package net.talritor.bluetticloud.ui.connectv2.adpter

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemPanelAcPowerBinding
import net.talritor.bluetticloud.ui.connectv2.bean.PanelDCACItem

class PanelPornACPowerAdapter() :
    BaseQuickAdapter<PanelDCACItem, BaseDataBindingHolder<ItemPanelAcPowerBinding>>(
        R.layout.item_panel_ac_power
    ) {
    var onSwitchClickListener: ((item: PanelDCACItem, dataPosition: Int) -> Unit)? = null
    var onEditPornNameClickListener: ((dataPosition: Int) -> Unit)? = null

    override fun convert(
        holder: BaseDataBindingHolder<ItemPanelAcPowerBinding>, item: PanelDCACItem
    ) {
        holder.dataBinding?.apply {
            tvAcPortName.text = item.pornName
            kvvAcPanel.title = (
                item.customName?.takeIf { it.isNotEmpty() } ?: item.pornName
            )
            kvvAcPanel.setValue("${item.power}W")
            kvvAcPanel.isSelected = item.relayForceEnable == 1

            // The position is looked up when the click happens, not captured at bind time, so it
            // follows later inserts or removals.
            kvvAcPanel.iconRight.setOnClickListener {
                onSwitchClickListener?.invoke(item, getItemPosition(item))
            }

            // Hide edit button for direct ports
            ivDeviceNameEdit.isVisible = !item.isDirect
            ivDeviceNameEdit.setOnClickListener {
                onEditPornNameClickListener?.invoke(getItemPosition(item))
            }
        }
    }

    fun updatePortName(position: Int, name: String) {
        // Out-of-range positions, including -1, are ignored. Only the stored customName changes,
        // and that row is then rebound.
        if (position >= 0 && position < data.size) {
            data[position].customName = name
            notifyItemChanged(position)
        }
    }
}
