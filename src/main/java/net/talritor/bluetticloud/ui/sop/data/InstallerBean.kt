/*
 * Wraps one page of InstallApplyModel entries with its paging counters and its first, last and
 * empty flags.
 */
package net.talritor.bluetticloud.ui.sop.data

data class InstallerBean(
    val additions: Any,
    val content: MutableList<InstallApplyModel>,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val numberOfElements: Int,
    val pageNo: Int,
    val pageSize: Int,
    val totalElements: Int,
    val totalPages: Int
)
