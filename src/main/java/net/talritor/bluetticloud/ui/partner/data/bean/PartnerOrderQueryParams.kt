/*
 * Holds order query filters and paging, defaulting to empty lists, page 1 and 15 rows per page.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

data class PartnerOrderQueryParams(
    val orderStatusList:List<Int> = arrayListOf(),
    val orderTypeList:List<Int> = arrayListOf(),
    val pageNo: Int = 1,
    val pageSize: Int = 15,
)
