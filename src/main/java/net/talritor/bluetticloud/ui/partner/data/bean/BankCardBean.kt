/*
 * Immutable data holder for one bank account record: account and bank details, audit status with
 * its message, and several identifying codes.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

/**
 * Only the nullable fields have defaults, so every other field must be supplied at construction.
 */
data class BankCardBean(
    val accountName: String? = "",
    val accountNumber: String? = "",
    val auditStatus: Int,
    val auditStatusMessage: String,
    val bankAddress: String? = "",
    val bankName: String? = "",
    val businessName: String,
    val code: String,
    val creTime: String,
    val id: Any,
    val localBankTransferCode: String,
    val merchantNo: String,
    val otherInformation: String? = "",
    val principalCode: String,
    val salesManCode: String,
    val swiftCode: String? = "",
    val uid: String
)
