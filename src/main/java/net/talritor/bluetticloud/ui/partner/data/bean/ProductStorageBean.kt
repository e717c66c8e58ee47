/*
 * Holds a product with its prices, stock, sub-items and mutable selection, fold, count and pickup
 * fields, and flattens it into an Android Parcel. writeToParcel writes every field in a fixed
 * order. The nested Creator rebuilds the object by reading that same order straight into the
 * constructor. The static CREATOR hands that Creator to the framework. Adding, removing or
 * reordering a field means changing both sides together, or later values will be read from the
 * wrong offsets.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ProductStorageBean(
    val actualPrice: Double,
    val description: String?,
    val goodsName: String,
    val goodsNo: String,
    val hasPromo: Boolean,
    val image: String,
    val inventory: Int,
    val items: List<Item>,
    val salesPrice: Double = 0.00,
    val salesPromoPrice: Double = 0.00,
    val selfPickupPrice: Double = 0.00,
    val selfPickupPromoPrice: Double = 0.00,
    var isSelected:Boolean = false,
    var isUnFold: Boolean = false,
    var isUnFoldSelected: Boolean = false,
    var currentCount: Int = 1,
    var isPickUp: Boolean = false,
): Parcelable {

    /**
     * Booleans are written as ints, 1 for true and 0 for false, and read back as readInt() != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(actualPrice)
        parcel.writeString(description)
        parcel.writeString(goodsName)
        parcel.writeString(goodsNo)
        parcel.writeInt(if (hasPromo) 1 else 0)
        parcel.writeString(image)
        parcel.writeInt(inventory)
        // The count goes first so the reader knows how many Item records follow. For example, two
        // items write 2 and then two Item records.
        parcel.writeInt(items.size)  // 写入列表大小
        items.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeDouble(salesPrice)
        parcel.writeDouble(salesPromoPrice)
        parcel.writeDouble(selfPickupPrice)
        parcel.writeDouble(selfPickupPromoPrice)
        parcel.writeInt(if(isSelected) 1 else 0)
        parcel.writeInt(if(isUnFold) 1 else 0)
        parcel.writeInt(if(isUnFoldSelected) 1 else 0)
        parcel.writeInt(currentCount)
        parcel.writeInt(if (isPickUp) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProductStorageBean> {
        /**
         * The !! calls throw if goodsName, goodsNo or image comes back null. Only description may
         * be null.
         */
        override fun createFromParcel(parcel: Parcel): ProductStorageBean = ProductStorageBean(
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt(),
            mutableListOf<Item>().apply {
                // Each Item is read with the parcelize-generated creator, so Item's own written
                // layout has to match what that creator reads.
                repeat(parcel.readInt()) {
                    add(parcelableCreator<Item>().createFromParcel(parcel))  // 使用 createFromParcel 读取数据
                }
            },
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ProductStorageBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductStorageBean> = Creator()
    }
}
