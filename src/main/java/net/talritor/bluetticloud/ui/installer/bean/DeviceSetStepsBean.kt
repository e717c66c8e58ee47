/*
 * Parcelable step record with a required code, optional name and description, and a mutable
 * status.
 */
package net.talritor.bluetticloud.ui.installer.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceSetStepsBean(
    val code: String,
    val codeName: String?,
    var status: Int,
    var description: String?
):Parcelable {
    /**
     * Reads values in the exact order writeToParcel writes them; a null code in the parcel makes
     * the !! assertion throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change in field order or type here must be mirrored in the parcel constructor, or reads
     * will misalign.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(codeName)
        dest.writeInt(status)
        dest.writeString(description)

    }

    companion object CREATOR : Parcelable.Creator<DeviceSetStepsBean> {
        override fun createFromParcel(parcel: Parcel): DeviceSetStepsBean {
            return DeviceSetStepsBean(parcel)
        }

        override fun newArray(size: Int): Array<DeviceSetStepsBean?> {
            return arrayOfNulls(size)
        }
    }
}
