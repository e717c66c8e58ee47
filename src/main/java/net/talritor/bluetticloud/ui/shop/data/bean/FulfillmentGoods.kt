/*
 * Holds one goods item's price strings, title, sku, url, quantity, bucks, type code and promotion
 * flag, and implements Parcelable by hand. The Parcel constructor and writeToParcel list the same
 * twelve fields in the same order, with matching int and string kinds, because a Parcel stores
 * values only by position.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable

data class FulfillmentGoods(
    val bucks: Int,
    val giftPrice: String,
    val goodsTitle: String,
    val goodsTypeCode: Int,
    val groupPrice: String,
    val isPromotion: Boolean,
    val price: String,
    val quantity: Int,
    val salesPrice: String,
    val sku: String,
    val specialPrice: String,
    val url: String
) : Parcelable {
    /**
     * Each string is read with !!, so a null written for any string field makes this constructor
     * throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bucks)
        parcel.writeString(giftPrice)
        parcel.writeString(goodsTitle)
        parcel.writeInt(goodsTypeCode)
        parcel.writeString(groupPrice)
        // The boolean is stored as 1 or 0, and the constructor treats any nonzero int as true.
        parcel.writeInt(if (isPromotion) 1 else 0)
        parcel.writeString(price)
        parcel.writeInt(quantity)
        parcel.writeString(salesPrice)
        parcel.writeString(sku)
        parcel.writeString(specialPrice)
        parcel.writeString(url)
    }

    /**
     * Returning 0 reports no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FulfillmentGoods> {
        override fun createFromParcel(parcel: Parcel): FulfillmentGoods {
            return FulfillmentGoods(parcel)
        }

        override fun newArray(size: Int): Array<FulfillmentGoods?> {
            return arrayOfNulls(size)
        }
    }
}
