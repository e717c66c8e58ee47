/*
 * Country name pair that can travel as a Parcel or through Java serialization; writeToParcel and
 * the Creator must keep the same field order.
 */
package net.talritor.bluetticloud.data.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ShippingCountry(val longName: String? = null, val shortName: String? = null) : Parcelable,
    Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(longName)
        out.writeString(shortName)
    }

    class Creator : Parcelable.Creator<ShippingCountry> {
        /**
         * Reads longName and then shortName, matching the write order; either one may come back
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = ShippingCountry(parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<ShippingCountry?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingCountry> = Creator()
    }
}
