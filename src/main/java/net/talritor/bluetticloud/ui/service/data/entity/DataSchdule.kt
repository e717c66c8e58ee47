/*
 * Holds a status name, content and time, with an optional remark and a changeable url list.
 */
package net.talritor.bluetticloud.ui.service.data.entity

data class DataSchdule(
    val afterSaleOrderStatusName: String,
    val content: String,
    val time: String,
    val remark: String? = null,
    var url: MutableList<String> = mutableListOf(),
)
