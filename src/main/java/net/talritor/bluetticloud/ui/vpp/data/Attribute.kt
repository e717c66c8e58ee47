/*
 * Holds a label, name and type as strings, each defaulting when omitted.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class Attribute(
    val label: String = "",
    val name: String = "",
    val type: String = ""
)
