/*
 * Holds one logistics record for a return order, plus a selection flag, and passes it between
 * Android components as a Parcelable. writeToParcel writes the nine strings and then the flag as
 * an int. The Parcel constructor reads them back in that same order. Any field added or moved must
 * change in both places.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable

data class Logistics(
    // 物流公司
    var company: String,
    // 物流公司id
    var companyId: String,
    // 物流创建时间
    var creTime: String,
    // 物流id
    val id: String,
    // 运单号
    var logisticsNo: String,
    // 物流备注
    val logisticsRemarks: String,
    // 物流状态
    val logisticsStatus: String,
    // 物流状态文字描述
    val logisticsStatusText: String,
    // 退货订单id
    val orderReturnId: String,
    // 是否选中
    var isSelect: Boolean,
) : Parcelable {
    /**
     * Each !! throws if the Parcel holds a null string, so no string field may be null when it is
     * written. Any nonzero int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(company)
        parcel.writeString(companyId)
        parcel.writeString(creTime)
        parcel.writeString(id)
        parcel.writeString(logisticsNo)
        parcel.writeString(logisticsRemarks)
        parcel.writeString(logisticsStatus)
        parcel.writeString(logisticsStatusText)
        parcel.writeString(orderReturnId)
        // The Boolean is stored as 1 or 0 so the constructor's nonzero test restores it.
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Logistics> {
        override fun createFromParcel(parcel: Parcel): Logistics {
            return Logistics(parcel)
        }

        override fun newArray(size: Int): Array<Logistics?> {
            return arrayOfNulls(size)
        }
    }
}
