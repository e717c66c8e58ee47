/*
 * Describes one tab entry: its type, attached file, optional color and pattern code.
 */
package net.talritor.bluetticloud.ui.common.bean

data class TabConfigItem(
    val type: String,
    val fileVO: TabConfigFile,
    val color: String?,
    val pattern: Int
)
