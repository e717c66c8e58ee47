/*
 * Holds a merchant's profile fields and lets them be written to and rebuilt from an Android
 * Parcel. writeToParcel writes the fields in declaration order, and CREATOR reads them back in
 * that same order, so the two must change together. Only id has no default; the other strings
 * default to null and status to 0.
 */
package net.talritor.bluetticloud.ui.service.data.entity

import android.os.Parcel
import android.os.Parcelable

data class MerchantEntity(
    var blockedTime: String? = null,
    var cityCode: String? = null,
    var cityName: String? = null,
    var countryCode: String? = null,
    var countryName: String? = null,
    var creBy: String? = null,
    var creTime: String? = null,
    var createInfo: String? = null,
    var districtCode: String? = null,
    var districtName: String? = null,
    var email: String? = null,
    var id: String,
    var introduction: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var status: Int = 0,
    var userId: String? = null,
    var userName: String? = null
) : Parcelable {
    /**
     * Android finds this companion through the static CREATOR field when it rebuilds a
     * MerchantEntity from a Parcel.
     */
    companion object CREATOR: Parcelable.Creator<MerchantEntity> {
        /**
         * id is the twelfth value read and is forced non-null with !!, so a null in that slot
         * throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): MerchantEntity {
            // Field order must match writeToParcel
            return MerchantEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<MerchantEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * flags is not used here. writeString accepts null, so a null field comes back as null from
     * readString.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(blockedTime)
        dest.writeString(cityCode)
        dest.writeString(cityName)
        dest.writeString(countryCode)
        dest.writeString(countryName)
        dest.writeString(creBy)
        dest.writeString(creTime)
        dest.writeString(createInfo)
        dest.writeString(districtCode)
        dest.writeString(districtName)
        dest.writeString(email)
        dest.writeString(id)
        dest.writeString(introduction)
        dest.writeString(name)
        dest.writeString(phone)
        // status is the sixteenth value and the only int, so the reader must call readInt at
        // exactly this position.
        dest.writeInt(status)
        dest.writeString(userId)
        dest.writeString(userName)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
