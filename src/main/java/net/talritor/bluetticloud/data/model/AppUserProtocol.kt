/*
 * Holds the latest versions of the user agreement, privacy policy and cancellation agreement, any
 * of which may be absent, and moves them through a Parcel.
 */
package net.talritor.bluetticloud.data.model

import android.os.Parcel
import android.os.Parcelable

data class AppUserProtocol(
    val userAgreementLastVersion: Int? = null,
    val privacyPolicyLastVersion: Int? = null,
    val cancellationAgreementVersion: Int? = null
) : Parcelable {
    /**
     * Each field is read as a presence flag and then, only when the flag is non-zero, its value;
     * the order must match writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().run {
            if (this == 0) null else parcel.readInt()
        },
        parcel.readInt().run {
            if (this == 0) null else parcel.readInt()
        },
        parcel.readInt().run {
            if (this == 0) null else parcel.readInt()
        },
    ) {
    }

    /**
     * Example: (3, null, 5) writes 1, 3, 0, 1, 5, and the constructor reads that back as (3, null,
     * 5); a null field takes one Int, a set field two.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        userAgreementLastVersion?.let {
            parcel.writeInt(1)
            parcel.writeInt(userAgreementLastVersion ?: 0)
        } ?: kotlin.run { parcel.writeInt(0) }
        privacyPolicyLastVersion?.let {
            parcel.writeInt(1)
            parcel.writeInt(privacyPolicyLastVersion ?: 0)
        } ?: kotlin.run { parcel.writeInt(0) }
        cancellationAgreementVersion?.let {
            parcel.writeInt(1)
            parcel.writeInt(cancellationAgreementVersion ?: 0)
        } ?: kotlin.run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppUserProtocol> {
        override fun createFromParcel(parcel: Parcel): AppUserProtocol {
            return AppUserProtocol(parcel)
        }

        override fun newArray(size: Int): Array<AppUserProtocol?> {
            return arrayOfNulls(size)
        }
    }
}
