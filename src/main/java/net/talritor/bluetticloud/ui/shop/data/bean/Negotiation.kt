/*
 * Holds one negotiation entry for an order return, with every field nullable.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Negotiation(
    val creTime: String?,
    val identity: String?,
    val negotiationInfo: String?,
    val negotiationPoint: String?,
    val negotiationPointText: String?,
    val orderReturnId: String?
) : Parcelable
