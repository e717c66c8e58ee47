/*
 * Review request for one after-sale order, holding text content, an optional service charge and a
 * float score. It implements Parcelable by hand, so it can be written to a Parcel and rebuilt from
 * one.
 */
package net.talritor.bluetticloud.ui.service.data.bean

import android.os.Parcel
import android.os.Parcelable

data class ServiceReviewReq(
    val afterSaleOrderId: String,
    val content: String,
    val serviceCharge: String = "",
    val score: Float
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so any change must be made in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(afterSaleOrderId)
        parcel.writeString(content)
        parcel.writeString(serviceCharge)
        parcel.writeFloat(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ServiceReviewReq> {
        override fun createFromParcel(parcel: Parcel): ServiceReviewReq {
            // A null string read here makes !! throw. Since serviceCharge defaults to empty rather
            // than null, writes from this class never put a null there.
            return ServiceReviewReq(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<ServiceReviewReq?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceReviewReq> = Creator()
    }
}
