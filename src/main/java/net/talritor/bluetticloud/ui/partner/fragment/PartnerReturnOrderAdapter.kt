/*
 * Binds return-order items into the shared store-order row layout, one row per
 * PartnerReturnOrderItem. Each row shows the return number with a "NO." prefix, the formatted
 * refundable amount, the cause, the creation time and the status text. The status text is tinted
 * according to its return status code.
 */
package net.talritor.bluetticloud.ui.partner.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PartnerStoreOrderItemBinding
import net.talritor.bluetticloud.ui.partner.data.PartnerConstants
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerReturnOrderItem
import net.talritor.bluetticloud.ui.partner.helper.PartnerHelper
import net.talritor.lib_base.utils.getThemeAttr

class PartnerReturnOrderAdapter : BaseQuickAdapter<PartnerReturnOrderItem, BaseViewHolder>(
    R.layout.partner_store_order_item
) {
    override fun convert(holder: BaseViewHolder, item: PartnerReturnOrderItem) {
        val binding = PartnerStoreOrderItemBinding.bind(holder.itemView)
        binding.tvOrderNo.text = "NO." + item.orderReturnNumber
        // The amount goes through PartnerHelper.currencyFormat and then toString, so whatever that
        // helper returns is shown as text.
        binding.tvOrderAmount.text = PartnerHelper.currencyFormat(item.refundableAmount).toString()
        binding.tvOrderType.text = item.cause
        binding.tvTime.text = item.creTime
        binding.tvOrderStatus.text = item.orderReturnStatusMessage
        // The colour comes from a theme attribute: ongoing uses the app primary colour, rejected
        // the error colour, and cancelled the secondary text colour. Success or any unknown status
        // uses the primary text colour.
        binding.tvOrderStatus.setTextColor(
            getThemeAttr(
                context, when(item.orderReturnStatus){
                    PartnerConstants.RETURN_STATUS_ONGOING -> R.attr.app_color_primary
                    PartnerConstants.RETURN_STATUS_SUCCESS ->  R.attr.app_textColor_primary
                    PartnerConstants.RETURN_STATUS_REJECT -> R.attr.app_textColor_error
                    PartnerConstants.RETURN_STATUS_CANCEL -> R.attr.app_textColor_secondary
                    else ->  R.attr.app_textColor_primary
                }
            ).data
        )
    }
}
