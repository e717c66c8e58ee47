/*
 * One phone entry for ContactInfo; both fields default to empty strings.
 */
package net.talritor.bluetticloud.ui.sop.data

data class ContactPhone(
    val desc: String = "",
    val phone: String = ""
)
