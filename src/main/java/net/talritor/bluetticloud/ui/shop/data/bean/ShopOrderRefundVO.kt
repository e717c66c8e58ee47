/*
 * Holds one shop order refund as an immutable record of identifiers, two item lists, fulfillment
 * details, money amounts and status fields, with every numeric amount defaulting to zero when not
 * passed.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * Only isSelected is mutable, starting false; as a constructor property of a data class it still
 * counts in equals, hashCode and copy, so flipping it changes equality.
 */
data class ShopOrderRefundVO(
    val id: String,
    val orderId: String,
    val orderNo: String,
    val customerEnable: Int,
    val customerId: String?,
    val explain: String?,
    val goodsList: List<ShopOrderGoodsItem>,
    val lineItems: List<ShopOrderGoodsItem>,
    val paidItems: Int = 0,
    val orderRefundFulfillmentVO: ShopOrderFulfillmentVO?,
    val refundAmount: Double = 0.0,
    val refundNo: String,
    val refundReason: String?,
    val refundReasonCode: String,
    val refundStatus: String,
    val refundStatusText: String,
    val shipping: Double = 0.0,
    val shippingName: String,
    val subtotal: Double = 0.0,
    val tax: Double = 0.0,
    val taxes: Double = 0.0,
    val couponAmount: Double = 0.0,
    val total: Double = 0.0,
    val creTime: String?,
    var isSelected: Boolean = false
)
