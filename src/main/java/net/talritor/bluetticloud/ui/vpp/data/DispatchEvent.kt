/*
 * Describes a dispatch event's timing, status and total wattage, along with its DispatchAction
 * steps.
 */
package net.talritor.bluetticloud.ui.vpp.data

/**
 * The actions list defaults to an empty list rather than null.
 */
data class DispatchEvent(
    val actions: List<DispatchAction> = listOf(),
    val createdAt: String = "",
    val endsAt: String = "",
    val flipDispatchEventId: String = "",
    val startsAt: String = "",
    val status: String = "",
    val totalPowerWatts: Int = 0,
    val updatedAt: String = ""
)
