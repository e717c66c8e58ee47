package net.talritor.bluetticloud.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 时区
 */
@Parcelize
data class CommTimeZoneBean(
    val tzId: String,
    val tzOffset: String,
    var countryName: String? = "",
    var isSelected: Boolean = false
) : Parcelable
