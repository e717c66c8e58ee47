/*
 * Describes a dispatch event's actions, timing strings, status and total watts; every field
 * defaults to empty text, zero or an empty list.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class DispatchListEvent(
    val actions: List<DispatchListAction> = listOf(),
    val createdAt: String = "",
    val endsAt: String = "",
    val flipDispatchEventId: String = "",
    val startsAt: String = "",
    val status: String = "",
    val totalPowerWatts: Int = 0,
    val updatedAt: String = ""
)
