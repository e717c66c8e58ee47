/*
 * Describes one timer entry, made up of per-slot week values, an action, an hour and minute, and a
 * register address, and copies it to and from a Parcel in a fixed field order. AT1TimerSettings
 * also writes and reads these entries inline, so changing the order here changes that parcel
 * layout too.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.os.Parcel
import android.os.Parcelable

data class AT1TimerSettingsItem(
    val weekSetBit: MutableList<Int> = MutableList(8) { 0},
    var action: Int = 0,
    var hour: Int = 0,
    var min: Int = 0,
    var regAddr: Int = 0,
    var isSelected: Boolean = false
) : Parcelable {

    constructor(parcel: Parcel) : this(
        mutableListOf<Int>().apply {
            // The list length is read first, so a list of any size round-trips. The eight default
            // slots apply only to newly built instances, not to parcel reads.
            repeat(parcel.readInt()) {
                this.add(parcel.readInt())
            }

        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(weekSetBit.size)
        weekSetBit.forEach {
            parcel.writeInt(it)
        }
        parcel.writeInt(action)
        parcel.writeInt(hour)
        parcel.writeInt(min)
        parcel.writeInt(regAddr)
        // Written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AT1TimerSettingsItem> {
        override fun createFromParcel(parcel: Parcel): AT1TimerSettingsItem {
            return AT1TimerSettingsItem(parcel)
        }

        override fun newArray(size: Int): Array<AT1TimerSettingsItem?> {
            return arrayOfNulls(size)
        }
    }
}
