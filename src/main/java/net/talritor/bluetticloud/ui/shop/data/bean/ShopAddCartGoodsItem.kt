/*
 * Describes an item to add to a cart and implements Parcelable by hand. writeToParcel and
 * Creator.createFromParcel must keep the same field order, because a Parcel returns values by
 * position.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable

data class ShopAddCartGoodsItem(
    val goodsId: String? = null,
    val presetCountry: String? = null,
    val quantity: Int = 0,
    val variantId: String?
): Parcelable {
    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(goodsId)
        out.writeString(presetCountry)
        out.writeInt(quantity)
        out.writeString(variantId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopAddCartGoodsItem> = Creator()
    }

    class Creator : Parcelable.Creator<ShopAddCartGoodsItem> {
        /**
         * The three strings are nullable, so null values read back by readString fit the
         * constructor as they are.
         */
        override fun createFromParcel(parcel: Parcel) = ShopAddCartGoodsItem(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ShopAddCartGoodsItem?> {
            return arrayOfNulls(size)
        }
    }
}
