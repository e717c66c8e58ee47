/*
 * Groups goods under one collection; goods starts empty, isSelected false.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class ShopGoodsCategory(
    val collectionId: String,
    val title: String,
    val src: String,
    val goods: MutableList<ShopGoodsBean> = ArrayList(),
    var isSelected: Boolean = false,
)
