/*
 * Holds one shop item's title, codes, price strings and quantities as an immutable record that
 * Android can pass between components through a Parcel. writeToParcel flattens the fields in
 * constructor order, and CREATOR rebuilds an equal item by reading them back in that same
 * sequence, so both must change together.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable

data class Goods(                    // 商品
    val bucks: String,                //  bucks数
    val giftPrice: String,             //  赠品价格
    val goodsTitle: String,             //  标题
    /*
    *  商品类型编码
    * */
    val goodsTypeCode: Int,
    val groupPrice: String,           //  团购价格
    val isPromotion: Boolean,             //  是否促销
    val price: String,             // 商品价格
    val quantity: Int,         //  商品数量
    val salesPrice: String,                //  销售价格
    val sku: String,                       //  编码
    val specialPrice: String,               //  特价
    val url: String,
    /*
    *  发货数量
    * */
    val shipmentQuantity:Int,
    /*
    * 退货数量
    * */
    val returnQuantity:Int

) :  Parcelable{
    override fun describeContents(): Int {
        return 0
    }
    /**
     * The flag argument is ignored. Every property is non-null, so each writeString here puts a
     * real value into the parcel.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(bucks)
        parcel.writeString(giftPrice)
        parcel.writeString(goodsTitle)
        parcel.writeInt(goodsTypeCode)
        parcel.writeString(groupPrice)
        // A Parcel has no boolean slot here, so true becomes 1 and false 0; createFromParcel turns
        // any nonzero int back into true.
        parcel.writeInt(if (isPromotion) 1 else 0)
        parcel.writeString(price)
        parcel.writeInt(quantity)
        parcel.writeString(salesPrice)
        parcel.writeString(sku)
        parcel.writeString(specialPrice)
        parcel.writeString(url)
        parcel.writeInt(shipmentQuantity)
        parcel.writeInt(returnQuantity)
    }
    companion object CREATOR : Parcelable.Creator<Goods> {
        override fun createFromParcel(parcel: Parcel): Goods {
            // Reads must mirror the writes exactly: swapping two String fields would silently mix
            // values, and swapping a String with an Int corrupts the rest. The !! throws if a
            // string comes back null.
            return Goods(
                parcel.readString()!!,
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
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }
        /**
         * Returns an array of p0 empty slots for the framework to fill.
         */
        override fun newArray(p0: Int): Array<Goods?> {
            return arrayOfNulls(p0)
        }
    }
}
