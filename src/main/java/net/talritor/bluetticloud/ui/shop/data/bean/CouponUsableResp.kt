/*
 * CouponUsableResp splits coupons into available and unavailable lists and parcels both as
 * length-prefixed runs of CouponBean. Each run is written as a count followed by that many
 * entries, which CouponBean writes and reads itself, so both lists must be read in the order they
 * were written.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable

data class CouponUsableResp(
    val availableCoupons: List<CouponBean>,
    val unavailableCoupons: List<CouponBean>
) : Parcelable {
    /**
     * Each range is built once, so every readInt is the list count and not re-read per item. A
     * Parcel holding 2, two beans, 0 gives two available and no unavailable coupons.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<CouponBean>().apply {
            for (i in 0 until parcel.readInt()) {
                add(CouponBean.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<CouponBean>().apply {
            for (i in 0 until parcel.readInt()) {
                add(CouponBean.CREATOR.createFromParcel(parcel))
            }
        }
    )


    /**
     * The count goes first so the reader knows how many entries to read before the next list
     * begins.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(availableCoupons.size)
        for (i in availableCoupons) {
            i.writeToParcel(parcel, flags)
        }
        parcel.writeInt(unavailableCoupons.size)
        for (i in unavailableCoupons) {
            i.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponUsableResp> {
        override fun createFromParcel(parcel: Parcel): CouponUsableResp {
            return CouponUsableResp(parcel)
        }

        override fun newArray(size: Int): Array<CouponUsableResp?> {
            return arrayOfNulls(size)
        }
    }
}
