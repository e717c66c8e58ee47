/*
 * Wraps a single Int so it can travel through a Parcel; it is written and read back as one int, so
 * both sides must stay in step.
 */
package net.talritor.bluetticloud.ui.device.data.bean

import android.os.Parcel
import android.os.Parcelable

data class DataPower(var a: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(a)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataPower> {
        override fun createFromParcel(parcel: Parcel): DataPower {
            // Reads the one int that writeToParcel wrote; a new field needs matching changes in
            // both places.
            return DataPower(parcel.readInt())
        }

        override fun newArray(size: Int): Array<DataPower?> {
            return arrayOfNulls(size)
        }
    }

}
