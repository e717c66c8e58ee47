/*
 * Holds one record of optional strings and ints and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and Creator.createFromParcel
 * reads them back in that same order. The static CREATOR field is how the framework rebuilds
 * instances, so adding, removing or reordering a field means changing both methods together.
 */
package net.talritor.bluetticloud.ui.settings.bean

import android.os.Parcel
import android.os.Parcelable

data class Content(
    val activityName: String?,
    val balance: Int?,
    val channelCode: String?,
    val channelName: String?,
    val genTime: String?,
    val genType: Int?,
    val genTypeName: String?,
    val id: String?,
    val invalidTime: String?,
    val orderId: String?,
    val ratio: String?,
    val symbol: Int?,
    val icon: String?
): Parcelable {

    // Nullable ints are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(activityName)
        // Example: balance = 5 writes 1 then 5, while balance = null writes only 0.
        if (balance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(balance)
        }
        out.writeString(channelCode)
        out.writeString(channelName)
        out.writeString(genTime)
        if (genType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(genType)
        }
        out.writeString(genTypeName)
        out.writeString(id)
        out.writeString(invalidTime)
        out.writeString(orderId)
        out.writeString(ratio)
        if (symbol == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(symbol)
        }
        out.writeString(icon)
    }

    /**
     * 0 means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            // Arguments follow the write order. Each nullable int reads a flag and reads the value
            // only when the flag is nonzero, so a mismatch shifts every later read.
            return Content(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        /**
         * Slots start as null and are filled by the framework.
         */
        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Content> = Creator()
    }
}
