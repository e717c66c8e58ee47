/*
 * Holds a country's optional code, name and calling code; only countryCode can be reassigned.
 */
package net.talritor.bluetticloud.ui.settings.bean

data class CountryBean(
    var countryCode: String? = null,
    val countryName: String? = null,
    val phoneCallingCode: String? = null
)
