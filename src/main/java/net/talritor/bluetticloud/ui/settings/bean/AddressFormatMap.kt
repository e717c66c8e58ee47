/*
 * Holds two optional address format strings and makes them Parcelable so they can travel between
 * Android components.
 */
package net.talritor.bluetticloud.ui.settings.bean

import android.os.Parcel
import android.os.Parcelable

data class AddressFormatMap(
    val addressFormat1: String?,
    val addressFormat2: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressFormat1)
        parcel.writeString(addressFormat2)
    }

    class Creator : Parcelable.Creator<AddressFormatMap> {
        /**
         * Reads back in the order they were written, first then second; either may come back null.
         */
        override fun createFromParcel(parcel: Parcel): AddressFormatMap {
            return AddressFormatMap(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddressFormatMap?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressFormatMap> = Creator()
    }
}
