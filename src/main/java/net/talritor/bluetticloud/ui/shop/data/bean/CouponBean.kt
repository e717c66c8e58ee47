/*
 * Holds one shop coupon's amount, identifiers, texts, timing, state and type codes, plus a mutable
 * selection flag, and makes it Parcelable by hand. writeToParcel writes each field in a fixed
 * order and CREATOR.createFromParcel reads them back positionally, so adding, removing or
 * reordering a field means changing both together.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * isSelect is the only mutable field; discountMethods defaults to 1 and grantWay to null when
 * omitted.
 */
data class CouponBean(
    val amount: String,
    val id: String?,
    val customerCouponId: String?,
    val name: String?,
    val describe: String?,
    val endTime: String?,
    val deadline: String?,
    val stateCode: Int,
    val typeCode: Int,
    val type: String,
    val state: String?,
    val usage: String,
    val discountMethods: Int = 1,
    val grantWay: String? = null,
    var isSelect: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amount)
        dest.writeString(id)
        dest.writeString(customerCouponId)
        dest.writeString(name)
        dest.writeString(describe)
        dest.writeString(endTime)
        dest.writeString(deadline)
        dest.writeInt(stateCode)
        dest.writeInt(typeCode)
        dest.writeString(type)
        dest.writeString(state)
        dest.writeString(usage)
        dest.writeInt(discountMethods)
        dest.writeString(grantWay)
        // Parcel has no boolean write here, so the flag travels as 1 or 0.
        dest.writeInt(if (isSelect) 1 else 0)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponBean> {
        // Fields are read back in the same order writeToParcel wrote them
        override fun createFromParcel(parcel: Parcel): CouponBean {
            // amount, type and usage are asserted non-null, so a parcel holding null in those
            // slots throws.
            return CouponBean(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CouponBean?> {
            return arrayOfNulls(size)
        }
    }
}
