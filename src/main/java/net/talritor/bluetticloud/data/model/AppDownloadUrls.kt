/*
 * Holds one store download link for a country and writes its three strings to a Parcel in a fixed
 * order.
 */
package net.talritor.bluetticloud.data.model

import android.os.Parcel
import android.os.Parcelable

data class AppDownloadUrls(
    val country: String,
    val store: String,
    val url: String? = null
) : Parcelable {
    /**
     * country and store use !! because writeToParcel always writes them non-null; a Parcel holding
     * null in either slot would throw on read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(store)
        // url may be null; writeString records the null and readString returns it as null.
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppDownloadUrls> {
        override fun createFromParcel(parcel: Parcel): AppDownloadUrls {
            return AppDownloadUrls(parcel)
        }

        override fun newArray(size: Int): Array<AppDownloadUrls?> {
            return arrayOfNulls(size)
        }
    }
}
