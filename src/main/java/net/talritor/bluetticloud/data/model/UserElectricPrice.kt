/*
 * @Parcelize generates the Parcel code, and the class is also Serializable; the reference to the
 * composition list is val, but the list itself can change.
 */
package net.talritor.bluetticloud.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class UserElectricPrice(
    var priceType: String,
    val priceCompositionVOList: MutableList<UserPriceCompositions>
) : Parcelable, Serializable
