/*
 * Binds one row of an order list for either of two page types, filling the same
 * partner_store_order_item views from different order beans. The pageType given at construction
 * picks the branch in convert: PAGE_TYPE_BALANCE reads rows as PartnerPurchaseOrderItem,
 * PAGE_TYPE_COINS reads them as PartnerPaymentOrder, and any other value binds nothing. Each row
 * is looked up again by holder.layoutPosition and cast, so the list given to the adapter must hold
 * the bean type that matches pageType. Amounts go through PartnerHelper.currencyFormat and always
 * get a leading minus, and status text colors come from theme attributes.
 */
package net.talritor.bluetticloud.ui.partner.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PartnerStoreOrderItemBinding
import net.talritor.bluetticloud.ui.partner.data.PartnerConstants
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPaymentOrder
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPurchaseOrderItem
import net.talritor.bluetticloud.ui.partner.helper.PartnerHelper
import net.talritor.lib_base.utils.getThemeAttr

class PartnerPurchaseOrdersAdapter<T>(private val pageType: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.partner_store_order_item) {

    override fun convert(holder: BaseViewHolder, item: T) {
        val binding = PartnerStoreOrderItemBinding.bind(holder.itemView)
        when (pageType) {
            PartnerConstants.PAGE_TYPE_BALANCE -> {
                // The row is re-read by layoutPosition rather than taken from item; a row whose
                // bean is not PartnerPurchaseOrderItem throws ClassCastException here.
                val orderItem = getItem(holder.layoutPosition) as PartnerPurchaseOrderItem

                binding.tvOrderNo.text = "NO.${orderItem.orderNumber}"
                binding.tvOrderAmount.text = "-" + PartnerHelper.currencyFormat(orderItem.orderAmount)
                binding.tvTime.text = orderItem.orderTime
                binding.tvOrderType.text = context.getString(
                    if (orderItem.orderType == 1) {
                        R.string.partner_order_stored_value_order
                    } else {
                        R.string.partner_order_non_stored_value_order
                    }
                )
                binding.tvOrderStatus.text = orderItem.orderStatusMessage
                binding.tvOrderStatus.setTextColor(
                    context.getThemeAttr(
                        when (orderItem.orderStatus) {
                            PartnerConstants.ORDER_STATUS_UNPAID -> R.attr.app_textColor_error
                            PartnerConstants.ORDER_STATUS_PAID -> R.attr.app_color_primary
                            PartnerConstants.ORDER_STATUS_CANCEL -> R.attr.app_textColor_secondary
                            PartnerConstants.ORDER_STATUS_COMPLETE -> R.attr.app_textColor_secondary
                            else -> R.attr.app_textColor_primary
                        }
                    ).data
                )
            }
            PartnerConstants.PAGE_TYPE_COINS -> {
                val orderItem = getItem(holder.layoutPosition) as PartnerPaymentOrder

                binding.tvOrderNo.text = "NO.${orderItem.paymentNumber}"
                // 审批通过时显示支付金额，否则显示申请金额
                binding.tvOrderAmount.text = "-" + PartnerHelper.currencyFormat(orderItem.paymentMoney)
                // This assignment decides the final amount text: with PAYMENT_ORDER_STATUS_PASS
                // (1) the paid paymentMoney is shown, with 0, 2, 3 or 4 the requested
                // applyPaymentMoney, so a pending request for 50 shows a minus before the
                // formatted 50.
                binding.tvOrderAmount.text =
                    "-" + PartnerHelper.currencyFormat(
                        if (orderItem.paymentOrderStatus == PartnerConstants.PAYMENT_ORDER_STATUS_PASS) {
                            orderItem.paymentMoney
                        } else {
                            orderItem.applyPaymentMoney
                        }
                    )
                binding.tvTime.text = orderItem.creTime
                // Set visible on every bind of this branch, so a recycled row always shows the
                // payment pattern text.
                binding.tvOrderType.isVisible = true
                binding.tvOrderType.text = orderItem.patternPaymentMessage
                binding.tvOrderStatus.text = orderItem.paymentOrderStatusMessage
                binding.tvOrderStatus.setTextColor(
                    context.getThemeAttr(
                        when (orderItem.paymentOrderStatus) {
                            PartnerConstants.PAYMENT_ORDER_STATUS_PENDING -> R.attr.app_textColor_error
                            PartnerConstants.PAYMENT_ORDER_STATUS_PASS -> R.attr.app_color_primary
                            PartnerConstants.PAYMENT_ORDER_STATUS_REJECT -> R.attr.app_textColor_error
                            PartnerConstants.PAYMENT_ORDER_STATUS_CANCEL -> R.attr.app_textColor_secondary
                            else -> R.attr.app_textColor_primary
                        }
                    ).data
                )
            }
        }
    }
}
