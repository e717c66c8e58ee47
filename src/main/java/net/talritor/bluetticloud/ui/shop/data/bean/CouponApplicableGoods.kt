/*
 * One goods item that a coupon applies to, with its prices.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * chargeTax falls back to 0 when it is omitted.
 */
data class CouponApplicableGoods(
    val id: String,
    val goodsUrl: String,
    val title: String,
    val price: Double,
    val preferentialPrice: Double,
    val chargeTax: Int = 0,
)
