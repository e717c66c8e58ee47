/*
 * Carries one line item of a shop order and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens the fields into the parcel in a fixed order, and the nested
 * Creator reads them back in exactly that order, so the two must change together. Nullable scalars
 * and the optional shipped SKU list are preceded by a 1/0 presence marker. Both SKU lists carry
 * their size so the reader knows how many nested items follow.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ShopOrderLineItem(
    val bucks: Int? = 0,
    val discountAmount: Double,
    val discountPrice: Double,
    val discountType: Int,
    val goodsId: String,
    var goodsTitle: String,
    val goodsType: String,
    val id: String,
    val itemAmount: Double,
    val itemBucks: Int,
    val itemDiscountAmount: Double,
    val orderId: String,
    val orderNo: String,
    val price: Double,
    var quantity: Int,
    val variantId: String,
    val variantImageUrl: String,
    val variantTitle: String,
    var shippedQuantity: Int,
    var sumShippedQuantity: Int,
    val chargeTax: Int? = 0,
    var isDelivery: Boolean? = true,
    val orderLineitemSkus: List<ShopOrderLineItemSku>,
    var shippedSkus: List<ShopOrderLineItemSku>?,
    var maxQuantity: Int,
    var isSelected: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present value is written as 1 then the value, and null as a lone 0. For example, bucks
        // = 5 writes 1, 5, while null writes only 0 and the reader skips the second read.
        bucks?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeDouble(discountAmount)
        parcel.writeDouble(discountPrice)
        parcel.writeInt(discountType)
        parcel.writeString(goodsId)
        parcel.writeString(goodsTitle)
        parcel.writeString(goodsType)
        parcel.writeString(id)
        parcel.writeDouble(itemAmount)
        parcel.writeInt(itemBucks)
        parcel.writeDouble(itemDiscountAmount)
        parcel.writeString(orderId)
        parcel.writeString(orderNo)
        parcel.writeDouble(price)
        parcel.writeInt(quantity)
        parcel.writeString(variantId)
        parcel.writeString(variantImageUrl)
        parcel.writeString(variantTitle)
        parcel.writeInt(shippedQuantity)
        parcel.writeInt(sumShippedQuantity)
        chargeTax?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        isDelivery?.let {
            parcel.writeInt(1)
            // The Boolean is stored as an Int, so false is written as 1, 0 and read back as false
            // because 0 != 0 fails.
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        orderLineitemSkus.let {
            // The size comes first, then each SKU writes itself inline without a class name, so
            // the reader must already know the element type.
            parcel.writeInt(it.size)
            it.map { lineItemSku ->
                lineItemSku.writeToParcel(parcel, flags)
            }
        }

        shippedSkus?.let {
            // Two ints come first here, the presence marker and then the size, so an empty list
            // writes 1, 0 and is restored as empty rather than null.
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.map { lineItemSku ->
                lineItemSku.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeInt(maxQuantity)
        parcel.writeInt(if (isSelected) 1 else 0)

    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShopOrderLineItem> {
        /**
         * Kotlin evaluates named arguments in source order, which keeps these reads aligned with
         * the writes. readString()!! expects every string field to have been written non-null.
         */
        override fun createFromParcel(parcel: Parcel): ShopOrderLineItem {
            return ShopOrderLineItem(
                bucks = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                discountAmount = parcel.readDouble(),
                discountPrice = parcel.readDouble(),
                discountType = parcel.readInt(),
                goodsId = parcel.readString()!!,
                goodsTitle = parcel.readString()!!,
                goodsType = parcel.readString()!!,
                id = parcel.readString()!!,
                itemAmount = parcel.readDouble(),
                itemBucks = parcel.readInt(),
                itemDiscountAmount = parcel.readDouble(),
                orderId = parcel.readString()!!,
                orderNo = parcel.readString()!!,
                price = parcel.readDouble(),
                quantity = parcel.readInt(),
                variantId = parcel.readString()!!,
                variantImageUrl = parcel.readString()!!,
                variantTitle = parcel.readString()!!,
                shippedQuantity = parcel.readInt(),
                sumShippedQuantity = parcel.readInt(),
                chargeTax = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                isDelivery = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                orderLineitemSkus = parcel.readInt().let { listSize ->
                    ArrayList<ShopOrderLineItemSku>(listSize).apply {
                        repeat(listSize) {
                            // Each SKU is rebuilt through the creator that kotlinx.parcelize
                            // resolves for ShopOrderLineItemSku, consuming exactly what its own
                            // writeToParcel produced.
                            add(parcelableCreator<ShopOrderLineItemSku>().createFromParcel(parcel))
                        }
                    }
                },
                shippedSkus = parcel.readInt().let { if (it == 0) null else parcel.readInt().let { listSize -> ArrayList<ShopOrderLineItemSku>(listSize).apply { repeat(listSize) { add(parcelableCreator<ShopOrderLineItemSku>().createFromParcel(parcel)) } } } },
                maxQuantity = parcel.readInt(),
                isSelected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ShopOrderLineItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopOrderLineItem> = Creator()
    }
}
