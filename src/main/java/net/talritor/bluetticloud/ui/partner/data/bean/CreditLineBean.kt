/*
 * Holds one credit-line entry as read-only values: amount, balance and beforeBalance, currency
 * code and symbol, merchant and order identifiers, and numeric transaction source and type codes
 * alongside their message text.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

data class CreditLineBean(
    val amount: Double,
    val balance: Double,
    val beforeBalance: Double,
    val changeType: Int,
    val countryId: String,
    val creTime: String,
    val currencyCode: String,
    val currencySymbol: String,
    val id: String,
    val merchantName: String,
    val merchantNo: String,
    val name: String,
    val orderNumber: String,
    val remark: String,
    val transactionSource: Int,
    val transactionSourceDesc: String,
    val transactionSourceMessage: String,
    val transactionType: Int,
    val transactionTypesMessage: String
)
