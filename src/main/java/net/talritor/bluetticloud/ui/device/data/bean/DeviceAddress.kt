/*
 * Parcelable address holding country, province and city identifiers with their names, two address
 * lines and a format string; @Parcelize generates the Parcel reading and writing.
 */
package net.talritor.bluetticloud.ui.device.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceAddress(
    var countryId: String? = null,
    var countryCode: String? = null,
    var countryName: String? = null,
    val provinceId: Int = 0,
    val provinceName: String? = null,
    val cityId: Int = 0,
    val cityName: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    var addressFormat: String? = null
) : Parcelable
