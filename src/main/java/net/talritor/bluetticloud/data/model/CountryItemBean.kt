/*
 * Holds one country entry and makes it Parcelable by hand, so it can be written into a Parcel and
 * rebuilt from it. writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order. The time zone list goes out as a presence flag, then a count, then each
 * CommTimeZoneBean's own fields.
 */
package net.talritor.bluetticloud.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class CountryItemBean(
    val callingCode: String? = "",
    val continentCode: String? = "",
    val continentName: String? = "",
    val countryName: String? = "",
    val countryCode: String? = "",
    var geoNameId: String = "", // 必须var才可以修改属性
    val euCountry: Boolean = false,
    val currency: String? = "",
    var availableTimeZones: List<CommTimeZoneBean>? = null,
    var isSelected: Boolean = false,
    var isExpanded: Boolean = false // 用于控制展开/收起的状态
) : Parcelable {

    /**
     * Booleans are written as 1 or 0 and nullable strings as they are, so any field added or moved
     * here must be matched in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(callingCode)
        parcel.writeString(continentCode)
        parcel.writeString(continentName)
        parcel.writeString(countryName)
        parcel.writeString(countryCode)
        parcel.writeString(geoNameId)
        parcel.writeInt(if (euCountry) 1 else 0)
        parcel.writeString(currency)
        // A null list writes only 0, while an empty list writes 1 and then size 0, so null and
        // empty stay distinct after reading.
        availableTimeZones?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { timeZone -> timeZone.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isExpanded) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CountryItemBean> {
        override fun createFromParcel(parcel: Parcel): CountryItemBean {
            return CountryItemBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString() ?: "",
                parcel.readInt() != 0,
                parcel.readString(),
                // A presence flag precedes the list size
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<CommTimeZoneBean>(size).apply {
                        // Each entry is read with CommTimeZoneBean's creator, so that class must
                        // read back exactly what its writeToParcel wrote, or every later field
                        // shifts.
                        repeat(size) { add(parcelableCreator<CommTimeZoneBean>().createFromParcel(parcel)) }
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CountryItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
