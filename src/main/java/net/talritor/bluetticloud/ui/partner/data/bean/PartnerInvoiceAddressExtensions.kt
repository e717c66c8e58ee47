package net.talritor.bluetticloud.ui.partner.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be passed in a Bundle; only fax and taxIdNumber may be left out.
 */
@Parcelize
data class PartnerInvoiceAddressExtensions(
    val fax:String? = "",
    val taxIdNumber:String? = "",
    val accountNumber:String,//Y	账号
    val accountName:String,//Y	账号所有人
    val swiftCode:String,//Y	SWIFT代码
    val localBankTransferCode:String//Y	本地银行转帐代码
): Parcelable
