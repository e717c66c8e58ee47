/*
 * Describes one timed action: its power mode, wattage, durationS, and start and end times kept as
 * strings.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class DispatchListAction(
    val action: String = "",
    val durationS: Int = 0,
    val endsAt: String = "",
    val powerMode: String = "",
    val powerWatts: Int = 0,
    val startsAt: String = ""
)
