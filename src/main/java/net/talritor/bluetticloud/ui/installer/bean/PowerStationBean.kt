/*
 * Holds one power-station record and lets Android pass it between components as a Parcelable.
 * writeToParcel writes all sixteen fields in declaration order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two lists must always change
 * together.
 */
package net.talritor.bluetticloud.ui.installer.bean

import android.os.Parcel
import android.os.Parcelable

data class PowerStationBean constructor(
    val customerAddress: String?,
    val orderId: String,
    val phoneCallCode: String,
    val creTime: String,
    val customerName: String?,
    val deviceStatus: Int,
    val merchantName: String,
    val merchantId: String,
    val phone: String?,
    val customerEmail: String?,
    val id: String,
    val sn: String,
    val customerZipCode: String,
    val deviceImg: String,
    val deviceStatusName: String,
    val deviceStatusColor: String
): Parcelable {
    /**
     * Values are read by position. Slots for non-null fields use !!, so a null there throws
     * NullPointerException. customerAddress, customerName, phone and customerEmail may be null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(customerAddress)
        writeString(orderId)
        writeString(phoneCallCode)
        writeString(creTime)
        writeString(customerName)
        // deviceStatus is the only Int, so the constructor must read it with readInt at this same
        // sixth position.
        writeInt(deviceStatus)
        writeString(merchantName)
        writeString(merchantId)
        writeString(phone)
        writeString(customerEmail)
        writeString(id)
        writeString(sn)
        writeString(customerZipCode)
        writeString(deviceImg)
        writeString(deviceStatusName)
        writeString(deviceStatusColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PowerStationBean> = object : Parcelable.Creator<PowerStationBean> {
            override fun createFromParcel(source: Parcel): PowerStationBean = PowerStationBean(source)
            override fun newArray(size: Int): Array<PowerStationBean?> = arrayOfNulls(size)
        }
    }
}
