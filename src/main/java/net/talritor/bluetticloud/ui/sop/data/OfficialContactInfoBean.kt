/*
 * Holds one region's code, name and contact info; every field has a default, so it builds with no
 * arguments.
 */
package net.talritor.bluetticloud.ui.sop.data

data class OfficialContactInfoBean(
    val contactInfo: ContactInfo = ContactInfo(),
    val regionCode: String = "",
    val regionName: String = "",
)
