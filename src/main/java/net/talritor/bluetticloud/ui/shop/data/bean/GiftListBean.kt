/*
 * Wraps one page of ExchangeGoodsBean items with page number, size, totals and first/last/empty
 * flags.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class GiftListBean(
    val content: List<ExchangeGoodsBean>,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val numberOfElements: Int,
    val pageNo: Int,
    val pageSize: Int,
    val totalElements: Int,
    val totalPages: Int
)
