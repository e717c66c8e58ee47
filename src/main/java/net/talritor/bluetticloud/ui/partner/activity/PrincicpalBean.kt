/*
 * Immutable data holder for a company record in which only appKey may be null.
 */
package net.talritor.bluetticloud.ui.partner.activity

data class PrincicpalBean(
    val appKey: String?,
    val companyCode: String,
    val companyName: String,
    val countryCode: String,
    val countryGeoNameId: String,
    val officialSeal: String,
    val uidList: List<String>
)
