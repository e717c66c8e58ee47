/*
 * Carries address-screen options between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the ten fields in the same order, because a Parcel stores
 * values by position, not by name. A new field has to be added at matching places on both sides.
 */
package net.talritor.bluetticloud.ui.settings.bean

import android.os.Parcel
import android.os.Parcelable

import net.talritor.bluetticloud.common.AddressType

data class AddressExtra(
    var addressOwnId: String? = null,
    var addressType: AddressType = AddressType.RECEIVER_ADDRESS,
    var isEu: Boolean = false,
    var countryId: String? = null,
    val countryName: String? = null,
    var phoneCode: String? = null,
    val filterCountryIds: List<String>? = mutableListOf(),
    val email: String? = null,
    val phone: String? = null,
    val currentSelectedId: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressOwnId)
        // The enum is stored by its constant name and rebuilt with valueOf; the name is never
        // null, which the !! on reading relies on.
        parcel.writeString(addressType.name)
        // A Boolean travels as an int: true writes 1, and reading treats any nonzero value as
        // true.
        parcel.writeInt(if (isEu) 1 else 0)
        parcel.writeString(countryId)
        parcel.writeString(countryName)
        parcel.writeString(phoneCode)
        parcel.writeStringList(filterCountryIds)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(currentSelectedId)
    }

    class Creator : Parcelable.Creator<AddressExtra> {
        override fun createFromParcel(parcel: Parcel): AddressExtra {
            return AddressExtra(
                parcel.readString(),
                AddressType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddressExtra?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up this static field by name to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AddressExtra> = Creator()
    }
}
