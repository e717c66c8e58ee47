/*
 * Parcelable refund record with creation time, id, and refund status as text and as a code.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * isSelect is the only var and defaults to false; being a constructor property, it is parcelled
 * and counts in equals and hashCode.
 */
@Parcelize
data class Refund(
    val creTime: String,
    val refundId: String,
    val refundStatus: String,
    val refundStatusCode: Int,
    var isSelect:Boolean = false
): Parcelable
