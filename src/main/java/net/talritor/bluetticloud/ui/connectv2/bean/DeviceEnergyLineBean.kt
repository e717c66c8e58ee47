/*
 * Groups fourteen Int values, named for flows between PV, grid, battery, inverter and loads plus
 * three icon values, and converts them to and from a Parcel by hand. writeToParcel writes them in
 * declaration order. createFromParcel passes fourteen readInt results by position to the
 * constructor, so both must stay in step with the constructor's parameter order.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceEnergyLineBean (
    var pvToBattery: Int = 0,
    var gridToBattery: Int = 0,
    var batteryToGrid: Int = 0,
    var acLoad: Int = 0,
    var dcLoad: Int = 0,
    var batteryToInvert: Int = 0,
    var invertToBattery: Int = 0,
    var gridToLoad: Int = 0,
    var pvIcon: Int = 0,
    var gridIcon: Int = 0,
    var acLoadIcon: Int = 0,
    var pvToGrid: Int = 0,
    var pvToACLoad: Int = 0,
    var batteryToACLoad: Int = 0,
) : Parcelable {
    /**
     * Returns 0 because only ints are written and no file descriptors are included.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in declaration order with no tags or count, so the parcel holds exactly
     * fourteen ints, 56 bytes of data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pvToBattery)
        parcel.writeInt(gridToBattery)
        parcel.writeInt(batteryToGrid)
        parcel.writeInt(acLoad)
        parcel.writeInt(dcLoad)
        parcel.writeInt(batteryToInvert)
        parcel.writeInt(invertToBattery)
        parcel.writeInt(gridToLoad)
        parcel.writeInt(pvIcon)
        parcel.writeInt(gridIcon)
        parcel.writeInt(acLoadIcon)
        parcel.writeInt(pvToGrid)
        parcel.writeInt(pvToACLoad)
        parcel.writeInt(batteryToACLoad)
    }

    companion object CREATOR : Parcelable.Creator<DeviceEnergyLineBean> {
        override fun createFromParcel(parcel: Parcel): DeviceEnergyLineBean {
            // Arguments are positional, so the first readInt lands in pvToBattery and the
            // fourteenth in batteryToACLoad. A new field must be added at the same position in
            // writeToParcel, in the constructor and here.
            return DeviceEnergyLineBean(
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
            )
        }

        /**
         * Only sets the array size, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<DeviceEnergyLineBean?> {
            return arrayOfNulls(size)
        }
    }


}
