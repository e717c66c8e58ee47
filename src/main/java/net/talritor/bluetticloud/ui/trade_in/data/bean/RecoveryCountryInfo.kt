/*
 * Carries a country's currency code and symbol, a status number and optional protocol text as a
 * Parcelable. writeToParcel and createFromParcel must keep the same field order: two strings, an
 * int, then a nullable string.
 */
package net.talritor.bluetticloud.ui.trade_in.data.bean

import android.os.Parcel
import android.os.Parcelable

data class RecoveryCountryInfo(
    val currencyCode: String,
    val currencySymbol: String,
    val status: Int = 0,
    val recoveryProtocolInfo: String?

): Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyCode)
        parcel.writeString(currencySymbol)
        parcel.writeInt(status)
        parcel.writeString(recoveryProtocolInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecoveryCountryInfo> {
        override fun createFromParcel(parcel: Parcel): RecoveryCountryInfo {
            return RecoveryCountryInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() ,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RecoveryCountryInfo?> {
            return arrayOfNulls(size)
        }
    }
}
