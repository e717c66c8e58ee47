/*
 * Transaction record where only id may be null; remark is typed Any, so it needs a type check
 * before use.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

data class PartnerTransactionItem(
    val id: String?,
    val amount: Double,
    val changeType: Int,
    val creTime: String,
    val orderNumber: String,
    val remark: Any,
    val transactionSourceMessage: String,
    val transactionSource: String,
    val transactionType: Int
)
