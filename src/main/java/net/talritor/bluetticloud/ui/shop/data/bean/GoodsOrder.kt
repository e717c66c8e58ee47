/*
 * Represents one shop order and lets Android pass it between components as a Parcel. writeToParcel
 * writes the thirteen fields in a fixed order, and Creator.createFromParcel reads them back in
 * that same order. Both enums travel as their constant names.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable
import net.talritor.bluetticloud.ui.shop.data.enum_.OrderStatus
import net.talritor.bluetticloud.ui.shop.data.enum_.ShippingStatus

data class GoodsOrder(val amount: Double, val created: String, val currencyCode: String, val id: String,
                      val name: String, val quantity: Int, val skuTitle: String, val status: OrderStatus,
                      val statusMsg: String, val shippingStatus: ShippingStatus, val shippingStatusMsg: String,
                      val title: String, val imageUrl: String) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsOrder> = Creator()
    }

    class Creator : Parcelable.Creator<GoodsOrder> {
        override fun createFromParcel(`in`: Parcel): GoodsOrder {
            // Each read must match writeToParcel's order and type. A null string fails the !!
            // check, and an unknown enum name makes valueOf throw IllegalArgumentException.
            return GoodsOrder(`in`.readDouble(),
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readInt(),
                `in`.readString()!!,
                OrderStatus.valueOf(`in`.readString()!!),
                `in`.readString()!!,
                ShippingStatus.valueOf(`in`.readString()!!),
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!)
        }

        override fun newArray(size: Int): Array<GoodsOrder?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(amount);
        dest.writeString(created)
        dest.writeString(currencyCode)
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(quantity)
        dest.writeString(skuTitle)
        // The name is written so valueOf can restore it, so renaming a constant breaks reading
        // parcels that hold the old name.
        dest.writeString(status.name)
        dest.writeString(statusMsg)
        dest.writeString(shippingStatus.name)
        dest.writeString(shippingStatusMsg)
        dest.writeString(title)
        dest.writeString(imageUrl)
    }

}
