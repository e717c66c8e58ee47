/*
 * Holds one delay entry, which can contain nested child entries, and converts it to and from a
 * Parcel by hand. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order. The nested items go through that same pair recursively, so a whole tree of entries is
 * written depth-first into one parcel.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.os.Parcel
import android.os.Parcelable
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Porn

data class DeviceDelayItem(
    var num: Int = 0,
    var porn: AT1Porn? = null,
    var position: Int = 0,
    var hour: Int = 0,
    var min: Int = 0,
    var action: Int = 0,
    var linkageEnable: Int = 0,
    var loadName: String? = null,
    var items: List<DeviceDelayItem> = emptyList(),
    var isSelected: Boolean = false
) : Parcelable {


    companion object CREATOR : Parcelable.Creator<DeviceDelayItem> {
        override fun createFromParcel(parcel: Parcel): DeviceDelayItem {
            // Reads in exactly the order writeToParcel writes. Changing one side without the other
            // shifts every later field.
            return DeviceDelayItem(
                num = parcel.readInt(),
                porn = if (parcel.readInt() == 0) null else AT1Porn.valueOf(parcel.readString()!!),
                position = parcel.readInt(),
                hour = parcel.readInt(),
                min = parcel.readInt(),
                action = parcel.readInt(),
                linkageEnable = parcel.readInt(),
                loadName = parcel.readString(),
                // Count followed by the nested items, written without null markers
                items = List(parcel.readInt()) { createFromParcel(parcel) },
                isSelected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DeviceDelayItem?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(num)
        // A 0 or 1 flag comes before porn so the reader knows whether a name string follows. A
        // null porn writes only 0, and the reader then skips readString and valueOf.
        if (porn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(porn!!.name)
        }
        parcel.writeInt(position)
        parcel.writeInt(hour)
        parcel.writeInt(min)
        parcel.writeInt(action)
        parcel.writeInt(linkageEnable)
        parcel.writeString(loadName)
        // The size goes first, then each child is written recursively with the same flags. For
        // example, two leaf children write 2, then the first child's fields ending in its own
        // count of 0, then the second child's fields.
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The boolean is stored last as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }
}
