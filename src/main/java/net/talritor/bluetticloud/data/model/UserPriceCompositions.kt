/*
 * Describes one priced time slot with begin and end times, buy and sell prices and a peak flag,
 * flattened into a Parcel by writeToParcel and rebuilt by CREATOR.
 */
package net.talritor.bluetticloud.data.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class UserPriceCompositions(
    var beginTime: String? = null,
    var endTime: String? = null,
    var buyPrice: Float,
    var sellPrice: Float,
    var peak: Boolean
): Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(beginTime)
            writeString(endTime)
            writeFloat(buyPrice)
            writeFloat(sellPrice)
            // peak is written as 1 or 0 and read back as true for any nonzero value.
            writeInt(if (peak) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPriceCompositions> {
        override fun createFromParcel(parcel: Parcel): UserPriceCompositions {
            // Arguments are positional, so their order must match both the constructor parameters
            // and the write order above.
            return UserPriceCompositions(
                parcel.readString(),
                parcel.readString(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserPriceCompositions?> {
            return arrayOfNulls(size)
        }
    }
}
