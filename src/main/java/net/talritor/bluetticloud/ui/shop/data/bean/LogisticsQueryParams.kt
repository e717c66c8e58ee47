/*
 * Holds the inputs for a logistics lookup; platformCode falls back to "APP_SHOP" when omitted.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class LogisticsQueryParams(
    val bizId: String,
    val courierCode: String,
    val platformCode: String = "APP_SHOP",
    val trackingNumber: String,
    val destinationCountry: String,
    val postalCode: String
)
