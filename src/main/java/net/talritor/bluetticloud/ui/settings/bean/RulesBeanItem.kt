/*
 * Titled rule text with a mutable isVisible flag that defaults to false.
 */
package net.talritor.bluetticloud.ui.settings.bean

data class RulesBeanItem(
    val content: String,
    val title: String,
    var isVisible: Boolean = false
)
