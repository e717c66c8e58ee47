/*
 * Holds one site record: serials, owner contact, address and its program.
 */
package net.talritor.bluetticloud.ui.vpp.data

/**
 * All properties have defaults, so it can be built with no arguments.
 */
data class VppSitesModel(
    val boardSn: String = "",
    val defaultReservePercentage: Int = 0,
    val deviceQuantity: Int = 0,
    val deviceSn: String = "",
    val email: String = "",
    val formatAddress: String = "",
    val fullName: String = "",
    val id: String = "",
    val programCreatedAt: String = "",
    val programId: String = "",
    val programName: String = "",
    val programUpdatedAt: String = "",
    val zipCode: String = ""
)
