/*
 * Bundles a load's timer settings with its list of timer entries and flattens both into a Parcel
 * for Android. The list is written as a count followed by each AT1TimerSettingsItem written
 * inline. The Parcel constructor reads that count and rebuilds each item with
 * AT1TimerSettingsItem's own Parcel constructor. The read and write orders of both classes must
 * therefore stay in step.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.os.Parcel
import android.os.Parcelable

import net.talritor.bluetticloud.ui.connectv2.tools.AT1Porn

data class AT1TimerSettings(
    var num: Int = 0,
    var porn: AT1Porn? = null,
    var position: Int = 0,
    var linkageEnable: Int = 0,
    var loadName: String? = null,
    var timerEnable: Int = 0,
    var timerList: MutableList<AT1TimerSettingsItem> = mutableListOf()
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt()==0) null else  AT1Porn.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        mutableListOf<AT1TimerSettingsItem>().also {list ->
            repeat(parcel.readInt()) {
                list.add( AT1TimerSettingsItem(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(num)
        porn?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeInt(position)
        parcel.writeInt(linkageEnable)
        parcel.writeString(loadName)
        parcel.writeInt(timerEnable)
        // The size goes before the items so the reader knows how many to rebuild, because no
        // markers separate one item from the next.
        parcel.writeInt(timerList.size)
        timerList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AT1TimerSettings> {
        override fun createFromParcel(parcel: Parcel): AT1TimerSettings {
            return AT1TimerSettings(parcel)
        }

        override fun newArray(size: Int): Array<AT1TimerSettings?> {
            return arrayOfNulls(size)
        }
    }
}
