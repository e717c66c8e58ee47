/*
 * Carries a merchant's details and flattens them into a Parcel so they can pass between Android
 * components. The Parcel keeps values by position, so writing and reading must follow the same
 * field order.
 */
package net.talritor.bluetticloud.ui.service.data.bean

import android.os.Parcel
import android.os.Parcelable

data class MerchantInfos(
    val remark: String,
    val businessFormatAddress: String,
    val businessName: String,
    val changeDate: String,
    val changeReason: String,
    val distance: String,
    val finishDate: String,
    val phone: String,
    val takingFlag: Boolean//默认选中此商户
) : Parcelable {

    /**
     * Writes the eight strings in constructor order and then the flag, so reordering here without
     * changing createFromParcel would shift every field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(remark)
        parcel.writeString(businessFormatAddress)
        parcel.writeString(businessName)
        parcel.writeString(changeDate)
        parcel.writeString(changeReason)
        parcel.writeString(distance)
        parcel.writeString(finishDate)
        parcel.writeString(phone)
        // Stores the boolean as an int: true becomes 1 and false becomes 0.
        parcel.writeInt(
            if (takingFlag) 1
            else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<MerchantInfos>{
        /**
         * Reads the fields back in write order, and readInt()!=0 turns the stored 1 or 0 back into
         * the flag.
         */
        override fun createFromParcel(parcel: Parcel): MerchantInfos =
            MerchantInfos(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readInt()!=0
            )

        override fun newArray(size: Int): Array<MerchantInfos?> =
            arrayOfNulls(size)

    }
}
