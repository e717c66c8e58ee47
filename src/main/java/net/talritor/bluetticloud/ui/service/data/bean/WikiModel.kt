/*
 * A model entry made Parcelable by the Parcelize plugin, which generates the write and read code.
 */
package net.talritor.bluetticloud.ui.service.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WikiModel(
    val id: String,
    val image: String,
    val imageUrl: String?,
    val title: String,
) : Parcelable
