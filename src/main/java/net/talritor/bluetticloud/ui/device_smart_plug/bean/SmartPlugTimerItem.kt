/*
 * Carries one timer entry and makes it Parcelable by hand. writeToParcel writes the week list as a
 * count followed by each value, then action, hour, min, remark and status. CREATOR reads them back
 * in exactly that order.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.bean

import android.os.Parcel
import android.os.Parcelable

data class SmartPlugTimerItem(
    var week: List<Int> = mutableListOf(),
    var action: Int = 0,
    var hour: Int = 0,
    var min: Int = 0,
    var remark: String? = null,
    var status: Int = 0,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmartPlugTimerItem> =
            object : Parcelable.Creator<SmartPlugTimerItem> {
                override fun createFromParcel(parcel: Parcel): SmartPlugTimerItem {
                    // The size written first tells how many week ints follow; reading fields out
                    // of order would shift every later value.
                    val size = parcel.readInt()
                    val weekList = mutableListOf<Int>()
                    repeat(size) {
                        weekList.add(parcel.readInt())
                    }
                    val action = parcel.readInt()
                    val hour = parcel.readInt()
                    val min = parcel.readInt()
                    // readString gives back null when null was written, which matches the nullable
                    // remark.
                    val remark = parcel.readString()
                    val status = parcel.readInt()
                    return SmartPlugTimerItem(weekList, action, hour, min, remark, status)
                }

                override fun newArray(size: Int): Array<SmartPlugTimerItem?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(this@SmartPlugTimerItem.week.size)
            week.forEach { writeInt(it) }
            writeInt(this@SmartPlugTimerItem.action)
            writeInt(this@SmartPlugTimerItem.hour)
            writeInt(this@SmartPlugTimerItem.min)
            writeString(this@SmartPlugTimerItem.remark)
            writeInt(status)
        }
    }
}
