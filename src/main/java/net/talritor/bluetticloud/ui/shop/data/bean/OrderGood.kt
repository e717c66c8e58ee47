/*
 * Holds one purchased item of a shop order as immutable values: its prices, counts, links and
 * flags.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * Only price may be null, and every price is a String, so nothing here parses or compares amounts.
 */
data class OrderGood(
    val bucks: Int,
    val comparePrice: String,
    val goodsTitle: String,
    val goodsTypeCode: Int,
    val goodsType: Int,
    val url: String,
    val goodsUrl: String,
    val isActive: Boolean,
    val isPromotion: Boolean,
    val pointPrice: String,
    val price: String?,
    val quantity: Int,
    val salesPrice: String,
    val sku: String,
    val specialPrice: String,
    val src: String,
    val variantTitle: String,
    val shipmentQuantity:Int,
    val returnQuantity: Int
)
