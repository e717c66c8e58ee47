package net.talritor.bluetticloud.ui.partner.data.bean

/**
 * 商品编号与数量
 */
data class DistGoods(
    var goodsNo: String,
    var qty: Int
)
