/*
 * Holds one component's serial, status, sync type, sync status and selection flag, and makes it
 * Parcelable by hand. writeToParcel and Creator.createFromParcel must use the same field order:
 * sn, status, syncType, syncStatus, selected.
 */
package net.talritor.bluetticloud.ui.device.data.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceComponentBean( val sn: String,
                          val status: Int,
                          var syncType:Int,
                          var syncStatus:Int,
                          var selected: Boolean): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(sn)
            writeInt(status)
            writeInt(syncType)
            writeInt(syncStatus)
            // Parcel has no boolean writer here, so selected travels as an int, 1 or 0.
            writeInt(if (selected) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<DeviceComponentBean> {
        override fun createFromParcel(parcel: Parcel): DeviceComponentBean {
            // sn is declared non-null and always written, so the assertion matches what
            // writeToParcel produced.
            val sn = parcel.readString()!!
            val status = parcel.readInt()
            val syncType = parcel.readInt()
            val syncStatus = parcel.readInt()
            // Any nonzero int reads back as true, so 1 becomes selected and 0 not.
            return DeviceComponentBean(sn,status,syncType,syncStatus, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DeviceComponentBean?> = arrayOfNulls(size)
        
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceComponentBean> = Creator()
    }


}
