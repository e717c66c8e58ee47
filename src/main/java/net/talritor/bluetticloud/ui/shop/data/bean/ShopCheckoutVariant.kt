/*
 * Carries one checkout line item, a goods variant with its price, discount, quantity, bucks and
 * tax flag, as a Parcelable. writeToParcel writes the sixteen properties in declaration order, and
 * CREATOR reads them back in that same order into the constructor, so both lists must change
 * together.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable

data class ShopCheckoutVariant(
    val goodsTitle: String?,
    val goodsType: Int = 1,
    val variantId: String,
    val variantTitle: String?,
    val variantImageUrl: String?,
    val price: Double = 0.00,
    val discountType: Int,
    val discountAmount: Double = 0.00,
    val discountPrice: Double = 0.00,
    val bucks: Int = 0,
    val quantity: Int,
    val itemAmount: Double = 0.00,
    val itemBucks: Int = 0,
    val itemDiscountAmount: Double = 0.00,
    val chargeTax: Int = 0,
    var message: String? = null

): Parcelable{
    /**
     * Values are written without tags, so reading relies only on position; adding or reordering a
     * field here without mirroring createFromParcel shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(goodsTitle)
            writeInt(goodsType)
            writeString(variantId)
            writeString(variantTitle)
            writeString(variantImageUrl)
            writeDouble(price)
            writeInt(discountType)
            writeDouble(discountAmount)
            writeDouble(discountPrice)
            writeInt(bucks)
            writeInt(quantity)
            writeDouble(itemAmount)
            writeInt(itemBucks)
            writeDouble(itemDiscountAmount)
            writeInt(chargeTax)
            writeString(message)
        }
    }

    override fun describeContents() = 0

    /**
     * Android looks up a static field named CREATOR to rebuild parcelled objects; naming the
     * companion CREATOR supplies it.
     */
    companion object CREATOR : Parcelable.Creator<ShopCheckoutVariant> {
        override fun createFromParcel(parcel: Parcel) = ShopCheckoutVariant(
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ShopCheckoutVariant?> {
            return arrayOfNulls(size)
        }
    }
}
