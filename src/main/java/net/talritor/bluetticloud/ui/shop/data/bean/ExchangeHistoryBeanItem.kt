/*
 * Immutable value holder for one exchange-history entry, carrying coupon details (amount, state,
 * type, expiry) alongside gift-order details (goods, variant, SKU, prices).
 */
package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * None of the 23 properties is nullable or has a default, so a caller must supply every value;
 * times stay strings.
 */
data class ExchangeHistoryBeanItem(
    val couponAmount: String,
    val couponName: String,
    val couponState: String,
    val couponType: String,
    val couponUrl: String,
    val creatTime: String,
    val customerCouponId: String,
    val endTime: String,
    val orderNo: String,
    val quantity: Int,
    val redeemPoints: String,
    val type: String,
    val usage: Double,
    val orderId: String,
    val giftPrice: Double,
    val giftBucks: Int,
    val goodsTitle: String,
    val variantTitle: String,
    val sku: String,
    val giftState: String,
    val variantImageUrl: String,
    val total: Double,
    val goodsId: String,
)
