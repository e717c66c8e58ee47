/*
 * Pairs a file id with a nullable file URL, passed as a Parcelable.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class NerworkImageBean(
    val fileId: String,
    val fileUrl: String?
) : Parcelable
