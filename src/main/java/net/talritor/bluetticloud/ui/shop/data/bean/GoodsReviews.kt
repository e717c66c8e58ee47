/*
 * Wraps a single review id so it can travel in a Parcel. Its one string is written and read back
 * directly.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable

data class GoodsReviews(
    var id :String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(id)
    }
    companion object CREATOR : Parcelable.Creator<GoodsReviews> {
        override fun createFromParcel(parcel: Parcel): GoodsReviews {
            // The !! throws if the parcel yields a null string.
            return GoodsReviews(parcel.readString()!!)
        }
        override fun newArray(p0: Int): Array<GoodsReviews?> {
            return arrayOfNulls(p0)
        }
    }
}
