/*
 * Holds one shop order as immutable values: identifiers, creation time, status codes paired with
 * their display names, totals kept as strings, and the list of ordered goods.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * Being a data class, equality and copy cover every field; earnBucks and groupDiscount accept any
 * value type, and groupName is the only nullable field.
 */
data class OrderBean(
    val combination: Boolean,
    val creTime: String,
    val currencyCode: String,
    val earnBucks: Any,
    val financeStatus: Int,
    val financeStatusName: String,
    val fulfillmentStatus: Int,
    val fulfillmentStatusName: String,
    val giftBucks: Int,
    val groupDiscount: Any,
    val groupName: String?,
    val multipleGoods: Boolean,
    val orderGoods: List<OrderGood>,
    val orderId: String,
    val orderNo: String,
    val orderStatus: Int,
    val orderStatusName: String,
    val total: String,
    val totalComparePrice: String,
    val totalItems: Int
)
