/*
 * Holds a shop product summary that Android can pass between components as a Parcel; writeToParcel
 * and Creator.createFromParcel must keep the same six-field order.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable

data class GoodsBean(
    var productId: String,
    var title: String,
    var imgUrl: String?,
    var transformedSrc: String,
    var minPrice: String,
    var maxPrice: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsBean> = Creator()
    }

    class Creator : Parcelable.Creator<GoodsBean> {
        override fun createFromParcel(parcel: Parcel): GoodsBean {
            // Reads fields in writeToParcel's order; only imgUrl may be null, and a null read for
            // any other field throws NullPointerException.
            return GoodsBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GoodsBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(title)
        parcel.writeString(imgUrl)
        parcel.writeString(transformedSrc)
        parcel.writeString(minPrice)
        parcel.writeString(maxPrice)
    }

    override fun describeContents(): Int {
        return 0
    }
}
