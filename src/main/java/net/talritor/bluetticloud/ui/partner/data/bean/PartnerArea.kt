/*
 * Plain value holder pairing province, city and county IDs with their display names.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

data class PartnerArea(
    val cityId: String,
    val cityName: String,
    val countyId: String,
    val countyName: String,
    val provinceId: String,
    val provinceName: String
)
