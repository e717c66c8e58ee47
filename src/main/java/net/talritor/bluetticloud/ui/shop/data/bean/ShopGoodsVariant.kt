/*
 * Holds one purchasable variant of a shop goods item (identifiers, prices, options, SKU lists and
 * cart-style quantity and selection state) and passes it between Android components as a
 * Parcelable or a Serializable. writeToParcel flattens the fields in constructor order. The
 * CREATOR companion rebuilds the object by reading the same sequence back and passing the values
 * positionally to the constructor. Adding, removing or reordering a field means changing both
 * methods in step, because a Parcel carries no field names and one mismatch shifts every later
 * read.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import net.talritor.bluetticloud.ui.shop.helper.ShopGoodsType
import kotlinx.parcelize.parcelableCreator

/**
 * Constructor properties declared as var can change after construction, and they still feed the
 * generated equals and hashCode.
 */
data class ShopGoodsVariant(
    val id: String?,
    val barcode: String?,
    val bucks: Int = 0,
    val chargeTax: Int,
    val goodsId: String?,
    val title: String?,
    val goodsUrl: String?,
    var goodsType: Int = ShopGoodsType.GENERAL.value,
    val imageUrl: String?,
    val src: String?,
    val inventoryPolicy: Int = 0,
    val isDiscounts: Boolean = false,
    val isPromotion: Boolean = false,
    val isDelete: Boolean = false,
    val optionArray: List<String>?,
    val optionArrayVO: List<ShopOptionValueVO>?,
    val price: Double = 0.0,
    val pointPrice: Double = 0.0,
    val salesPrice: Double = 0.0,
    val specialPrice: Double = 0.0, // 特价
    val memberPrice: Double = 0.0, // 会员价
    val priceAfterDiscount: Double = 0.0, // 折后价
    val status: String?,
    val salesStartTime: String?,
    val salesEndTime: String?,
    val sku: String?,
    val skuBO: List<ShopGoodsSku>?,
    val skus: List<ShopOrderLineItemSku>?,
    val type: Int = 0,
    val weight: Double,
    var variantId: String?,
    val variantTitle: String?,
    var quantity: Int = 0,
    var variantQuantity: Int,
    val variantUrl: String?,
    var message: String? = null,
    var stockQuantity: Int? = null,
    var isSelected: Boolean = false,
) : Parcelable, Serializable {
    /**
     * Declared outside the constructor, so the generated equals, hashCode, copy and toString
     * ignore it.
     */
    var goodsMediaImage: ShopImageBean? = null


    /**
     * Writes the fields in exactly the order createFromParcel reads them. Booleans go out as 1 or
     * 0, and nullable lists and numbers are preceded by a presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(barcode)
        parcel.writeInt(bucks)
        parcel.writeInt(chargeTax)
        parcel.writeString(goodsId)
        parcel.writeString(title)
        parcel.writeString(goodsUrl)
        parcel.writeInt(goodsType)
        parcel.writeString(imageUrl)
        parcel.writeString(src)
        parcel.writeInt(inventoryPolicy)
        // True writes 1 and false writes 0; the reader maps any non-zero int back to true.
        parcel.writeInt(if (isDiscounts) 1 else 0)
        parcel.writeInt(if (isPromotion) 1 else 0)
        parcel.writeInt(if (isDelete) 1 else 0)
        // writeStringList encodes a null list itself, so no separate flag is written here;
        // createStringArrayList reads that back as null.
        parcel.writeStringList(optionArray)
        // The layout is a flag, then the size, then each element. A null list writes only 0, while
        // a two-element list writes 1, then 2, then both elements. Elements are written without
        // their class name, so the reader must use the matching type's creator.
        if (optionArrayVO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(optionArrayVO.size)
            optionArrayVO.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeDouble(price)
        parcel.writeDouble(pointPrice)
        parcel.writeDouble(salesPrice)
        parcel.writeDouble(specialPrice)
        parcel.writeDouble(memberPrice)
        parcel.writeDouble(priceAfterDiscount)
        parcel.writeString(status)
        parcel.writeString(salesStartTime)
        parcel.writeString(salesEndTime)
        parcel.writeString(sku)
        if (skuBO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(skuBO.size)
            skuBO.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (skus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(skus.size)
            skus.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(type)
        parcel.writeDouble(weight)
        parcel.writeString(variantId)
        parcel.writeString(variantTitle)
        parcel.writeInt(quantity)
        parcel.writeInt(variantQuantity)
        parcel.writeString(variantUrl)
        parcel.writeString(message)
        // Uses the same flag scheme for a nullable Int: null writes 0, and a value of 5 writes 1
        // then 5.
        if (stockQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // stockQuantity is a var property, so Kotlin cannot smart-cast it after the null check
            // and needs the non-null assertion.
            parcel.writeInt(stockQuantity!!)
        }
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Android
     * framework looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ShopGoodsVariant> {
        override fun createFromParcel(parcel: Parcel): ShopGoodsVariant {
            // Arguments are positional, so each read must match both the write order and the
            // constructor parameter order. For example, the two readInt calls after the first two
            // strings fill bucks and then chargeTax.
            return ShopGoodsVariant(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
                if (parcel.readInt() != 0) {
                    val optionArrayVO = mutableListOf<ShopOptionValueVO>()
                    // Reads the size written after the presence flag, then decodes exactly that
                    // many elements from the current parcel position.
                    repeat(parcel.readInt()) {
                        optionArrayVO.add(ShopOptionValueVO.CREATOR.createFromParcel(parcel))
                    }
                    optionArrayVO
                } else null,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val skuBO = mutableListOf<ShopGoodsSku>()
                    repeat(parcel.readInt()) {
                        // parcelableCreator from kotlinx.parcelize fetches the generated creator
                        // of the element type, while ShopOptionValueVO above is decoded through
                        // its CREATOR directly.
                        skuBO.add(parcelableCreator<ShopGoodsSku>().createFromParcel(parcel))
                    }
                    skuBO
                } else null,
                if (parcel.readInt() != 0) {
                    val skus = mutableListOf<ShopOrderLineItemSku>()
                    repeat(parcel.readInt()) {
                        skus.add(parcelableCreator<ShopOrderLineItemSku>().createFromParcel(parcel))
                    }
                    skus
                } else null,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested length filled with nulls, for the framework to use
         * when unparcelling arrays of this type.
         */
        override fun newArray(size: Int): Array<ShopGoodsVariant?> {
            return arrayOfNulls(size)
        }
    }

}
