/*
 * Holds one device's dispatch record, which nests its DispatchEvent and carries the participation
 * flags and the reserve percentage.
 */
package net.talritor.bluetticloud.ui.vpp.data

/**
 * Every property has a default, so DispatchDetailBean() builds an empty instance.
 */
data class DispatchDetailBean(
    val createdAt: String = "",
    val deviceId: String = "",
    val event: DispatchEvent = DispatchEvent(),
    val flipDispatchId: String = "",
    val id: String = "",
    val isOptional: Boolean = false,
    val isParticipating: Boolean = false,
    val reservePercentage: Int = 0,
    val siteId: String = "",
    val updatedAt: String = ""
)
