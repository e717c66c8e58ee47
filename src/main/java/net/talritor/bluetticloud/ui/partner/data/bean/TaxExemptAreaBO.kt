/*
 * Holds one area entry (link date, province id and name) that can travel through an Android
 * Parcel. writeToParcel and createFromParcel must keep the same field order, because TaxExemptBean
 * calls both directly to embed these entries inside its own parcel.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import android.os.Parcel
import android.os.Parcelable

data class TaxExemptAreaBO(
    val linkDate: String,
    val provinceId: Int,
    val provinceName: String,

) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(linkDate)
        dest.writeInt(provinceId)
        dest.writeString(provinceName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxExemptAreaBO> = object : Parcelable.Creator<TaxExemptAreaBO> {
            override fun createFromParcel(source: Parcel): TaxExemptAreaBO {
                return TaxExemptAreaBO(
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TaxExemptAreaBO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
