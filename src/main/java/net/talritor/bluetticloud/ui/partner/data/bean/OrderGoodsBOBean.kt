/*
 * Carries one order goods entry across Android parcels, including a nested list of child entries
 * of the same type, so a whole tree is written and read recursively. The parcel constructor must
 * read values in exactly the order writeToParcel writes them, and CREATOR ties the two together
 * for the framework and for the child list.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The trailing var fields are mutable and have defaults, unlike the vals, and they are parceled
 * too, so their current values survive the trip.
 */
data class OrderGoodsBOBean(
    val orderGoodsDetailBOList: List<OrderGoodsBOBean>,
    val ableGoodsAmount: Double,
    val actualPrice: Double,
    val basePrice: Double,
    val currency: String,
    val currencySymbol: String,
    val description: String,
    val discountedPrice: Double,
    val freight: Double,
    val freightTaxDue: Double,
    val goodsAmount: Double,
    val goodsDetailName: String,
    val goodsImage: String,
    val goodsName: String,
    val goodsNo: String,
    val goodsType: Int,
    val goodsWeight: Double,
    val id: String,
    val linkDate: String,
    val model: String?,
    val quantity: Int,
    val salesPrice: Double,
    val selfPickUpPrice: Double,
    val skuId: String?,
    val suggestSalesPrice: Double,
    val taxDue: Double,
    var isSelected: Boolean = false,
    var isUnFold: Boolean = false,
    var isUnFoldSelected: Boolean = false,
    var currentCount: Int = 1,
    var isPickUp: Boolean = false
) : Parcelable {

    /**
     * Each non-null String is read with !!, so a null written for one of those fields throws
     * NullPointerException on read; only model and skuId may come back null.
     */
    constructor(parcel: Parcel) : this(
        // Child list is written as a size followed by each element, without null markers
        List(parcel.readInt()) { CREATOR.createFromParcel(parcel) },
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Children are written inline with their own writeToParcel, so the count read first tells
        // the constructor how many nested records follow; an empty list writes just 0, and nesting
        // depth sets recursion depth on both sides.
        parcel.writeInt(orderGoodsDetailBOList.size)
        for (bean in orderGoodsDetailBOList) {
            bean.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(ableGoodsAmount)
        parcel.writeDouble(actualPrice)
        parcel.writeDouble(basePrice)
        parcel.writeString(currency)
        parcel.writeString(currencySymbol)
        parcel.writeString(description)
        parcel.writeDouble(discountedPrice)
        parcel.writeDouble(freight)
        parcel.writeDouble(freightTaxDue)
        parcel.writeDouble(goodsAmount)
        parcel.writeString(goodsDetailName)
        parcel.writeString(goodsImage)
        parcel.writeString(goodsName)
        parcel.writeString(goodsNo)
        parcel.writeInt(goodsType)
        parcel.writeDouble(goodsWeight)
        parcel.writeString(id)
        parcel.writeString(linkDate)
        parcel.writeString(model)
        parcel.writeInt(quantity)
        parcel.writeDouble(salesPrice)
        parcel.writeDouble(selfPickUpPrice)
        parcel.writeString(skuId)
        parcel.writeDouble(suggestSalesPrice)
        parcel.writeDouble(taxDue)
        // Booleans are stored as 1 or 0 and read back with != 0, so any non-zero int restores
        // true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isUnFold) 1 else 0)
        parcel.writeInt(if (isUnFoldSelected) 1 else 0)
        // Written as a plain int, so a count of 0 or below round-trips unchanged; the default of 1
        // applies only when the constructor omits it.
        parcel.writeInt(currentCount)
        parcel.writeInt(if (isPickUp) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderGoodsBOBean> = object : Parcelable.Creator<OrderGoodsBOBean> {
            override fun createFromParcel(parcel: Parcel): OrderGoodsBOBean {
                return OrderGoodsBOBean(parcel)
            }

            override fun newArray(size: Int): Array<OrderGoodsBOBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
