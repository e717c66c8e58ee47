/*
 * Holds a shopping cart's money totals, item count and variant list, and carries them through an
 * Android Parcel. writeToParcel writes the four scalar fields in a fixed order, then the list
 * length, then each variant inline. The CREATOR reads the data back in exactly that order, so any
 * change to one side must be made to the other.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable

data class ShoppingCartBean(
    val totalAmount: Double = 0.0,  // 总额
    val paidAmount: Double = 0.0,//已支付
    val preferentialTotalAmount: Double = 0.0,//优惠
    val quantity: Int = 0,  //购物车商品总数量
    val variantList: List<ShopGoodsVariant>,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(totalAmount)
        parcel.writeDouble(paidAmount)
        parcel.writeDouble(preferentialTotalAmount)
        parcel.writeInt(quantity)
        // The size prefix tells createFromParcel how many variants to read back. An empty list
        // writes 0 and comes back as an empty list.
        parcel.writeInt(variantList.size)
        for (item in variantList) {
            // Each variant writes its own fields straight into the same parcel, with no separator
            // between variants.
            item.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShoppingCartBean> = object : Parcelable.Creator<ShoppingCartBean> {
            override fun createFromParcel(parcel: Parcel): ShoppingCartBean {
                val totalAmount = parcel.readDouble()
                val paidAmount = parcel.readDouble()
                val preferentialTotalAmount = parcel.readDouble()
                val quantity = parcel.readInt()
                val variantList = mutableListOf<ShopGoodsVariant>()
                val variantListSize = parcel.readInt()
                repeat(variantListSize) {
                    // This relies on ShopGoodsVariant.CREATOR reading exactly what the variant's
                    // writeToParcel wrote, otherwise every later read shifts.
                    val variant = ShopGoodsVariant.CREATOR.createFromParcel(parcel)
                    variantList.add(variant)
                }
                return ShoppingCartBean(
                    totalAmount,
                    paidAmount,
                    preferentialTotalAmount,
                    quantity,
                    variantList
                )
            }

            override fun newArray(size: Int): Array<ShoppingCartBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
