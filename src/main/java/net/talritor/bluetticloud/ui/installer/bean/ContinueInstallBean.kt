/*
 * Holds one page of installment details plus paging counters and first, last and empty flags.
 */
package net.talritor.bluetticloud.ui.installer.bean

data class ContinueInstallBean(
    val last: Boolean,
    val numberOfElements: Int,
    val pageNo: Int,
    val totalPages: Int,
    val pageSize: Int,
    val content:List<InstallmentDetail>,
    val first:Boolean,
    val empty:Boolean,
    val totalElements:Int
)
