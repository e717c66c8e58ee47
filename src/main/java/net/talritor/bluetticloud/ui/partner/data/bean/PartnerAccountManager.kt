/*
 * Holds a partner account manager's six contact and identity strings and makes them Parcelable.
 * writeToParcel writes the fields in declaration order, and the nested Creator reads them back in
 * that same order.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import android.os.Parcel
import android.os.Parcelable

data class PartnerAccountManager(
    val email: String,
    val nickname: String,
    val phone: String,
    val realName: String,
    val salesManCode: String,
    val uid: String
) : Parcelable {

    /**
     * This write order is the parcel layout, and createFromParcel reads by position, so reordering
     * either side shifts every value into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(nickname)
        parcel.writeString(phone)
        parcel.writeString(realName)
        parcel.writeString(salesManCode)
        parcel.writeString(uid)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PartnerAccountManager> {
        override fun createFromParcel(parcel: Parcel): PartnerAccountManager {
            // Each !! holds because all six properties are non-null String, so writeToParcel never
            // writes a null here.
            return PartnerAccountManager(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PartnerAccountManager?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerAccountManager> = Creator()
    }
}
