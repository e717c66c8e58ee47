/*
 * Carries an action's count and permission flags across Android components by flattening its five
 * fields into a Parcel as ints and rebuilding them in the same order.
 */
package net.talritor.bluetticloud.ui.community_v2.bean

import android.os.Parcel
import android.os.Parcelable

data class ActionSummary(
    val id: Int,
    var can_act: Boolean,
    var count: Int,
    var acted: Boolean,
    var can_undo: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            // Each Boolean is written as 1 or 0; on reading, any nonzero value becomes true.
            writeInt(if (can_act) 1 else 0)
            writeInt(count)
            writeInt(if (acted) 1 else 0)
            writeInt(if (can_undo) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionSummary> {
        override fun createFromParcel(parcel: Parcel): ActionSummary {
            return with(parcel) {
                // Arguments are read positionally in write order (id, can_act, count, acted,
                // can_undo), so changing either sequence alone silently swaps values.
                ActionSummary(
                    readInt(),
                    readInt() != 0,
                    readInt(),
                    readInt() != 0,
                    readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<ActionSummary?> {
            return arrayOfNulls(size)
        }
    }
}
