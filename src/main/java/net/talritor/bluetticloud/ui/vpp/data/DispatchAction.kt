/*
 * Dispatch step: a power mode and wattage over a start-to-end window, with duration in seconds.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class DispatchAction(
    val action: String = "",
    val durationS: Int = 0,
    val endsAt: String = "",
    val powerMode: String = "",
    val powerWatts: Int = 0,
    val startsAt: String = ""
)
