/*
 * Holds one shop order as received, with numeric status codes paired with display text, its line
 * items, subtotal, group and a nullable chargeTax defaulting to 0.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class ShopOrderItem(
    val completed: Int,
    val completedText: String,
    val creTime: String,
    val financeStatus: Int,
    val financeStatusText: String,
    val fulfillmentStatus: Int,
    val fulfillmentStatusText: String,
    val id: String,
    val lineitemList: List<ShopOrderLineItem>,
    val orderNo: String,
    val subtotal: Subtotal,
    val group: Group,
    val chargeTax: Int? = 0
)
