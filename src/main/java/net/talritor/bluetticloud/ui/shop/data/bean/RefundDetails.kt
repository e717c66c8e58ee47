/*
 * Groups one refund's address, order, return record, variants and negotiations; only the
 * certificate and logistics lists are mutable.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class RefundDetails(
    val address: RefundAddress,
    val certificateList: MutableList<Certificate>,
    val logisticsList: MutableList<Logistics>,
    val negotiationList: List<Negotiation>,
    val orderDetails: OrderDetails,
    val orderReturnVO: OrderReturnVO,
    val variantsList: List<Variants>
)
