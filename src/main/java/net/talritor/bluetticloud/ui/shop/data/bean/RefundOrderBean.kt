/*
 * Holds one page of refund orders plus its paging fields; totalElements is a String while the
 * other counts are Int.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class RefundOrderBean(
    val additions: Any,
    val content: List<ShopRefundOrder>,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val numberOfElements: Int,
    val pageNo: Int,
    val pageSize: Int,
    val totalElements: String,
    val totalPages: Int
)
