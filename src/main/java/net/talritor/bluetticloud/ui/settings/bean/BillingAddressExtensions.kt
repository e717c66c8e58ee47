/*
 * Bundles six bank and tax details of a billing address into a Parcelable. The strings are written
 * in declaration order and read back in that same order.
 */
package net.talritor.bluetticloud.ui.settings.bean

import android.os.Parcel
import android.os.Parcelable

data class BillingAddressExtensions(
    val fax: String,
    val taxIdNumber: String,
    val accountNumber: String,
    val accountName: String,
    val swiftCode: String,
    val localBankTransferCode: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fax)
        parcel.writeString(taxIdNumber)
        parcel.writeString(accountNumber)
        parcel.writeString(accountName)
        parcel.writeString(swiftCode)
        parcel.writeString(localBankTransferCode)
    }

    class Creator : Parcelable.Creator<BillingAddressExtensions> {
        override fun createFromParcel(parcel: Parcel): BillingAddressExtensions {
            return BillingAddressExtensions(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BillingAddressExtensions?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillingAddressExtensions> = Creator()
    }
}
