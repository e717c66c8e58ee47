/*
 * Has the same fields and defaults as EditAction but is declared as a separate type.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class EntryAction(
    val action: String = "",
    val durationS: Int = 0,
    val endsAt: String = "",
    val powerMode: String = "",
    val powerWatts: Int = 0,
    val startsAt: String = ""
)
