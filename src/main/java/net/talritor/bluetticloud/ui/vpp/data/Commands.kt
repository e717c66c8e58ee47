/*
 * Three string properties with defaults; equality compares all three by value.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class Commands(
    val additionalProp1: String = "",
    val additionalProp2: String = "",
    val additionalProp3: String = ""
)
