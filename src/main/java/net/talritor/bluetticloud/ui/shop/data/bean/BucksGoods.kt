/*
 * Immutable shop item record; chargeTax defaults to 0 but may still be null.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class BucksGoods(
    val bucks: Int,
    val goodsId: String,
    val goodsThumbImage: String,
    val goodsTitle: String,
    val originalPrice: String,
    val pointPrice: Double,
    val chargeTax: Int? = 0,
)
