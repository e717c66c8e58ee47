/*
 * Shows trade-in devices with their image, name and serial number. The constructor flag decides
 * whether the check icon is shown. Each row's checked state comes from the item's isSelected
 * field, which the owning screen sets.
 */
package net.talritor.bluetticloud.ui.trade_in.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.TradeInEvaluationSelectDeviceItemBinding
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInDevice

class TradeInMyDeviceAdapter(val isSelectable: Boolean = true) :
    BaseQuickAdapter<TradeInDevice, BaseViewHolder>(R.layout.trade_in_evaluation_select_device_item) {


    override fun convert(holder: BaseViewHolder, item: TradeInDevice) {
        val binding = TradeInEvaluationSelectDeviceItemBinding.bind(holder.itemView)
        binding.apply {
            ivDevice.bluettiLoadUrl(item.imgUrl)
            tvName.text = item.deviceName
            tvSn.text = item.deviceSn
            // A non-selectable adapter hides the check icon completely, so any isSelected value on
            // its items never shows.
            ivCheck.visibility = if (isSelectable) View.VISIBLE else View.GONE
            ivCheck.isSelected = item.isSelected
        }
    }

}
