package net.talritor.bluetticloud.ui.sop.data

/**
 * 申请列表
 */
data class InstallApplyBean (
    val additions: Any,
    val content: List<InstallApplyModel>,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val numberOfElements: Int,
    val pageNo: Int,
    val pageSize: Int,
    val totalElements: Int,
    val totalPages: Int
)
