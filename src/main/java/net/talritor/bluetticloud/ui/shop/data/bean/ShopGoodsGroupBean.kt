/*
 * Flattens a product group and its items into an Android Parcel and rebuilds it in the same field
 * order. Items are written inline after a count, each through ShopGoodsGroupItem's own
 * writeToParcel and CREATOR, so both classes must keep their orders in step.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable

data class ShopGoodsGroupBean(
    val id: String,
    val groupName: String,
    val status: Boolean,
    val groupItemSum: Int,
    val goodsGroupItemList: List<ShopGoodsGroupItem>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(groupName)
        // Booleans travel as an int, 1 for true and 0 for false; reading treats any nonzero value
        // as true.
        dest.writeInt(if (status) 1 else 0)
        dest.writeInt(groupItemSum)
        dest.writeInt(goodsGroupItemList.size)
        for (item in goodsGroupItemList) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShopGoodsGroupBean> {
        override fun createFromParcel(parcel: Parcel): ShopGoodsGroupBean {
            val id = parcel.readString()!!
            val groupName = parcel.readString()!!
            val status = parcel.readInt() != 0
            val groupItemSum = parcel.readInt()
            val size = parcel.readInt()
            // Reads exactly size item records back; a size of 0 gives an empty list and consumes
            // nothing further.
            val goodsGroupItemList = List(size) {
                ShopGoodsGroupItem.CREATOR.createFromParcel(parcel)
            }
            return ShopGoodsGroupBean(id, groupName, status, groupItemSum, goodsGroupItemList)
        }

        override fun newArray(size: Int): Array<ShopGoodsGroupBean?> {
            return arrayOfNulls(size)
        }
    }
}
