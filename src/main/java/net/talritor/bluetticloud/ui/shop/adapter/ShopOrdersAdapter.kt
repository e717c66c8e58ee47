/*
 * Binds one row of the shop order list, and the adapter's fixed type decides both the class each
 * item is cast to and how the row is drawn. For ALL and UNRECEIVE the item is read as a
 * ShopOrderItem: its number, item count, total price and status are shown, and the first line item
 * fills the embedded product view. For REFUND the item is read as a ShopRefundOrder: the summary
 * price views are hidden, and the first returned variant fills the same product view. The status
 * text colour comes from theme attributes, and the copy callback receives the row's order number
 * when the copy icon is tapped.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadRound
import net.talritor.bluetticloud.databinding.ShopOrderItemBinding
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderItem
import net.talritor.bluetticloud.ui.shop.data.bean.ShopRefundOrder
import net.talritor.bluetticloud.ui.shop.helper.FinanceStatue
import net.talritor.bluetticloud.ui.shop.helper.OrderType
import net.talritor.bluetticloud.ui.shop.helper.ReturnStatus
import net.talritor.bluetticloud.ui.shop.helper.ShopDiscountType
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.ui.shop.helper.ShopOrderStatus
import net.talritor.lib_base.utils.getThemeAttr

/**
 * <p>
 * 订单页列表适配器
 *
 */
