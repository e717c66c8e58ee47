/*
 * Parcelable with no fields: writing stores one int, and reading consumes it and returns a new
 * empty instance.
 */
package net.talritor.bluetticloud.ui.installer.bean

import android.os.Parcel
import android.os.Parcelable

class Additions() : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<Additions> {
        override fun createFromParcel(parcel: Parcel): Additions {
            // The int is read and discarded so the parcel position stays aligned with
            // writeToParcel.
            parcel.readInt()
            return Additions()
        }

        override fun newArray(size: Int): Array<Additions?> {
            return arrayOfNulls(size)
        }
    }
}
