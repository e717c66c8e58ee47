/*
 * Binds DC port rows in the same way as the AC adapter, using the DC layout. Each row shows
 * pornName, a title that prefers a non-empty customName, the power in W, and a selected state when
 * relayForceEnable is 1. Switch and edit taps are passed to the host's listeners with the item's
 * current position. updatePortName stores a new custom name and redraws just that row.
 */
package net.talritor.bluetticloud.ui.connectv2.adpter

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemPanelDcPowerBinding
import net.talritor.bluetticloud.ui.connectv2.bean.PanelDCACItem

class PanelPornDCPowerAdapter() :
    BaseQuickAdapter<PanelDCACItem, BaseDataBindingHolder<ItemPanelDcPowerBinding>>(
        R.layout.item_panel_dc_power
    ) {
    var onSwitchClickListener: ((item: PanelDCACItem, dataPosition: Int) -> Unit)? = null
    var onEditPornNameClickListener: ((dataPosition: Int) -> Unit)? = null

    override fun convert(
        holder: BaseDataBindingHolder<ItemPanelDcPowerBinding>, item: PanelDCACItem
    ) {
        holder.dataBinding?.apply {
            tvDcPortName.text = item.pornName
            kvvDcPanel.title = (
                item.customName?.takeIf { it.isNotEmpty() } ?: item.pornName
            )
            kvvDcPanel.setValue("${item.power}W")
            kvvDcPanel.isSelected = item.relayForceEnable == 1

            // getItemPosition runs at click time, so the index reflects the list as it is then
            // rather than when the row was bound.
            kvvDcPanel.iconRight.setOnClickListener {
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
        // The bounds check drops -1 or stale positions without error. An empty name makes the
        // title fall back to pornName on the next bind.
        if (position >= 0 && position < data.size) {
            data[position].customName = name
            notifyItemChanged(position)
        }
    }
}
