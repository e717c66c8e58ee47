package net.talritor.bluetticloud.ui.partner.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A certificate file of a tax exemption: where it is, its type (suffix, such as "pdf"), its
 * number (extensions) and when it is in force.
 */
@Parcelize
data class FileBean(
    val fileUrl: String? = null,
    val suffix: String? = null,
    val extensions: String? = null,
    val effectiveStartTime: String? = null,
    val effectiveEndTime: String? = null
) : Parcelable
