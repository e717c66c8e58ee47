/*
 * One refundable order line whose price, discount and tax fields are fixed, while quantity,
 * maxQuantity and isSelected can be reassigned.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * Generated equals and hashCode include those var fields, so reassigning one changes how the
 * instance compares.
 */
data class RefundGoods(
    val bucks: String? = "",
    val chargeTax: Int,
    val discountAmount: Double,
    val discountPrice: Double,
    val discountType: Int,
    val goodsId: String,
    val goodsTitle: String,
    val goodsType: String,
    val id: String,
    val itemAmount: Double,
    val itemBucks: Int,
    val itemDiscountAmount: Double,
    val orderId: String,
    val orderNo: String,
    val price: Double,
    var quantity: Int,
    val sku: String,
    val variantId: String,
    val variantImageUrl: String,
    val variantTitle: String,
    val weight: Double,
    var maxQuantity: Int,
    var isSelected: Boolean,
)
