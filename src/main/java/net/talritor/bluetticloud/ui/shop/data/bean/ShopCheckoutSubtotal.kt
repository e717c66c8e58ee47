/*
 * Holds the checkout totals as a plain data class. Most amounts are strings that default to "0.0",
 * and weight, item count and bucks are numeric.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class ShopCheckoutSubtotal(
    val totalDiscountAmount: String = "0.0",
    val totalPromotionAmount: String = "0.0",
    val totalCouponAmount: String = "0.0",
    val discountType: Int = 0,
    val tax: String = "0.0",
    val totalAmount: String = "0.0",
    val totalFreight: String = "0.0",
    val totalGoodsAmount: String = "0.0",
    val totalTax: String = "0.0",
    val goodsTotalTax: String? = "0.0",
    val freightTax: String? = "0.0",
    val totalWeight: Double = 0.0,
    val totalItems: Int = 0,
    val totalBucks: Int = 0
)
