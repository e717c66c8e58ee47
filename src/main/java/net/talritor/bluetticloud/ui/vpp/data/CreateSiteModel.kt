/*
 * Immutable holder for one site record: timestamps, status code and texts, earnings figures, terms
 * and eligible device types. Every property has a default (empty string, empty list, zero or
 * false), so any subset can be supplied.
 */
package net.talritor.bluetticloud.ui.vpp.data

/**
 * Equality, hashCode and copy cover all these properties. Upfront earnings are an Int, while
 * yearly earnings and minimum commitment months are Strings.
 */
data class CreateSiteModel(
    val attributes: List<Attribute> = emptyList(),
    val canAutoEnroll: Boolean = false,
    val createdAt: String = "",
    val currency: String = "",
    val description: String = "",
    val earningsForSiteUpfront: Int = 0,
    val earningsForSiteYearly: String = "",
    val eligibleDeviceTypes: List<String> = emptyList(),
    val enrolledAt: String = "",
    val enrollmentId: String = "",
    val flipProgramId: String = "",
    val id: String = "",
    val minimumCommitmentMonths: String = "",
    val name: String = "",
    val participationMonths: List<String> = emptyList(),
    val status: Int = 0,
    val statusReason: String = "",
    val statusText: String = "",
    val termsAndConditionsText: String = "",
    val termsAndConditionsVersion: String = "",
    val unenrolledAt: String = "",
    val updatedAt: String = "",
)
