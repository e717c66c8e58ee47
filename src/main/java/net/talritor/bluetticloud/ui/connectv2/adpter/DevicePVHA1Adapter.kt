/*
 * Shows one row for each InvPVPhaseInfo. PVPhaseParams decides whether the input power and input
 * voltage lines are visible. The text of both lines is still filled in either way, so only their
 * visibility changes from one device to another.
 */
package net.talritor.bluetticloud.ui.connectv2.adpter

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemDevicePvAt1Binding
import net.talritor.bluetticloud.ui.connect.bean.PVPhaseParams
import net.talritor.bluetticloud.ui.connectv2.bean.InvPVPhaseInfo

class DevicePVHA1Adapter(private val pvPhaseParams: PVPhaseParams) : BaseQuickAdapter<InvPVPhaseInfo, BaseDataBindingHolder<ItemDevicePvAt1Binding>>(
    R.layout.item_device_pv_at1
) {
    override fun convert(holder: BaseDataBindingHolder<ItemDevicePvAt1Binding>, item: InvPVPhaseInfo) {
        // bindingAdapterPosition starts at zero, so the first row is titled "PV1".
        val pvIndex = holder.bindingAdapterPosition + 1
        holder.dataBinding?.apply {
            tvTitle.text = "PV$pvIndex"
            itemInputPower.isVisible = pvPhaseParams.inputPower
            itemInputPower.setEndText("${item.inputPower}W")
            itemInputVoltage.isVisible = pvPhaseParams.inputVoltage
            itemInputVoltage.setEndText("${item.inputVoltage}V")
        }
    }
}
