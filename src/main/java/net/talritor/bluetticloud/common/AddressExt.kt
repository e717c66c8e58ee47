package net.talritor.bluetticloud.common

import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean

/**
 * Texts of an address: the contact's name, the address lines, and name with phone. Empty parts
 * are left out.
 */
fun UserAddressBean.formatContactName(): String =
    listOf(firstName, middleName, lastName).filterNot { it.isNullOrBlank() }.joinToString(" ")

@JvmName("formatContactNameOf")
fun formatContactName(address: UserAddressBean): String = address.formatContactName()

/**
 * The address as one line: street lines, city, province, postal code and country.
 */
fun UserAddressBean.formatUserAddress(): String =
    listOf(address1, address2, cityName, provinceName, postalCode, countryName)
        .filterNot { it.isNullOrBlank() }.joinToString(", ")

@JvmName("formatUserAddressOf")
fun formatUserAddress(address: UserAddressBean): String = address.formatUserAddress()

/**
 * The contact's name and phone, such as "Anna Meier +49 1512345".
 */
fun formatContactInfo(address: UserAddressBean?): String {
    address ?: return ""
    val phone = listOf(BluettiUtils.formatPhoneCode(address.phoneCallCode), address.phone.orEmpty())
        .filter { it.isNotBlank() }.joinToString(" ")
    return listOf(address.formatContactName(), phone).filter { it.isNotBlank() }.joinToString(" ")
}
