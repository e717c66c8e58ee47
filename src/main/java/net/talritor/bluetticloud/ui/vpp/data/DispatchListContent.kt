/*
 * Describes one device's part in a dispatch and nests its event; every field has a default, so an
 * omitted value becomes empty text, false or zero.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class DispatchListContent(
    val createdAt: String = "",
    val deviceId: String = "",
    val event: DispatchListEvent = DispatchListEvent(),
    val flipDispatchId: String = "",
    val id: String = "",
    val isOptional: Boolean = false,
    val isParticipating: Boolean = false,
    val reservePercentage: Int = 0,
    val siteId: String = "",
    val updatedAt: String = ""
)
