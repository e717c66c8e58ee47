/*
 * Holds one page of inverter log entries, with the current page and total page count.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class InvLogPage (
    var totalPage:Int = 0,
    var currentPage:Int = 0,
    var pageLogs:MutableList<InvLogPageItem> = ArrayList()
)
