/*
 * Carries one firmware entry across a Parcel by writing its eight fields in a fixed order that
 * createFromParcel reads back positionally. Nullable strings pass through as null, and the boolean
 * travels as an int. Any field added, removed or reordered must change both methods together, or
 * later fields will be read from the wrong slots.
 */
package net.talritor.bluetticloud.ui.device.data.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceFirmwareVersion(
    var id: String? = null,
    var modelCode: String? = null,
    var firmwareType: Int,
    var currVersion: Int = 0,
    var version: String = "0",
    var downloadUrl: String? = null,
    var isDownload: Boolean = false,
    var fileMd5: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(modelCode)
        parcel.writeInt(firmwareType)
        parcel.writeInt(currVersion)
        parcel.writeString(version)
        parcel.writeString(downloadUrl)
        // Parcel has no boolean writer here, so true becomes 1 and false becomes 0; the reader
        // treats any non-zero as true.
        parcel.writeInt(if (isDownload) 1 else 0)
        parcel.writeString(fileMd5)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceFirmwareVersion> {
        override fun createFromParcel(parcel: Parcel): DeviceFirmwareVersion {
            // Arguments follow the exact write order. version is non-nullable and always written,
            // so the !! holds for parcels produced by writeToParcel.
            return DeviceFirmwareVersion(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeviceFirmwareVersion?> {
            return arrayOfNulls(size)
        }
    }
}
