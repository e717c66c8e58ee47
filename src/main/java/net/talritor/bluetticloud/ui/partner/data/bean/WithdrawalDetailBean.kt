/*
 * Holds one withdrawal's details as immutable values: payee account, amount, order number,
 * timestamps, reason, remark and numeric status with message.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

data class WithdrawalDetailBean(
    val accountName: String,
    val accountNumber: String,
    val amount: Double,
    val bankAddress: String,
    val companyCode: String,
    val creTime: String,
    val orderNumber: String,
    val passTime: String,
    val reason: String,
    val remark: String,
    val status: Int,
    val withdrawalsStatusMessage: String
)
