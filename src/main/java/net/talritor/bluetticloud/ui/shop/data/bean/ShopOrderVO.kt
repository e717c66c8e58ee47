/*
 * Holds one shop order as an immutable data class: money totals, the payment, delivery and
 * completion states each paired with display text, the address, and lists of ordered, unfulfilled
 * and refunded items plus delivery events.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean

/**
 * Only the numeric amounts and fulfillmentEvents have defaults, so every other argument must be
 * passed, including the nullable ones.
 */
data class ShopOrderVO(
    val orderNo: String,
    val totalItems: Int = 0,
    val subtotal: Double = 0.0,
    val totalBucks: Int = 0,
    val discount: Double = 100.0,
    val tax: Double = 0.0,
    val taxes: Double = 0.0,
    val total: Double = 0.0,
    val financeStatus: String?,//付款状态
    val financeStatusText: String?,//付款状态文本
    val fulfillmentStatus: String?,//配送状态
    val fulfillmentStatusText: String?,//配送状态文本
    val completed: String?,//完成状态
    val completedText: String?,//完成状态文本
    val addressVO: UserAddressBean?,//地址
    val customerId: String?,
    val freight: Double = 0.0,
    val couponTitle: String,
    val remark: String?,
    val bucks: Int = 0,
    val presetName: String?,
    val lineitems: List<ShopOrderGoodsItem>,
    val unfulfillmentItems: List<ShopOrderGoodsItem>,
    val refundLineitems: List<ShopOrderRefundVO>?,
    val fulfillmentEvents: List<ShopOrderFulfillmentVO>? = null,
    val creTime: String?
)
