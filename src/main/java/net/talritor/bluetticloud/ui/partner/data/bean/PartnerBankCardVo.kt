/*
 * Holds bank card fields, each nullable and defaulting to an empty string.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

data class PartnerBankCardVo(
    val accountName: String? = "",
    val accountNumber: String? = "",
    val localBankTransferCode: String? = "",
    val swiftCode: String? = "",
)
