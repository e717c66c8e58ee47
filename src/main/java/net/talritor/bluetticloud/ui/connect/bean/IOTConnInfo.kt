/*
 * Holds sixteen integer status fields for the device's connections and modules, and makes them
 * Parcelable by hand. writeToParcel writes the fields in declaration order, and Creator reads them
 * back by position into the constructor, so both sides must keep the same order.
 */
package net.talritor.bluetticloud.ui.connect.bean

import android.os.Parcel
import android.os.Parcelable

data class IOTConnInfo(
    val wifiSTA: Int = 0,
    val wifiAP: Int = 0,
    val bleStatus: Int = 0,
    val bleMesh: Int = 0,
    val net4G: Int = 0,
    val gps: Int = 0,
    val mqtt: Int = 0,
    val wifiMesh: Int = 0,
    var simConnStatus: Int = 0,
    var fourGConnStatus: Int = 0,
    var gpsStatus: Int = 0,
    var wwanConnStatus: Int = 0,
    var moduleEnable: Int = 0,
    var socketSsl: Int = 0,
    var socketDis: Int = 0,
    var socketConn: Int = 0,
) : Parcelable {

    /**
     * Returns 0 because every field is a plain Int and none is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is ignored; adding or reordering a field means changing this sequence and
     * createFromParcel together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(wifiSTA)
        parcel.writeInt(wifiAP)
        parcel.writeInt(bleStatus)
        parcel.writeInt(bleMesh)
        parcel.writeInt(net4G)
        parcel.writeInt(gps)
        parcel.writeInt(mqtt)
        parcel.writeInt(wifiMesh)
        parcel.writeInt(simConnStatus)
        parcel.writeInt(fourGConnStatus)
        parcel.writeInt(gpsStatus)
        parcel.writeInt(wwanConnStatus)
        parcel.writeInt(moduleEnable)
        parcel.writeInt(socketSsl)
        parcel.writeInt(socketDis)
        parcel.writeInt(socketConn)
    }

    class Creator : Parcelable.Creator<IOTConnInfo> {
        override fun createFromParcel(parcel: Parcel): IOTConnInfo {
            // Each readInt fills the next constructor parameter by position, so a mismatch with
            // the write order shifts values into the wrong fields.
            return IOTConnInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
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
         * Returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<IOTConnInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IOTConnInfo> = Creator()
    }
}
