/*
 * Pairs an optional ContentDetail with an optional integer type and makes the pair Parcelable,
 * using the same presence-flag encoding as ContentDetail.
 */
package net.talritor.bluetticloud.ui.community_v2.bean

import android.os.Parcel
import android.os.Parcelable

data class ContentX(
    val content: ContentDetail?,
    val type: Int?
) : Parcelable {
    /**
     * Must mirror writeToParcel: a flag and then the embedded ContentDetail, followed by a flag
     * and then the type; reordering either side breaks every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if(it == 0) null else ContentDetail.createFromParcel(parcel) },
        parcel.readInt().let { if(it==0) null else parcel.readInt() }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        content?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        type?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentX> {
        override fun createFromParcel(parcel: Parcel): ContentX {
            return ContentX(parcel)
        }

        override fun newArray(size: Int): Array<ContentX?> {
            return arrayOfNulls(size)
        }
    }
}
