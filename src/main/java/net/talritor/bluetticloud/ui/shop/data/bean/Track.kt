/*
 * Holds one shipment tracking record: carrier, tracking numbers, status, place and time, as plain
 * values.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * Latitude, longitude and nextAddr are typed Any, so readers must check their runtime type.
 */
data class Track(
    val addr: String,
    val countryCode: String,
    val countryName: String,
    val expressId: String,
    val expressName: String,
    val expressNo: String,
    val expressSubNo: String,
    val latitude: Any,
    val longitude: Any,
    val nextAddr: Any,
    val statusId: String,
    val statusName: String,
    val time: String
)
