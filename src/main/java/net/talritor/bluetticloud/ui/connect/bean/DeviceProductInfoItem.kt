/*
 * Holds one title and value row, where each part may be literal text or a string resource ID, and
 * writes it field by field to an Android Parcel.
 */
package net.talritor.bluetticloud.ui.connect.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class DeviceProductInfoItem (
    val title: String? = null,
    @StringRes
    val titleResId: Int = 0,
    val value: String? = null,
    @StringRes val valueResId:Int? = 0
    ) :Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(titleResId)
        parcel.writeString(value)
        // presence flag, followed by the value when present
        if (valueResId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(valueResId)
        }
    }

    class Creator: Parcelable.Creator<DeviceProductInfoItem> {
        override fun createFromParcel(parcel: Parcel): DeviceProductInfoItem {
            // Arguments are evaluated left to right, which matches the write order; the flag is
            // read before the ID. For example, a null valueResId is written as 0 and read back as
            // null, while 0 is written as 1 then 0 and read back as 0.
            return DeviceProductInfoItem(parcel.readString(), parcel.readInt(), parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<DeviceProductInfoItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceProductInfoItem> = Creator()
    }
}
