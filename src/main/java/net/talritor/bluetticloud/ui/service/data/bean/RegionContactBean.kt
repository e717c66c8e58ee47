/*
 * Pairs a region's code and display name with its contact details.
 */
package net.talritor.bluetticloud.ui.service.data.bean

data class RegionContactBean(
    val contactInfo: ContactInfo,
    val regionCode: String,
    val regionName: String
)
