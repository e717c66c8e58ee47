/*
 * Holds one threshold entry and makes it Parcelable by hand: writeToParcel writes the fields in a
 * fixed order and Creator.createFromParcel reads them back in that same order, so both must change
 * together.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.os.Parcel
import android.os.Parcelable
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Porn

data class DeviceSOCThresholdItem(
        var num: Int = 0,
        var porn: AT1Porn? = null,
        var position: Int = 0,
        var soc: Int = 0,
        var action: Int = 0,
        var valid: Int = 0,
        var loadName: String? = null,
        var regAddr: Int = 0,
        var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(num)
        // A null porn is written as a 0 flag alone; otherwise a 1 flag is followed by the enum
        // name, which the reader restores with valueOf.
        if (porn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(porn!!.name)
        }
        parcel.writeInt(position)
        parcel.writeInt(soc)
        parcel.writeInt(action)
        parcel.writeInt(valid)
        parcel.writeString(loadName)
        parcel.writeInt(regAddr)
        // The Boolean is stored as an int; the reader treats any nonzero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DeviceSOCThresholdItem> {
        override fun createFromParcel(parcel: Parcel): DeviceSOCThresholdItem {
            return DeviceSOCThresholdItem(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else AT1Porn.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DeviceSOCThresholdItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceSOCThresholdItem> = Creator()
    }
}
