/*
 * Holds an optional subtitle and message, and a position that defaults to 1.
 */
package net.talritor.bluetticloud.widget.dialog

data class TipsOptionBean(
    val subTitle: String? = null,
    val message: String? = null,
    val position: Int = 1
)
