/*
 * Pairs a string id with an integer reserve percentage; both default when omitted.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class Configuration(
    val id: String = "",
    val reservePercentage: Int = 0
)
