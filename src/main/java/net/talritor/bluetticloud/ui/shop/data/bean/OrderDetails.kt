/*
 * Holds one shop order as an immutable value: addresses, line items, returns, payment, totals and
 * tax, with integer status codes each paired with a text field. Fields typed Any accept values of
 * any shape.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * Every property is non-null and has no default, so each must be supplied; equals, hashCode and
 * copy use all of them.
 */
data class OrderDetails(
    val billAddress: BillAddress,
    val completeCutdown: Any,
    val completed: Int,
    val completedText: String,
    val coupon: Any,
    val creTime: String,
    val currencyCode: String,
    val currencySymbol: String,
    val earnBucks: Any,
    val email: String,
    val financeStatus: Int,
    val financeStatusText: String,
    val fulfillmentList: List<Any>,
    val fulfillmentStatus: Int,
    val fulfillmentStatusText: String,
    val group: Any,
    val id: String,
    val lineitems: List<ShopOrderLineItem>,
    val modTime: String,
    val orderNo: String,
    val orderReturnDetails: List<OrderReturnDetail>,
    val payment: RefundPayment,
    val preset: Preset,
    val reason: Any,
    val receiveAddress: ReceiveAddress,
    val remark: Any,
    val subtotal: Subtotal,
    val tax: Tax
)
