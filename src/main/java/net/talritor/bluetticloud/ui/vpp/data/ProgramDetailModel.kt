/*
 * Holds one program's details as an immutable data class whose fields each default to an empty
 * string, zero, false or an empty list.
 */
package net.talritor.bluetticloud.ui.vpp.data

/**
 * Since every parameter has a default, a no-argument call gives a blank instance; upfront earnings
 * is an Int, while yearly earnings and minimum commitment months are strings.
 */
data class ProgramDetailModel(
    val attributes: List<Attributers> = listOf(),
    val canAutoEnroll: Boolean = false,
    val createdAt: String = "",
    val currency: String = "",
    val description: String = "",
    val earningsForSiteUpfront: Int = 0,
    val earningsForSiteYearly: String = "",
    val eligibleDeviceTypes: List<String> = listOf(),
    val enrolledAt: String = "",
    val enrollmentId: String = "",
    val flipProgramId: String = "",
    val id: String = "",
    val minimumCommitmentMonths: String = "",
    val name: String = "",
    val participationMonths: List<String> = listOf(),
    val status: Int = 0,
    val statusReason: String = "",
    val statusText: String = "",
    val termsAndConditionsText: String = "",
    val termsAndConditionsVersion: String = "",
    val unenrolledAt: String = "",
    val updatedAt: String = ""
)
