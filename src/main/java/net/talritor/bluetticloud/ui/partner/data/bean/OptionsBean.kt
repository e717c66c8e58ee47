package net.talritor.bluetticloud.ui.partner.data.bean

/**
 * One choice of a server-given option list, such as a yearly revenue range.
 */
data class OptionsBean(
    val label: String? = null,
    val value: String? = null
)
