/*
 * Immutable record holding five non-null strings and one integer count; @Parcelize generates its
 * Parcelable code.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PartnerSubDistributor(
    val avatar: String,
    val businessName: String,
    val childrenMerchantCount: Int,
    val creBy: String,
    val merchantId: String,
    val signStartTime: String
) : Parcelable
