/*
 * Holds one device entry with a mutable selection flag and moves it to and from an Android Parcel.
 * A Parcel carries no field names, so writeToParcel and the Parcel constructor must handle the
 * same eleven values in the same order. CREATOR is the object the framework calls to rebuild
 * instances.
 */
package net.talritor.bluetticloud.ui.settings.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceType(
    var isSelect: Boolean = false,
    val businessType: Int,
    val creBy: String = "",
    val creTime: String = "",
    var id: String = "",
    val locale: String = "",
    val modBy: String = "",
    val modTime: String = "",
    var name: String = "",
    val path: String = "",
    val pid : String = ""
) : Parcelable {
    /**
     * Reads the values back in the order writeToParcel wrote them, and any non-zero int means
     * true. The !! assertions hold for parcels written by this class because every string property
     * is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as 1 or 0 and decoded by the constructor's non-zero check.
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeInt(businessType)
        parcel.writeString(creBy)
        parcel.writeString(creTime)
        parcel.writeString(id)
        parcel.writeString(locale)
        parcel.writeString(modBy)
        parcel.writeString(modTime)
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeString(pid)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This object must be named CREATOR for the framework to find it. newArray returns only null
     * slots for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<DeviceType> {
        override fun createFromParcel(parcel: Parcel): DeviceType {
            return DeviceType(parcel)
        }

        override fun newArray(size: Int): Array<DeviceType?> {
            return arrayOfNulls(size)
        }
    }

}
