package net.talritor.bluetticloud.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 通用 key value
 */
@Parcelize
data class CommKeyValue<K, V>(var key: K, val value: V? = null) : Parcelable, Serializable
