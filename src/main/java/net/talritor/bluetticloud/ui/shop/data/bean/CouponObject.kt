/*
 * CouponObject carries a single coupon's amount, texts, validity times, identifiers, type and
 * usage, and can be passed through an Android Parcel. The secondary constructor and writeToParcel
 * must handle the same eleven fields in the same order, since a Parcel stores no field names.
 * CREATOR is what Android uses to rebuild instances.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable

data class CouponObject(
    val amount: Double,
    val couponUrl: String,
    val describe: String,
    val describeHTML: String,
    val endTime: String,
    val customerCouponId: String?,
    val id: String,
    val name: String,
    val startTime: String,
    val type: String,
    val usage: Double
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. The !! means a null in any
     * string except customerCouponId throws on read.
     */
    constructor(parcel: Parcel) : this(
        amount = parcel.readDouble(),
        couponUrl = parcel.readString()!!,
        describe = parcel.readString()!!,
        describeHTML = parcel.readString()!!,
        endTime = parcel.readString()!!,
        customerCouponId = parcel.readString(),
        id = parcel.readString()!!,
        name = parcel.readString()!!,
        startTime = parcel.readString()!!,
        type = parcel.readString()!!,
        usage = parcel.readDouble()
    )

    /**
     * Any added, removed or reordered field must change here and in the Parcel constructor
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(couponUrl)
        parcel.writeString(describe)
        parcel.writeString(describeHTML)
        parcel.writeString(endTime)
        parcel.writeString(customerCouponId)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(startTime)
        parcel.writeString(type)
        parcel.writeDouble(usage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for the Android Parcelable lookup to find it.
     */
    companion object CREATOR : Parcelable.Creator<CouponObject> {
        override fun createFromParcel(parcel: Parcel): CouponObject {
            return CouponObject(parcel)
        }

        override fun newArray(size: Int): Array<CouponObject?> {
            return arrayOfNulls(size)
        }
    }

}
