package net.talritor.bluetticloud.ui.connect.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * IoT控制状态
 */
data class IoTCtrlStatus(
    var wifi: Int = 0,
    var wifiSTA: Int = 0,
    var wifiAP: Int = 0,
    var bluetoothMesh: Int = 0,
    var enable4G: Int = 0,
    var gpsEnable: Int = 0,
    var ethernetEnable: Int = 0,
    var wifiMeshEnable: Int = 0,
    var defaultMode: Int = 0,
    var dtuEnable: Int = 0,
    var protectEnable: Int = 0,
    var swingingSwitchNc: Int = 0,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<IoTCtrlStatus> {
        override fun createFromParcel(parcel: Parcel): IoTCtrlStatus {
            // Reads by position and must match the write order in writeToParcel.
            return IoTCtrlStatus(
                parcel.readInt(), //wifi
                parcel.readInt(), //wifiSTA
                parcel.readInt(), //wifiAP
                parcel.readInt(), //bluetoothMesh
                parcel.readInt(), //enable4G
                parcel.readInt(), //gpsEnable
                parcel.readInt(), //ethernetEnable
                parcel.readInt(), //wifiMeshEnable
                parcel.readInt(), //defaultMode
                parcel.readInt(), //dtuEnable
                parcel.readInt(), //protectEnable
                parcel.readInt()  //swingingSwitchNc
            )
        }

        override fun newArray(size: Int): Array<IoTCtrlStatus?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the twelve fields in constructor order. createFromParcel reads them back by position,
     * so adding or reordering a field needs the same change in both places, or values land in the
     * wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(wifi)
        parcel.writeInt(wifiSTA)
        parcel.writeInt(wifiAP)
        parcel.writeInt(bluetoothMesh)
        parcel.writeInt(enable4G)
        parcel.writeInt(gpsEnable)
        parcel.writeInt(ethernetEnable)
        parcel.writeInt(wifiMeshEnable)
        parcel.writeInt(defaultMode)
        parcel.writeInt(dtuEnable)
        parcel.writeInt(protectEnable)
        parcel.writeInt(swingingSwitchNc)
    }
}
