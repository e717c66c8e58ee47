/*
 * Carries Bluetooth connection state flags, a write-characteristic string and an optional
 * exception, and flattens them into a Parcel and rebuilds them through the CREATOR companion in
 * one fixed field order.
 */
package net.talritor.bluetticloud.ui.connect.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description:蓝牙连接状态
 */
data class BleConnectState(
    var connectedSuccess: Boolean = false,
    var connectedConnectFailure: Boolean = false,
    var writeCharacteristic: String? = null,
    var writeCharacteristicFailure: Exception? = null,
    var disConnection: Boolean = false
) : Parcelable {
    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // Booleans travel as ints, 1 or 0, and are restored by comparing with 0.
            writeInt(if (connectedSuccess) 1 else 0)
            writeInt(if (connectedConnectFailure) 1 else 0)
            writeString(writeCharacteristic)
            writeSerializable(writeCharacteristicFailure)
            writeInt(if (disConnection) 1 else 0)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<BleConnectState> {
        override fun createFromParcel(parcel: Parcel): BleConnectState {
            // Arguments are read in exactly the order writeToParcel wrote them; any mismatch
            // shifts values into the wrong fields.
            return BleConnectState(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readSerializable() as Exception?,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BleConnectState?> {
            return arrayOfNulls(size)
        }
    }

}
