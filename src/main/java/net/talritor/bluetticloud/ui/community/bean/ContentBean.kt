/*
 * Carries a code, id, row range, optional name and a BeanTopsInfo list, plus paging.
 */
package net.talritor.bluetticloud.ui.community.bean

import net.talritor.bluetticloud.data.model.BasePageParams

data class ContentBean(
    val code: String,
    val id: String,
    val startRow: Int,
    val endRow: Int,
    var name: String? = "",
    val topics: MutableList<BeanTopsInfo>,
    var pageNumber: Int = 1
) : BasePageParams(pageNumber)
