package net.talritor.bluetticloud.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import java.io.Serializable

/**
 * 通用 key value
 */
@Parcelize
data class CommKeyValue<K, V>(var key: @RawValue K, val value: @RawValue V? = null) : Parcelable, Serializable
