package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * 积分/佣金记录列表实体
 */
data class BucksRecordBean(
    val additions: AdditionsX,
    val content: List<BucksRecord>,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val numberOfElements: Int,
    val pageNo: Int,
    val pageSize: Int,
    val totalElements: Int,
    val totalPages: Int
)
