/*
 * Holds one shop item's listing data and moves it between Android components as a Parcelable. The
 * data includes ids, prices, the sales window, mark fields and optional tags. writeToParcel writes
 * the fields in constructor order, and CREATOR.createFromParcel reads them back in that same
 * order, so any added, removed or reordered field must be changed in both places together.
 * Booleans travel as 1 or 0 ints, and goodsTags is preceded by a presence flag and a count.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ShopGoodsBean(
    val id: String,
    val bucks: Int,
    val collectionId: String,
    val url: String,
    val title: String,
    val appTitle: String,
    val type: Int,
    val isDiscounts: Boolean,
    val isPromotion: Boolean,
    val level: Int,
    val chargeTax: Int = 0,
    val keywords: String,
    val quantity: Int,
    val price: Double,
    val salesPrice: Double,
    val pointPrice: Double,
    val specialPrice: Double,
    val valueType: Int,
    val salesStartTime: String,
    val salesEndTime: String?,
    val markStyle: String?,
    val markName: String?,
    val markUrl: String? = null,
    val hasMark: Boolean = false,
    val goodsTags: List<ShopGoodsTag>?,
    val variantId: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(bucks)
        parcel.writeString(collectionId)
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(appTitle)
        parcel.writeInt(type)
        // The reader maps any non-zero int back to true, so writing 1 for true and 0 for false
        // round-trips exactly.
        parcel.writeInt(if (isDiscounts) 1 else 0)
        parcel.writeInt(if (isPromotion) 1 else 0)
        parcel.writeInt(level)
        parcel.writeInt(chargeTax)
        parcel.writeString(keywords)
        parcel.writeInt(quantity)
        parcel.writeDouble(price)
        parcel.writeDouble(salesPrice)
        parcel.writeDouble(pointPrice)
        parcel.writeDouble(specialPrice)
        parcel.writeInt(valueType)
        parcel.writeString(salesStartTime)
        parcel.writeString(salesEndTime)
        parcel.writeString(markStyle)
        parcel.writeString(markName)
        parcel.writeString(markUrl)
        parcel.writeInt(if (hasMark) 1 else 0)
        // The leading flag keeps null and empty apart. Null writes just 0. An empty list writes 1
        // then 0 and reads back as an empty list, not null. With two tags the stream holds 1, 2,
        // then both tag records.
        if (goodsTags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goodsTags.size)
            goodsTags.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // variantId comes after the variable-length tag records, so it can only be read once the
        // whole list has been consumed.
        parcel.writeString(variantId)
    }

    companion object CREATOR : Parcelable.Creator<ShopGoodsBean> {
        override fun createFromParcel(parcel: Parcel): ShopGoodsBean {
            // Values are read by position, matching writeToParcel's order. Each !! throws
            // NullPointerException if a field that must not be null reads back as null, for
            // example after a misaligned read.
            return ShopGoodsBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // This count was written right after the presence flag and also presizes the
                    // list.
                    val size = parcel.readInt()
                    val list = ArrayList<ShopGoodsTag>(size)
                    repeat(size) {
                        // Each tag is rebuilt through ShopGoodsTag's creator, which must consume
                        // exactly what that tag's writeToParcel produced, or every later read
                        // shifts.
                        list.add(parcelableCreator<ShopGoodsTag>().createFromParcel(parcel))
                    }
                    list
                },
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ShopGoodsBean?> {
            return arrayOfNulls(size)
        }
    }

}
