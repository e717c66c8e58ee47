/*
 * Holds an optional jump link and an optional list of tab configuration items.
 */
package net.talritor.bluetticloud.ui.common.bean

data class ActivityAppConfigItem(
    val jumpLink: String? = null,
    val appTabConfigItems: List<TabConfigItem>? = null
)
