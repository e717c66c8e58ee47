/*
 * Label and value pair made Parcelable by @Parcelize; only isSelect is mutable, defaulting to
 * false.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KeyValueBean(
    val label: String,
    val value: String,
    var isSelect:Boolean = false,
    val key: String? =""
):Parcelable
