/*
 * Pairs a coupon with an id and a mutable selection flag; @Parcelize generates its Parcelable
 * implementation.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShopCheckoutCoupon(
    val id: String,
    val coupon: CouponBean,
    var isSelected: Boolean = false,
) : Parcelable
