/*
 * Plain immutable billing-address record with name, company, contact, phone and location fields;
 * orderId is typed Any, so its shape is not fixed here.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class BillAddress(
    val address1: String,
    val address2: String,
    val addressFormat: String,
    val cityName: String,
    val company: String,
    val countryName: String,
    val email: String,
    val firstName: String,
    val id: String,
    val lastName: String,
    val middleName: String,
    val orderId: Any,
    val phone: String,
    val phoneCallCode: Int,
    val phoneCountry: String,
    val postalCode: String,
    val provinceName: String
)
