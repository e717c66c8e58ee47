/*
 * Region record with optional code, id and name; both Parcelable and Serializable, so either
 * Bundle path accepts it.
 */
package net.talritor.bluetticloud.ui.settings.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegionsBean(
    val countryCode: String? = null,
    val countryId: String? = null,
    val regionName: String? = null
) : Parcelable, Serializable
