/*
 * Carries a user coupon's usage state and deadline across Android Parcels, where writeToParcel and
 * Creator.createFromParcel must keep the same order, usageState then deadline, or the two values
 * swap on read.
 */
package net.talritor.bluetticloud.ui.trade_in.data.bean

import android.os.Parcel
import android.os.Parcelable

// 用户优惠券
data class TradeInUserCoupon (
    // 使用状态
    val usageState: String?,
    // 有效截止日期
    val deadline: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both fields are nullable, and writeString accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(usageState)
        dest.writeString(deadline)
    }

    class Creator : Parcelable.Creator<TradeInUserCoupon> {
        override fun createFromParcel(input: Parcel): TradeInUserCoupon {
            return TradeInUserCoupon(input.readString(), input.readString())
        }
        override fun newArray(size: Int): Array<TradeInUserCoupon?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android looks up the static CREATOR field when unparceling, so JvmField is needed to expose
     * it as a plain static.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TradeInUserCoupon> = Creator()
    }
}
