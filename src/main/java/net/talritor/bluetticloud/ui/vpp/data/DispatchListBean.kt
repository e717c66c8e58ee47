/*
 * Holds one page of dispatch entries with its paging counters; only additions lacks a default, so
 * callers must always pass it.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class DispatchListBean(
    val additions: Any,
    val content: List<DispatchListContent> = listOf(),
    val empty: Boolean = false,
    val first: Boolean = false,
    val last: Boolean = false,
    val numberOfElements: Int = 0,
    val pageNo: Int = 0,
    val pageSize: Int = 0,
    val totalElements: Int = 0,
    val totalPages: Int = 0
)
