/*
 * Carries the country list plus an optional country from IP, and moves both through a Parcel.
 */
package net.talritor.bluetticloud.data.model

import android.os.Parcel
import android.os.Parcelable

data class AllCountriesResp(
    val countries: List<CountryItemBean>,
    val ipCountry: String? = null
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes: a count, then that many countries, then
     * ipCountry; a count of 2 reads 2 entries before the string.
     */
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { CountryItemBean.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the reader knows how many entries follow; an empty list writes
        // only 0.
        parcel.writeInt(countries.size)
        for (bean in countries) {
            bean.writeToParcel(parcel, flags)
        }
        parcel.writeString(ipCountry)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllCountriesResp> {
        override fun createFromParcel(parcel: Parcel): AllCountriesResp {
            return AllCountriesResp(parcel)
        }

        override fun newArray(size: Int): Array<AllCountriesResp?> {
            return arrayOfNulls(size)
        }
    }
}
