/*
 * Holds one record of thirteen text fields as plain strings, with no checks or conversion of the
 * date, status or address values it carries.
 */
package net.talritor.bluetticloud.ui.vpp.data

/**
 * Every field defaults to an empty string, so callers can pass any subset by name; as a data
 * class, its equality and copy cover all thirteen fields.
 */
data class Content (
    val boardSn: String = "",
    val deviceSn: String = "",
    val email: String = "",
    val enrollmentStatus: String = "",
    val enrollmentStatusReason: String = "",
    val flipProgramCreatedAt: String = "",
    val flipProgramId: String = "",
    val flipProgramName: String = "",
    val flipProgramUpdateddAt: String = "",
    val formatAddress: String = "",
    val fullName: String = "",
    val siteId: String = "",
    val zipCode: String = ""
)
