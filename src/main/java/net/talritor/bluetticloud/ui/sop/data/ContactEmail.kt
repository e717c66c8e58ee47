/*
 * One email entry for ContactInfo; both fields default to empty strings.
 */
package net.talritor.bluetticloud.ui.sop.data

data class ContactEmail(
    val desc: String = "",
    val email: String = ""
)
