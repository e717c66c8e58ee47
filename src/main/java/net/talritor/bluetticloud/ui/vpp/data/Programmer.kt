/*
 * Holds one program record with its enrollment state, earnings, eligible device types and terms
 * text as an immutable data class, with value equality and copy.
 */
package net.talritor.bluetticloud.ui.vpp.data

/**
 * Every field has a default (empty string, empty list, zero or false), so the class can be built
 * with no arguments.
 */
data class Programmer(
    val attributes: List<Attributee> = listOf(),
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
    val updatedAt: String = "",
)
