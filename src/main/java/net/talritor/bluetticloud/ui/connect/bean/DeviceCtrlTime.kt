/*
 * Holds one time window with power limits and register addresses, and flattens it into an Android
 * Parcel. Every field is a var, so instances can be changed after construction. writeToParcel and
 * CREATOR.createFromParcel are a matched pair that walk all seventeen fields in one fixed order.
 */
package net.talritor.bluetticloud.ui.connect.bean

import android.os.Parcel
import android.os.Parcelable
import net.talritor.bluetticloud.ui.connect.TimeFlag

data class DeviceCtrlTime(
    var startHour: Int = 0,
    var startMin: Int = 0,
    var endHour: Int = 0,
    var endMin: Int = 0,
    var timeFormat: String? = "",
    var timeLabel: TimeFlag = TimeFlag.DISABLE,
    var workStatus: Int = 0,
    var labelAddr: Int = 0,
    var timeAddr: Int = 0,
    var isChargingEnable: Boolean = true,//默认设置为true
    var power: Int = 0,
    var powerMin: Int = 0,
    var powerMax: Int = 0xFFFF,
    var scene: Int = 0,
    var isInvalid: Boolean = false,
    var powerAddr: Int = 0,
    var isAdd: Boolean = false
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order; adding, removing or reordering one here without the same
     * change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(startHour)
        parcel.writeInt(startMin)
        parcel.writeInt(endHour)
        parcel.writeInt(endMin)
        parcel.writeString(timeFormat)
        // The enum is written as its name, so renaming a TimeFlag constant breaks parcels still
        // holding the old name.
        parcel.writeString(timeLabel.name)
        parcel.writeInt(workStatus)
        parcel.writeInt(labelAddr)
        parcel.writeInt(timeAddr)
        // Booleans go out as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isChargingEnable) 1 else 0)
        parcel.writeInt(power)
        parcel.writeInt(powerMin)
        parcel.writeInt(powerMax)
        parcel.writeInt(scene)
        parcel.writeInt(if (isInvalid) 1 else 0)
        parcel.writeInt(powerAddr)
        parcel.writeInt(if (isAdd) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DeviceCtrlTime> {
        override fun createFromParcel(parcel: Parcel): DeviceCtrlTime {
            // Reads in the exact write order; a null label string throws NullPointerException, and
            // an unknown name makes valueOf throw IllegalArgumentException.
            return DeviceCtrlTime(
                startHour = parcel.readInt(),
                startMin = parcel.readInt(),
                endHour = parcel.readInt(),
                endMin = parcel.readInt(),
                timeFormat = parcel.readString(),
                timeLabel = TimeFlag.valueOf(parcel.readString()!!),
                workStatus = parcel.readInt(),
                labelAddr = parcel.readInt(),
                timeAddr = parcel.readInt(),
                isChargingEnable = parcel.readInt() != 0,
                power = parcel.readInt(),
                powerMin = parcel.readInt(),
                powerMax = parcel.readInt(),
                scene = parcel.readInt(),
                isInvalid = parcel.readInt() != 0,
                powerAddr = parcel.readInt(),
                isAdd = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DeviceCtrlTime?> {
            return arrayOfNulls(size)
        }
    }
}
