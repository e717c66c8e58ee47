/*
 * Holds one partner purchase order as an immutable value. Amounts are Doubles, and the status,
 * type and payment codes are Ints, each paired with a readable message String, most of which may
 * be null.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

/**
 * As a data class, equals, hashCode and copy use every listed field, so two orders with the same
 * orderNumber but different amounts are not equal.
 */
data class PartnerPurchaseOrderItem(
    val actualOrderAmount: Double,
    val actualPaymentAmount: Double,
    val bluettiCoin: Double,
    val completeTime: String,
    val deliveryStatus: Int,
    val deliveryStatusMessage: String?,
    val discountRate: Double,
    val freight: Double,
    val freightTaxDue: Double,
    val freightTaxRate: Double,
    val invoiceAddressId: String,
    val merchantName: String,
    val merchantNo: String,
    val orderNumber: String,
    val orderAmount: Double,
    val orderStatus: Int,
    val orderStatusMessage: String?,
    val orderTime: String,
    val orderType: Int,
    val orderTypeMessage: String,
    val patternPayment: Int,
    val patternPaymentMessage: String?,
    val payCompleteTime: String?,
    val receivingAddressId: String?,
    val remark: String?,
    val salesManCode: String,
    val subjectNumber: String?,
    val takeType: Int,
    val takeTypeMessage: String?,
    val taxDue: Double = 0.0,
    val taxRate: Double = 0.0,
    val total: Double = 0.0,
    val totalQuantity: Int
)
