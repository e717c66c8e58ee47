package net.talritor.bluetticloud.ui.partner.data.bean

/**
 * One filter group: its type (label shown, value sent as the key) and the conditions to choose
 * from.
 */
data class FilterBean(
    val type: KeyValueBean,
    val condition: List<KeyValueBean> = listOf()
)
