/*
 * Shows one row for each AT1PhaseInfoItem, with its power and voltage as end text and a title
 * numbered by the row's position.
 */
package net.talritor.bluetticloud.ui.connectv2.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemDevicePvAt1Binding
import net.talritor.bluetticloud.ui.connectv2.bean.AT1PhaseInfoItem

class DevicePVAT1Adapter : BaseQuickAdapter<AT1PhaseInfoItem, BaseDataBindingHolder<ItemDevicePvAt1Binding>>(
    R.layout.item_device_pv_at1
) {
    override fun convert(holder: BaseDataBindingHolder<ItemDevicePvAt1Binding>, item: AT1PhaseInfoItem) {
        // layoutPosition starts at zero, so the first row is titled "AC PV L1".
        val pvIndex = holder.layoutPosition + 1
        holder.dataBinding?.apply {
            tvTitle.text = "AC PV L$pvIndex"
            itemInputPower.setEndText("${item.power}W")
            itemInputVoltage.setEndText("${item.voltage}V")
        }
    }
}
