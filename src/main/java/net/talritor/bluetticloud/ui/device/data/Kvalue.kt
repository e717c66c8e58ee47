/*
 * A parcelable key/value pair whose country code is empty by default.
 */
package net.talritor.bluetticloud.ui.device.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Kvalue(val key: String, val value: String, val countryCode: String? = "") :
    Parcelable
