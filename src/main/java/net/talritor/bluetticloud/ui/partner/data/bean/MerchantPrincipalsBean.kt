/*
 * Carries one merchant principal record, with its signing period, currency, approval status and
 * star rating, plus a mutable isSelect flag.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property into the Parcel, isSelect included.
 */
@Parcelize
public data class MerchantPrincipalsBean(
    var isSelect: Boolean = false,
    val merchantNo: String? = "",
    val principalName: String,
    val principalCode: String,
    val principalCountryCode: String?,
    val signFiles: String,
    val signFileId: String?,
    val currency: String,
    val approveStatus: Int,
    /**
     * 星级
     */
    val starRating: Int,
    val signEndTime: String,
    val signStartTime: String,
) : Parcelable
