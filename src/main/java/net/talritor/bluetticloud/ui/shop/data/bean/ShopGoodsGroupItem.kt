/*
 * Parcels one grouped product with its variants in the order id, goodsId, goodsName, imageUrl,
 * variant count, then each variant written by ShopGoodsVariant itself. createFromParcel reads the
 * same sequence, and ShopGoodsGroupBean embeds these records back to back, so any change here must
 * be mirrored in both methods.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable

data class ShopGoodsGroupItem(
    val id: String,
    val goodsId: String,
    val goodsName: String,
    val imageUrl: String,
    val goodsGroupVariant: List<ShopGoodsVariant>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(goodsId)
        dest.writeString(goodsName)
        dest.writeString(imageUrl)
        dest.writeInt(goodsGroupVariant.size)
        for (variant in goodsGroupVariant) {
            variant.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShopGoodsGroupItem> {
        override fun createFromParcel(parcel: Parcel): ShopGoodsGroupItem {
            // Each readString()!! throws a NullPointerException if the parcel holds null at that
            // position.
            val id = parcel.readString()!!
            val goodsId = parcel.readString()!!
            val goodsName = parcel.readString()!!
            val imageUrl = parcel.readString()!!
            // The variant count, written from goodsGroupVariant.size.
            val variantCount = parcel.readInt()
            // Presized to the count just read; a count of 0 yields an empty list.
            val goodsGroupVariant = ArrayList<ShopGoodsVariant>(variantCount)
            for (i in 0 until variantCount) {
                val variant = ShopGoodsVariant.CREATOR.createFromParcel(parcel)
                goodsGroupVariant.add(variant)
            }
            return ShopGoodsGroupItem(id, goodsId, goodsName, imageUrl, goodsGroupVariant)
        }

        override fun newArray(size: Int): Array<ShopGoodsGroupItem?> {
            return arrayOfNulls(size)
        }
    }
}
