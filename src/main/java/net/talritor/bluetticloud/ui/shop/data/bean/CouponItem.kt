/*
 * Holds a coupon's summary fields in a data class; discountMethods defaults to 1 when omitted.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class CouponItem(
    val amount: String,
    val id: String,
    val couponName: String,
    val couponUrl: String,
    val redeemPoints: Int,
    val typeCode: Int,
    val usage: String,
    val discountMethods : Int = 1,
)
