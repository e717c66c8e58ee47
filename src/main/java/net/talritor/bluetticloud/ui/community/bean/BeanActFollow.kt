/*
 * Holds an integer type and a user id and flattens both into an Android Parcel, rebuilding the
 * object by reading them back in the same order.
 */
package net.talritor.bluetticloud.ui.community.bean

import android.os.Parcel
import android.os.Parcelable

import net.talritor.bluetticloud.common.BluettiUtils

data class BeanActFollow(val type: Int, var userId: String = BluettiUtils.userId) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them; the !! throws if that slot holds a null
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BeanActFollow> {
        override fun createFromParcel(parcel: Parcel): BeanActFollow {
            return BeanActFollow(parcel)
        }

        override fun newArray(size: Int): Array<BeanActFollow?> {
            return arrayOfNulls(size)
        }
    }
}
