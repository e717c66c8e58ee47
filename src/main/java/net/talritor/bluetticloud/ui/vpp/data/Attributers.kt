/*
 * Label, name and type strings again, declared as its own distinct data class.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class Attributers(
    val label: String = "",
    val name: String = "",
    val type: String = ""
)
