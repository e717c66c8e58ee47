/*
 * Holds one vote option of a post detail and carries it across Android Parcels. writeToParcel
 * writes the fields in declaration order, and CREATOR reads them back in exactly that order, so
 * the two must always change together.
 */
package net.talritor.bluetticloud.ui.community_v3.data.bean

import android.os.Parcel
import android.os.Parcelable

data class DetailVoteOption(
    var index: Int = 0,
    var content: String? = null,
    var otherContent: String? = null,
    var id: String? = null,
    var otherFlag: Int = 0,//是否是一个其他选项
    var isOtherSelected: Boolean = false,
    val proportion: Int? = null,
    val voteQuantity: Int? = null,//投票数量
    var selected: Boolean = false,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DetailVoteOption> {
        override fun createFromParcel(parcel: Parcel): DetailVoteOption {
            // Each read must match the write sequence. A boolean comes back true for any nonzero
            // int. Each nullable count is read as a presence flag, followed by its value only when
            // the flag is nonzero.
            return DetailVoteOption(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<DetailVoteOption?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeString(content)
        parcel.writeString(otherContent)
        parcel.writeString(id)
        parcel.writeInt(otherFlag)
        parcel.writeInt(if (isOtherSelected) 1 else 0)
        // A null proportion writes just the int 0, while a proportion of 42 writes 1 and then 42.
        // createFromParcel mirrors this; voteQuantity follows the same scheme.
        if (null == proportion) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(proportion)
        }
        if (null == voteQuantity) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(voteQuantity)
        }
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
