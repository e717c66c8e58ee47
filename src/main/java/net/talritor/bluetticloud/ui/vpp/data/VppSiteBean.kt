/*
 * Wraps one page of Content entries; its fields match the DeviceModelData page wrapper's one for
 * one, including additions, which has no default.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class VppSiteBean(
    val additions: Any,
    val content: List<Content> = listOf(),
    val empty: Boolean = false,
    val first: Boolean = false,
    val last: Boolean = false,
    val numberOfElements: Int = 0,
    val pageNo: Int = 0,
    val pageSize: Int = 0,
    val totalElements: Int = 0,
    val totalPages: Int = 0
)
