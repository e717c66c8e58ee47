/*
 * Holds one page of group content items with paging counters.
 */
package net.talritor.bluetticloud.ui.device.data.bean

data class BeanDeviceGroup (val content: ArrayList<ContentData>, val totalElements: String, val size: Int, val number: Int, var empty: Boolean)
