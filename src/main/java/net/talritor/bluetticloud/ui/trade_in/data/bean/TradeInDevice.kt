/*
 * Describes a device offered for trade-in, with its price, status and a mutable selection flag,
 * and flattens it into an Android Parcel. The parcel carries no field names, so writeToParcel and
 * createFromParcel must keep the same field order.
 */
package net.talritor.bluetticloud.ui.trade_in.data.bean

import android.os.Parcel
import android.os.Parcelable

data class TradeInDevice(
    // 币种
    val currencySymbol: String? = null,
    // 设备id
    val deviceId: String? = null,
    // 设备名称
    val deviceName: String,
    // 设备SN
    val deviceSn: String,
    // 设备型号
    val model: String,
    // 设备图片
    val imgUrl: String? = null,
    // 回收价
    val price: Double = 0.0,
    // 设备状态
    val status: Int = 0,
    // 是否可以回收
    val isCanRecovery: Boolean = false,
    //回收设备Id
    val recoveryDeviceId: String? = null,
    // 是否选中
    var isSelected: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencySymbol)
        parcel.writeString(deviceId)
        parcel.writeString(deviceName)
        parcel.writeString(deviceSn)
        parcel.writeString(model)
        parcel.writeString(imgUrl)
        parcel.writeDouble(price)
        parcel.writeInt(status)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isCanRecovery) 1 else 0)
        parcel.writeString(recoveryDeviceId)
        // isSelected is a var, so the copy gets whatever value it holds at write time.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TradeInDevice> {
        /**
         * This positional read matches writeToParcel, and because deviceName, deviceSn and model
         * are forced non-null with !!, a null in any of them throws.
         */
        override fun createFromParcel(parcel: Parcel): TradeInDevice {
            return TradeInDevice(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TradeInDevice?> {
            return arrayOfNulls(size)
        }
    }
}
