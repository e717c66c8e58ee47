/*
 * Holds Wi-Fi connection settings (auth type, SSID, password and two password-related flags) and
 * makes them Parcelable so they can be passed in an Intent or Bundle. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because a Parcel has no field
 * names.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.os.Parcel
import android.os.Parcelable

data class IOTSettingsInfo(
    var wifiAuthType: Int = 0,
    var wifiSSID: String = "",
    var wifiPassword: String = "",
    var wifiPasswordH32BEnable: Boolean = false,
    var wifiNoPasswordEnable: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(wifiAuthType)
        parcel.writeString(wifiSSID)
        parcel.writeString(wifiPassword)
        // Booleans are written as ints, 1 for true and 0 for false. When read back, any nonzero
        // value counts as true.
        parcel.writeInt(if (wifiPasswordH32BEnable) 1 else 0)
        parcel.writeInt(if (wifiNoPasswordEnable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<IOTSettingsInfo> {
        override fun createFromParcel(parcel: Parcel): IOTSettingsInfo {
            // Reads the fields in exactly the order writeToParcel wrote them. A null string read
            // here throws, because of the !! operator.
            return IOTSettingsInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<IOTSettingsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
