/*
 * Same three string fields as Attribute, but a separate type, so the two never interchange.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class Attributee(
    val label: String = "",
    val name: String = "",
    val type: String = ""
)
