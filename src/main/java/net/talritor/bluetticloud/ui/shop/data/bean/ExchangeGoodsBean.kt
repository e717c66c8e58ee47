/*
 * Holds one exchangeable goods record as an immutable data class, so equality, hashing and copy
 * use every constructor value.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class ExchangeGoodsBean(
    val bucks: Int,
    val collectionId: Any,
    val goodsThumbImage: String,
    val goodsTitle: String,
    val goodsType: Int,
    val id: String,
    val isDiscounts: Boolean,
    val isPromotion: Any,
    val keywords: String,
    val level: Any,
    val originalPrice: Double,
    val pointPrice: Double,
    val quantity: Int,
    val salesEndTime: Any,
    val salesPrice: Any,
    val salesStartTime: Any,
    val specialPrice: Any,
    val valueType: Any
)
