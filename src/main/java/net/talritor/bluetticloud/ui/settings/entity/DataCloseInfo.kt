/*
 * Parcelable pair of a success flag and an optional string payload.
 */
package net.talritor.bluetticloud.ui.settings.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataCloseInfo(
    val result: Boolean,
    var data: String? = null
) : Parcelable
