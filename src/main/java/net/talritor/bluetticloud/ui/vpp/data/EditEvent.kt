/*
 * Groups EditAction steps with event times, status and a total wattage; by default the action list
 * is empty and numbers are zero.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class EditEvent(
    val actions: List<EditAction> = emptyList(),
    val createdAt: String = "",
    val endsAt: String = "",
    val flipDispatchEventId: String = "",
    val startsAt: String = "",
    val status: String = "",
    val totalPowerWatts: Int = 0,
    val updatedAt: String = ""
)
