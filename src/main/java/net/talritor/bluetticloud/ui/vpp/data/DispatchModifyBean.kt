/*
 * Data holder joining device, site and dispatch ids with a nested EditEvent, participation flags
 * and a reserve percentage; every field has a default.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class DispatchModifyBean(
    val createdAt: String = "",
    val deviceId: String = "",
    val event: EditEvent = EditEvent(),
    val flipDispatchId: String = "",
    val id: String = "",
    val isOptional: Boolean = false,
    val isParticipating: Boolean = false,
    val reservePercentage: Int = 0,
    val siteId: String = "",
    val updatedAt: String = ""
)
