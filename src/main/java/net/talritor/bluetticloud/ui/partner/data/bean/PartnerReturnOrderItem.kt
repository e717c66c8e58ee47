/*
 * Defines an immutable record of twelve values; Kotlin generates its equals, hashCode, toString
 * and copy from these constructor properties.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

/**
 * Only refundPaymentTime is nullable, so every other property must be given a non-null value when
 * the object is built.
 */
data class PartnerReturnOrderItem(
    val orderReturnNumber: String,
    val cause: String,
    val creTime: String,
    val id: String,
    val orderNumber: String,
    val orderAmount: Double,
    val refundableAmount: Double,
    val patternPayment: Int,
    val orderReturnStatus: Int,
    val orderReturnStatusMessage: String,
    val placeOrderTime: String,
    val refundPaymentTime: String?,
)
