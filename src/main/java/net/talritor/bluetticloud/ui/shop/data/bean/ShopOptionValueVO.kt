/*
 * Pairs an id with its value and makes the pair Parcelable, writing and reading back both strings
 * in the same order.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable

data class ShopOptionValueVO(val id: String, val value: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<ShopOptionValueVO> {
        override fun createFromParcel(parcel: Parcel): ShopOptionValueVO {
            // The non-null assertions throw if either string reads back as null.
            return ShopOptionValueVO(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShopOptionValueVO?> {
            return arrayOfNulls(size)
        }
    }
}
