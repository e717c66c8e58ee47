/*
 * Wraps one page of DeviceModelData entries with paging counters and first, last and empty flags;
 * every field except additions has a default.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class VppDeviceModelBean(
    val additions: Any,
    val content: List<DeviceModelData> = listOf(),
    val empty: Boolean = false,
    val first: Boolean = false,
    val last: Boolean = false,
    val numberOfElements: Int = 0,
    val pageNo: Int = 0,
    val pageSize: Int = 0,
    val totalElements: Int = 0,
    val totalPages: Int = 0
)
