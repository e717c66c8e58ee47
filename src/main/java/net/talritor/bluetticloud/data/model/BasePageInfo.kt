/*
 * Holds one page of a paged result: its items, optional extra data and paging counters.
 */
package net.talritor.bluetticloud.data.model

data class BasePageInfo<T, K>(
    var content: List<T> = listOf(),
    var additions: K? = null,
    var totalElements: Int = 0,
    var totalPages: Int = 0,
    var last: Boolean = false,
    var first: Boolean = false,
    var size: Int = 0,
    var number: Int = 0
)
