/*
 * Groups payment data for an order; only merchantAppKey and merchantName are non-null.
 */
package net.talritor.bluetticloud.ui.trade_in.data.bean

data class TradeInOrderPaymentParams(
    val id: String?,
    val currencyCode: String?,
    val merchantAppKey: String,
    val merchantName: String,
    val payAmount: String?
)
