package net.talritor.bluetticloud.ui.partner.data.bean

/**
 * Goods returned with a partner refund order, at the price actually paid.
 */
data class GoodsListItem(
    val goodsName: String? = null,
    val goodsDetailName: String? = null,
    val quantity: Int = 0,
    val actualPrice: Double = 0.0
)
