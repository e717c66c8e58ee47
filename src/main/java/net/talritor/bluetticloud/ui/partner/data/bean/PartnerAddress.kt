/*
 * Carries a partner's postal address, contact details and default flag as a Parcelable. The
 * fifteen properties are written in declaration order, and the nested Creator reads them back by
 * position.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import android.os.Parcel
import android.os.Parcelable

data class PartnerAddress(
    val address: String,
    val apartmentSuite: String?,
    val city: String?,
    val country: String,
    val defaultTag: Int,
    val email: String,
    val id: String?,
    val merchantNo: String?,
    val middleName: String?,
    val name: String,
    val postCode: String,
    val province: String?,
    val surName: String,
    val phone: String?,
    val phoneCode: String?
) : Parcelable {

    /**
     * The order must match createFromParcel exactly. Nullable properties are passed straight to
     * writeString, which accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(apartmentSuite)
        parcel.writeString(city)
        parcel.writeString(country)
        // defaultTag is the only non-string slot, so it is read back with readInt. Moving it would
        // misalign every later field.
        parcel.writeInt(defaultTag)
        parcel.writeString(email)
        parcel.writeString(id)
        parcel.writeString(merchantNo)
        parcel.writeString(middleName)
        parcel.writeString(name)
        parcel.writeString(postCode)
        parcel.writeString(province)
        parcel.writeString(surName)
        parcel.writeString(phone)
        parcel.writeString(phoneCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PartnerAddress> {
        override fun createFromParcel(parcel: Parcel): PartnerAddress {
            // !! appears only on the six non-null String properties. The nullable ones take
            // readString's possibly null result unchanged.
            return PartnerAddress(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PartnerAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * It is static so the framework can find this Creator when it unparcels a PartnerAddress.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerAddress> = Creator()
    }
}
