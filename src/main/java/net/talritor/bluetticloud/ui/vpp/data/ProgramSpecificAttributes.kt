package net.talritor.bluetticloud.ui.vpp.data

/**
 * An attribute that a VPP program asks of each enrollment, by key.
 */
data class ProgramSpecificAttributes(
    val key: String = "",
    val value: String = ""
)
