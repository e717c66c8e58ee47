/*
 * Carries a post's id, comment and endorse counts, and like state between Android components as a
 * Parcelable. The parcel constructor reads the four values in the same order writeToParcel writes
 * them.
 */
package net.talritor.bluetticloud.ui.community_v3.data.bean

import android.os.Parcel
import android.os.Parcelable

data class  DetailBean (var postId:String,
                        var commentCount:Int,
                        var endorseCount:Int,
                        var isLike:Boolean):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(postId)
        parcel.writeInt(commentCount)
        parcel.writeInt(endorseCount)
        // isLike is stored as an int, 1 for true and 0 for false. When it is read back, any
        // nonzero int becomes true.
        parcel.writeInt(if(isLike) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DetailBean> {
        override fun createFromParcel(parcel: Parcel): DetailBean = DetailBean(parcel)
        override fun newArray(size: Int): Array<DetailBean?> = arrayOfNulls(size)
    }
}
