/*
 * Carries seven integer component status values and makes them Parcelable so Android can pass them
 * between components. writeToParcel writes the fields in declaration order, and CREATOR reads them
 * back by position into the constructor, so both sides must keep the same order.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceComponentOnline(
    var dcHub: Int = 0,
    var acHubCtrl: Int = 0,
    var gridMeter: Int = 0,
    var loadMeter: Int = 0,
    var ats: Int = 0,
    var remoteStartupEnable: Int = 0,
    var generator: Int = 0,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dcHub)
        parcel.writeInt(acHubCtrl)
        parcel.writeInt(gridMeter)
        parcel.writeInt(loadMeter)
        parcel.writeInt(ats)
        parcel.writeInt(remoteStartupEnable)
        parcel.writeInt(generator)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceComponentOnline> {
        override fun createFromParcel(parcel: Parcel): DeviceComponentOnline {
            // Each readInt fills the next constructor parameter, dcHub first and generator last,
            // so a new field must be added at the same position here and in writeToParcel.
            return DeviceComponentOnline(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Entries start as null.
         */
        override fun newArray(size: Int): Array<DeviceComponentOnline?> {
            return arrayOfNulls(size)
        }
    }
}
