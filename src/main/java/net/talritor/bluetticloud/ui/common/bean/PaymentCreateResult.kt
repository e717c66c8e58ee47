/*
 * Immutable value type where orderNo and tradeNo are required and only payUrl may be null.
 */
package net.talritor.bluetticloud.ui.common.bean

data class PaymentCreateResult(
    val orderNo: String,
    val payUrl: String?,
    val tradeNo: String
)