class ShopOrdersAdapter<T>(
    val currency: String,
    val type: ShopOrderStatus,
    var copy: (orderNo: String) -> Unit,
    var logistics: (type: Int) -> Unit = { }
) : BaseQuickAdapter<T, BaseViewHolder>(R.layout.shop_order_item, null) {
    // BaseQuickAdapter calls this for each visible row. The view is rebound through
    // ShopOrderItemBinding.bind on every pass, so any view this pass does not set keeps whatever
    // an earlier item left on it.
    override fun convert(holder: BaseViewHolder, item: T) {
        val binding = ShopOrderItemBinding.bind(holder.itemView)
        // The click lambda captures this var rather than its current value. A tap therefore
        // reports the order number assigned later in the matching branch, and keeps this initial
        // value for types that no branch handles.
        var orderNo = ""
        binding.ivCopy.setOnClickListener {
            copy(orderNo)
        }
        // The type is fixed for each adapter, so every item must match it. ALL and UNRECEIVE cast
        // to ShopOrderItem and REFUND casts to ShopRefundOrder, and a mismatched item throws
        // ClassCastException. Other types draw nothing beyond the copy listener.
        when (type) {
            ShopOrderStatus.ALL, ShopOrderStatus.UNRECEIVE -> {
                val order = item as ShopOrderItem
                orderNo = order.orderNo
                binding.tvOrderNo.text = String.format("No." + order.orderNo)
                // The item count and order total come from subtotal, and a null subtotal skips
                // both. The discount type given to sgpv is the first line item's, or null when the
                // list is null or empty.
                order.subtotal?.let {
                    binding.tvSum.text =
                        String.format(context.getString(R.string.shop_item_count_value), it.totalItems)
                    binding.sgpv.updatePrice(
                        price = it.totalAmount,
                        bucks = it.totalBucks,
                        discountType = order.lineitemList?.firstOrNull()?.discountType
                    )
                }
                // If completed is not 8, 30 or 31, statusCode stays 0, which gives the secondary
                // colour. The status text is then the order's completedText.
                var statusCode = 0
                // Cancelled and finished orders show completedText and take their colour from
                // completed itself. An in-process order shows its payment state until
                // financeStatus equals PAYED, and its fulfilment state after that.
                when (order.completed) {
                    OrderType.CANCEL.value, OrderType.FINISHED.value -> {
                        binding.tvOrderStatus.text = order.completedText
                        statusCode = order.completed
                    }
                    // Example: if financeStatus equals PAYED and fulfillmentStatus is 10, the row
                    // shows fulfillmentStatusText in the primary colour. An unpaid order with
                    // financeStatus 5 shows financeStatusText in the error colour.
                    OrderType.PROCRESS.value -> {
                        binding.tvOrderStatus.text =
                            if (order.financeStatus == FinanceStatue.PAYED.value) order.fulfillmentStatusText else order.financeStatusText
                        statusCode = if (order.financeStatus == FinanceStatue.PAYED.value) order.fulfillmentStatus else order.financeStatus
                    }
                    else -> binding.tvOrderStatus.text = order.completedText
                }
                // The colour is picked by the raw status code, and codes from completed,
                // financeStatus and fulfillmentStatus all share this one table. A code with no row
                // here falls to the secondary colour.
                binding.tvOrderStatus.setTextColor(
                    when (statusCode) {
                        8, 5 -> getThemeAttr(context, R.attr.app_textColor_error).data
                        31, 34, 4 -> getThemeAttr(context, R.attr.app_textColor_warn).data
                        10, 25, 61 -> getThemeAttr(context, R.attr.app_color_primary).data
                        30 -> getThemeAttr(context, R.attr.app_textColor_success).data
                        else -> getThemeAttr(context, R.attr.app_textColor_secondary).data
                    }
                )

                // Only the first line item is drawn. A null or empty list leaves tvMixName and the
                // product view unchanged from the last bind.
                order.lineitemList?.let { it ->
                    if (it.isNotEmpty()) {
                        // A group order shows the group's name above the product. A null group
                        // gives the TextView null text, so it shows blank.
                        if (order.lineitemList!![0].discountType == ShopDiscountType.GROUP.value) {
                            binding.tvMixName.visibility = View.VISIBLE
                            binding.tvMixName.text = order.group?.groupName
                        } else {
                            binding.tvMixName.visibility = View.GONE
                        }

                        // The title, variant name and "x"-prefixed quantity all come from the
                        // first line item.
                        binding.shopView.binding.tvTitle.text =
                            order.lineitemList!![0].goodsTitle
                        binding.shopView.binding.tvOptions.text =
                            order.lineitemList!![0].variantTitle
                        binding.shopView.binding.tvQuantity.text =
                            "x" + order.lineitemList!![0].quantity
                        bluettiLoadRound(
                            binding.shopView.binding.ivGoodsPicture, order.lineitemList!![0].variantImageUrl
                        )
                        // Maps the discount type to a themed badge drawable. Any type not listed
                        // here, GENERAL included, passes resource 0, so no image is set.
                        binding.shopView.binding.ivGoodsType.setImageResource(
                            when (order.lineitemList!![0].discountType) {
                                ShopDiscountType.PROMOTION.value -> getThemeAttr(
                                    context, R.attr.shop_ic_goods_type_promotion
                                ).resourceId
                                ShopDiscountType.GIFT.value -> getThemeAttr(
                                    context, R.attr.shop_ic_goods_type_bucks
                                ).resourceId
                                ShopDiscountType.SPECIAL.value -> getThemeAttr(
                                    context, R.attr.shop_ic_goods_type_special_offers
                                ).resourceId
                                ShopDiscountType.GROUP.value -> getThemeAttr(
                                    context, R.attr.shop_ic_goods_type_combination
                                ).resourceId
                                else -> 0
                            }
                        )
                        // 组合商品是商品列表 所以类型一直是组合
                        if (order.lineitemList!![0].discountType == ShopDiscountType.GROUP.value) {
                            binding.shopView.binding.ivGoodsType.setImageResource(
                                    getThemeAttr(
                                        context, R.attr.shop_ic_goods_type_combination
                                    ).resourceId
                            )
                        }
                        // The badge and the original price share one visibility rule: both are
                        // shown for every discount type except GENERAL. An ordinary item therefore
                        // shows only the price from updatePrice.
                        binding.shopView.binding.ivGoodsType.isVisible =
                            order.lineitemList!![0].discountType != ShopDiscountType.GENERAL.value
                        binding.shopView.binding.tvOriginalPrice.isVisible = binding.shopView.binding.ivGoodsType.isVisible
                        // The undiscounted price is formatted by ShopHelper.originalPriceFormat.
                        binding.shopView.binding.tvOriginalPrice.text =
                            ShopHelper.originalPriceFormat(order.lineitemList!![0].price)
                        // Null bucks and a null chargeTax are passed as 0. Non-null values go
                        // through toInt before reaching updatePrice.
                        binding.shopView.updatePrice(
                            order.lineitemList!![0].discountPrice,
                            order.lineitemList!![0].bucks?.toInt() ?: 0,
                            discountType = order.lineitemList!![0].discountType,
                            chargeTax = order.chargeTax?.toInt() ?: 0,
                        )
                    }
                }
            }
            // Refund rows hide the actual, summary price, group-name and divider views, which only
            // regular orders use.
            ShopOrderStatus.REFUND ->{
                binding.actual.visibility = View.GONE
                binding.sgpv.visibility = View.GONE
                binding.tvMixName.visibility = View.GONE
                binding.divider.visibility = View.GONE

                // The order number is assigned before any list check, so copy still works for a
                // refund with no variants.
                val order = item as ShopRefundOrder
                orderNo = order.orderNo
                binding.tvOrderNo.text = String.format("No." + order.orderNo)
                // Only the first returned variant is drawn, read from its
                // orderReturnVariantsDetails. A null or empty list skips the picture, count,
                // quantity, title and status.
                order.variantsVOList?.let { it ->
                    if (it.isNotEmpty()) {
                        bluettiLoadRound(binding.shopView.binding.ivGoodsPicture, order.variantsVOList!![0].orderReturnVariantsDetails.variantImageUrl)
                        // The count line is shown only when more than one variant is returned, and
                        // its number comes from variantTotal. The product quantity shows returnNum
                        // instead of a per-variant count.
                        binding.tvSum.visibility = if (order.variantsVOList!!.size > 1) View.VISIBLE else View.GONE
                        binding.tvSum.text =
                            String.format(context.getString(R.string.shop_item_count_value), order.variantTotal)
                        binding.shopView.binding.tvQuantity.text = "x" + order.returnNum
                        binding.shopView.binding.tvTitle.text =
                            order.variantsVOList!![0].orderReturnVariantsDetails.goodsTitle
                        binding.shopView.binding.tvOptions.text =
                            order.variantsVOList!![0].orderReturnVariantsDetails.variantTitle
                        // Sets a fixed label and colour for each of nine return status values in
                        // seven branches. A status outside these keeps the text colour from the
                        // view's previous bind.
                        when (order.returnStatus) {
                            ReturnStatus.APPLYING.value -> {
                                binding.tvOrderStatus.text = context.getString(R.string.shop_reviewing)
                                binding.tvOrderStatus.setTextColor(getThemeAttr(context, R.attr.app_color_warn).data)
                            }
                            // Approved, waiting and fast refunds all share the refunding label and
                            // the warning colour.
                            ReturnStatus.AUDIT_PASS.value, ReturnStatus.WAIT_REFUND.value, ReturnStatus.FAST_REFUND.value -> {
                                binding.tvOrderStatus.text = context.getString(R.string.shop_refunding)
                                binding.tvOrderStatus.setTextColor(getThemeAttr(context, R.attr.app_color_warn).data)
                            }
                            ReturnStatus.REFUND_FINISH.value -> {
                                binding.tvOrderStatus.text = context.getString(R.string.partner_order_status_refunded)
                                binding.tvOrderStatus.setTextColor(getThemeAttr(context, R.attr.app_textColor_success).data)
                            }
                            ReturnStatus.REPEAL.value -> {
                                binding.tvOrderStatus.text = context.getString(R.string.shop_repeal_refund)
                                binding.tvOrderStatus.setTextColor(getThemeAttr(context, R.attr.app_textColor_error).data)
                            }
                            ReturnStatus.REFUND_CLOSE.value -> {
                                binding.tvOrderStatus.text = context.getString(R.string.shop_disagree_refund)
                                binding.tvOrderStatus.setTextColor(getThemeAttr(context, R.attr.app_textColor_error).data)
                            }
                            // Carries the same label and error colour as REFUND_CLOSE.
                            ReturnStatus.REJECT_REFUND.value -> {
                                binding.tvOrderStatus.text = context.getString(R.string.shop_disagree_refund)
                                binding.tvOrderStatus.setTextColor(getThemeAttr(context, R.attr.app_textColor_error).data)
                            }
                            // REJECT_UPDATE uses its own reject label but the warning colour, not
                            // the error colour.
                            ReturnStatus.REJECT_UPDATE.value -> {
                                binding.tvOrderStatus.text = context.getString(R.string.shop_refund_reject)
                                binding.tvOrderStatus.setTextColor(getThemeAttr(context, R.attr.app_color_warn).data)
                            }
                        }
                        // Replaces the label chosen above with the server's returnStatusText. Only
                        // the colour set by the when stays in effect.
                        binding.tvOrderStatus.text = order.returnStatusText
                        order.variantsVOList?.let {
                            if (it.isNotEmpty()) {
                                // Uses the same badge mapping as regular orders, read from the
                                // first variant's discount type. Unlisted types pass resource 0.
                                binding.shopView.binding.ivGoodsType.setImageResource(when (order.variantsVOList!![0].orderReturnVariantsDetails.discountType) {
                                    ShopDiscountType.PROMOTION.value -> getThemeAttr(
                                        context, R.attr.shop_ic_goods_type_promotion
                                    ).resourceId
                                    ShopDiscountType.GIFT.value -> getThemeAttr(
                                        context, R.attr.shop_ic_goods_type_bucks
                                    ).resourceId
                                    ShopDiscountType.SPECIAL.value -> getThemeAttr(
                                        context, R.attr.shop_ic_goods_type_special_offers
                                    ).resourceId
                                    ShopDiscountType.GROUP.value -> getThemeAttr(
                                        context, R.attr.shop_ic_goods_type_combination
                                    ).resourceId
                                    else -> 0
                                })
                                // 组合商品是商品列表 所以类型一直是组合
                                if (order.variantsVOList!![0].orderReturnVariantsDetails.discountType == ShopDiscountType.GROUP.value) {
                                    binding.shopView.binding.ivGoodsType.setImageResource(
                                            getThemeAttr(
                                                context, R.attr.shop_ic_goods_type_combination
                                            ).resourceId
                                    )
                                }
                                // The badge and the original price are shown together for any
                                // discount type except GENERAL, the same rule regular orders
                                // follow.
                                binding.shopView.binding.ivGoodsType.isVisible =
                                        order.variantsVOList!![0].orderReturnVariantsDetails.discountType != ShopDiscountType.GENERAL.value
                                binding.shopView.binding.tvOriginalPrice.isVisible = binding.shopView.binding.ivGoodsType.isVisible
                                binding.shopView.binding.tvOriginalPrice.text = ShopHelper.originalPriceFormat(
                                        order.variantsVOList!![0].orderReturnVariantsDetails.price
                                )
                                // Unlike regular orders, bucks is passed straight from the variant
                                // details with no null fallback. chargeTax still becomes 0 when it
                                // is null.
                                binding.shopView.updatePrice(
                                        order.variantsVOList!![0].orderReturnVariantsDetails.discountPrice,
                                        order.variantsVOList!![0].orderReturnVariantsDetails.bucks,
                                        discountType = order.variantsVOList!![0].orderReturnVariantsDetails.discountType,
                                        chargeTax = order.chargeTax?.toInt() ?: 0,
                                )
                            }
                        }


                    }
                }
            }
            else -> {

            }
        }
    }
}
