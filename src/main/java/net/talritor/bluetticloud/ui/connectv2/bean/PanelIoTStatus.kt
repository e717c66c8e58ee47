/*
 * Parcelable holder for two integer status values, packed and unpacked by hand so it can travel in
 * Android Intents or Bundles.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.os.Parcel
import android.os.Parcelable

data class PanelIoTStatus(
    var upgradeStatus: Int = 0,
    var iotErrorFlag: Int = 0,
): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(upgradeStatus)
        parcel.writeInt(iotErrorFlag)
    }

    /**
     * The companion object must be named CREATOR because Android's Parcelable lookup expects a
     * static field with that name.
     */
    companion object CREATOR : Parcelable.Creator<PanelIoTStatus> {
        /**
         * Reads the ints in the order writeToParcel wrote them; swapping either side would
         * exchange upgradeStatus and iotErrorFlag.
         */
        override fun createFromParcel(parcel: Parcel): PanelIoTStatus {
            return PanelIoTStatus(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<PanelIoTStatus?> {
            return arrayOfNulls(size)
        }
    }

}
