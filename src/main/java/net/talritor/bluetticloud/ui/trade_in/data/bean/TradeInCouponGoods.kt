/*
 * Holds one coupon goods entry (id, title and an optional url) and copies it through an Android
 * Parcel by writing and reading the three strings in one fixed order.
 */
package net.talritor.bluetticloud.ui.trade_in.data.bean

import android.os.Parcel
import android.os.Parcelable

data class TradeInCouponGoods(
    val id: String,
    val title: String,
    val url: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TradeInCouponGoods> {
        /**
         * Reads in write order; the !! throws if id or title comes back null, while url may stay
         * null.
         */
        override fun createFromParcel(parcel: Parcel): TradeInCouponGoods {
            return TradeInCouponGoods(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TradeInCouponGoods?> {
            return arrayOfNulls(size)
        }
    }
}
