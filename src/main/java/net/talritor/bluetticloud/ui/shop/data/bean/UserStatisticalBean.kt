/*
 * Carries a user's level and count totals as plain integers.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can go into a Bundle.
 */
@Parcelize
data class UserStatisticalBean(
    val bucks: Int,
    val couponQuantity: Int,
    val goodsQuantity: Int,
    val level: Int,
    val orderQuantity: Int
) : Parcelable
