/*
 * Describes a shop order summary and flattens it into an Android Parcel by hand. writeToParcel
 * writes the fields in a fixed order, with the goods list as a count followed by each item, and
 * Creator.createFromParcel reads them back in exactly that order. CREATOR exposes that reader
 * under the static name Android's Parcelable lookup expects. Both methods must change together,
 * since any mismatch shifts every later read.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ShopOrderItemBean(
    val id: String,
    val financeStatus: String?,
    val fulfillmentStatus: String?,
    val orderGoods: List<ShopOrderGoodsItem>,
    val orderNo: String,
    val orderStatus: String,
    val state: String,
    val total: Double,
    val totalItems: Int,
    val type: String,
    val creTime:String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id);
        out.writeString(financeStatus);
        out.writeString(fulfillmentStatus);
        // The count is written first so the reader knows how many items to rebuild, e.g. 3 goods
        // give the int 3 followed by three item records.
        out.writeInt(orderGoods.size)
        orderGoods.forEach {
            it.writeToParcel(out,flags)
        }
        out.writeString(orderNo)
        out.writeString(orderStatus)
        out.writeString(state)
        out.writeDouble(total)
        out.writeInt(totalItems)
        out.writeString(type)
        out.writeString(creTime)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopOrderItemBean> = Creator()
    }

    class Creator : Parcelable.Creator<ShopOrderItemBean> {
        override fun createFromParcel(`in`: Parcel): ShopOrderItemBean {
            // Only financeStatus and fulfillmentStatus may be null; the other strings are forced
            // with !!, so a parcel holding null in those places throws NullPointerException.
            val id = `in`.readString()!!
            val financeStatus = `in`.readString()
            val fulfillmentStatus = `in`.readString()
            val size = `in`.readInt();
            val goodsList = arrayListOf<ShopOrderGoodsItem>()
            repeat(size) {
                // Each item is rebuilt with the parcelize creator of ShopOrderGoodsItem, pairing
                // with the writeToParcel call used for it when writing.
                val createFrom = parcelableCreator<ShopOrderGoodsItem>().createFromParcel(`in`)
                goodsList.add(createFrom)
            }
            val orderNo = `in`.readString()!!
            val orderStatus = `in`.readString()!!
            val state = `in`.readString()!!
            val total = `in`.readDouble()
            val totalItems = `in`.readInt()
            val type = `in`.readString()!!
            val creTime = `in`.readString()!!
            return ShopOrderItemBean(
                id,
                financeStatus,
                fulfillmentStatus,
                goodsList,
                orderNo,
                orderStatus,
                state,
                total,
                totalItems,
                type,
                creTime
            )
        }

        /**
         * The array starts filled with nulls for the framework to populate.
         */
        override fun newArray(size: Int): Array<ShopOrderItemBean?> {
            return arrayOfNulls(size)
        }

    }
}
