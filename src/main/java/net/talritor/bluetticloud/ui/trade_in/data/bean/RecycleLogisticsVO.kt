/*
 * Carries one recycling shipment record (carrier, tracking number, optional device serial, out
 * time, pickup type and a selection flag) and moves it through an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order. The selection flag
 * travels as an int and is read back as true for any non-zero value.
 */
package net.talritor.bluetticloud.ui.trade_in.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 回收物流
 */
data class RecycleLogisticsVO(
    //物流公司
    val logisticsCompany: String,
    //物流单号
    val shippingOrderNo: String,
    //设备sn
    val deviceSn: String?,
    val outTime: String,
    //取件类型
    val type: Int,
    //是否已经选择
    var isSelected: Boolean = false
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecycleLogisticsVO> = object : Parcelable.Creator<RecycleLogisticsVO> {
            override fun createFromParcel(parcel: Parcel): RecycleLogisticsVO {
                // Only deviceSn may come back null; the other strings are forced with !!, so a
                // null in those slots throws NullPointerException on read.
                return RecycleLogisticsVO(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<RecycleLogisticsVO?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logisticsCompany)
        parcel.writeString(shippingOrderNo)
        parcel.writeString(deviceSn)
        parcel.writeString(outTime)
        parcel.writeInt(type)
        // True is written as 1 and false as 0.
        parcel.writeInt(if (isSelected) 1 else 0)
    }
}
