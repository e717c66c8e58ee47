package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * 商品物流信息
 */
data class ShopOrderFulfillmentVO(
    val id: String,
    val status: String,
    val statusText: String,
    val trackName: String,
    val trackNo: String,
    val trackURL: String,
    val creTime: String,
    val events: MutableList<ShopOrderGoodsItem>,
    var isSelected: Boolean = false
)
