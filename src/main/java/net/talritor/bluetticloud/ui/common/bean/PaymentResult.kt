/*
 * Immutable value type of seven required, non-null fields: six strings and the integer
 * responseType.
 */
package net.talritor.bluetticloud.ui.common.bean

data class PaymentResult(
    val orderNo: String,
    val updated: String,
    val created: String,
    val reason: String,
    val responseType: Int,
    val status: String,
    val tradeNo: String
)
