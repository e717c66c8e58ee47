/*
 * Holds one site's details as an immutable value, with two parallel sets of program fields,
 * program and flipProgram; every field defaults to an empty string or zero, so it can be built
 * with no arguments.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class SiteDetailModel(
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
    val zipCode: String = "",
    val enrollmentStatus: String = "",
    val enrollmentStatusReason: String = "",
    val flipProgramCreatedAt: String = "",
    val flipProgramId: String = "",
    val flipProgramName: String = "",
    val flipProgramUpdateddAt: String = "",
    val siteId: String = "",
)
