package net.talritor.bluetticloud.ui.settings.bean

/**
 * A service region that the contact-us form offers.
 */
data class RegionBean(
    val id: String? = null,
    val name: String? = null
)
