/*
 * Holds one immutable record of a company's bank, identity, location, currency and contact fields,
 * with value equality and copy generated by the data class.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

/**
 * Only swiftCode and localBankTransferCode default to an empty string and may be omitted; the
 * other nullable bank fields must still be passed, even as null.
 */
data class PartnerPrincipalBean(
    val id : String,
    val accountName : String?,
    val accountNumber : String?,
    val swiftCode : String?="",
    val address : String,
    val areaGeoNameId : Int,
    val bankAddress : String?,
    val bankName : String?,
    val businessLicenseCode : String,
    val companyAbbr : String,
    val companyCode : String,
    val companyName : String,
    val countryCode : String,
    val countryGeoNameId : Int,
    val countryPhoneCode : String,
    val countryToCurrency : String,
    val currency : String,
    val currencySymbol : String,
    val contact : String,
    val email : String,
    val enable : Int,
    val locationCountry : String,
    val locationState : String,
    val organizationCode : Int,
    val phone : String,
    val zipCode : String,
    val localBankTransferCode : String? = "",
)
