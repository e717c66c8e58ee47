/*
 * Holds one SOC threshold entry for a load and lets Android pass it between components as a
 * Parcelable. The parcel carries no field names, so writeToParcel and the Parcel constructor must
 * visit the fields in exactly the same order. The CREATOR companion passes each incoming parcel to
 * that constructor.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.os.Parcel
import android.os.Parcelable

import net.talritor.bluetticloud.ui.connectv2.tools.AT1Porn

data class AT1SOCThresholdItem(
    var porn: AT1Porn? = null,
    var position: Int = 0,
    var soc: Int = 0,
    var action: Int = 0,
    var enable: Int = 0,
    var loadName: String? = null,
    var regAddr: Int = 0,
    var isSelected: Boolean = false,
    var number: Int = 0,
    var unloadBit: Int = 0,
    var unloadEnable: Int = 0,
    var setRegAddr: Int = 0,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt()==0) null else AT1Porn.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes flag 1 and then the name when porn is set, or only flag 0 when it is null,
        // matching the constructor's read.
        porn?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeInt(position)
        parcel.writeInt(soc)
        parcel.writeInt(action)
        parcel.writeInt(enable)
        // loadName may be null; the Parcel string methods carry a null through unchanged.
        parcel.writeString(loadName)
        parcel.writeInt(regAddr)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(number)
        parcel.writeInt(unloadBit)
        parcel.writeInt(unloadEnable)
        parcel.writeInt(setRegAddr)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AT1SOCThresholdItem> {
        override fun createFromParcel(parcel: Parcel): AT1SOCThresholdItem {
            return AT1SOCThresholdItem(parcel)
        }

        override fun newArray(size: Int): Array<AT1SOCThresholdItem?> {
            return arrayOfNulls(size)
        }
    }
}
