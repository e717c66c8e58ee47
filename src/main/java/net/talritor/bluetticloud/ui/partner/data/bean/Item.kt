/*
 * Immutable goods line record that @Parcelize makes Parcelable, so instances can travel in Intents
 * or Bundles; only specification may be null.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Item(
    val goodsSku: String,
    val image: String,
    val model: String,
    val name: String,
    val qty: Int,
    val skuId: String,
    val specification: String?,
    val weight: Double
) : Parcelable
