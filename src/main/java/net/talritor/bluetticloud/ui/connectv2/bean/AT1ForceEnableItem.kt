/*
 * Carries one selectable load entry (porn, phase, enable value, name, register address, selection
 * flag) through an Android Parcel. writeToParcel and the parcel constructor must handle the fields
 * in the same order, and the nullable porn value is preceded by an int presence flag.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.os.Parcel
import android.os.Parcelable
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Porn

data class AT1ForceEnableItem(
    var porn: AT1Porn? = null,
    var phase: Int = 0,
    var enable: Int = 0,
    var loadName: String? = null,
    var regAddr: Int = 0,
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * Reads in write order: the porn name is read only when the flag is nonzero, so a 0 flag gives
     * null porn.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { AT1Porn.valueOf(parcel.readString()!!) },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 then the porn name when porn is set, otherwise only 0.
        porn.takeIf { null != porn }?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)

        parcel.writeInt(phase)
        parcel.writeInt(enable)
        parcel.writeString(loadName)
        parcel.writeInt(regAddr)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AT1ForceEnableItem> {
        override fun createFromParcel(parcel: Parcel): AT1ForceEnableItem {
            return AT1ForceEnableItem(parcel)
        }

        override fun newArray(size: Int): Array<AT1ForceEnableItem?> {
            return arrayOfNulls(size)
        }
    }

}
