/*
 * Holds trade-in campaign info, an optional country info object plus a day limit for creating
 * orders (default 0), and moves it through a Parcel. The nested object is preceded by an int
 * marker, then the day count follows. createFromParcel reads these values in the same order.
 */
package net.talritor.bluetticloud.ui.trade_in.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 以旧换新活动信息
 */
data class TradeInActivityInfo(

    val recoveryCountryInfoVO: RecoveryCountryInfo?,

    //创建订单截至天数
    val userCanCreateOrderDays: Int = 0

): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TradeInActivityInfo> = object : Parcelable.Creator<TradeInActivityInfo> {
            override fun createFromParcel(parcel: Parcel): TradeInActivityInfo {
                // The marker is read first; 0 skips the nested read, so the next int read is the
                // day count.
                return TradeInActivityInfo(
                    if (parcel.readInt() == 0) null else RecoveryCountryInfo.CREATOR.createFromParcel(parcel),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<TradeInActivityInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (recoveryCountryInfoVO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object is written inline with no length, so its reader must consume
            // exactly what its writer wrote, or the day count is misread.
            recoveryCountryInfoVO.writeToParcel(parcel, flags)
        }
        parcel.writeInt(userCanCreateOrderDays)
    }
}
