/*
 * Groups an order id and type with optional order and refund details.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class ShopOrderDetailsBean(
    val id: String,
    val orderRefundDetailVO: ShopOrderRefundVO? = null,
    val orderVO: ShopOrderVO? = null,
    val type: String?,
)
