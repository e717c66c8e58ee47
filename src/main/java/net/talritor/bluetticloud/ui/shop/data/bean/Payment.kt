/*
 * Wraps one payment channel string; @Parcelize generates the Parcelable code so it can go in a
 * Bundle.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Payment(val channel: String): Parcelable
