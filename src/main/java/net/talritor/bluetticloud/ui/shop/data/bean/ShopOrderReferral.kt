package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The referral code an order used, its discount in percent and its activity time
 * ("yyyy-MM-dd HH:mm:ss").
 */
@Parcelize
data class ShopOrderReferral(
    val referralCode: String? = null,
    val discounts: Int = 0,
    val startTime: String? = null,
    val endTime: String? = null
) : Parcelable
