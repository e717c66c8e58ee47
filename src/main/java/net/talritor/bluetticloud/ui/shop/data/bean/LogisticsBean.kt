/*
 * Holds a simple selectable logistics entry as a Parcelable. Three strings and then the flag as an
 * int are written, and the Parcel constructor reads them back in the same order.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable

data class LogisticsBean(
    var logistics: String = "",//物流
    var id: String = "",//id
    var date: String = "",
    var isSelect: Boolean = false

) : Parcelable {
    /**
     * The property defaults do not apply on this path. A null string in the Parcel makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logistics)
        parcel.writeString(id)
        parcel.writeString(date)
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LogisticsBean> {
        override fun createFromParcel(parcel: Parcel): LogisticsBean {
            return LogisticsBean(parcel)
        }

        override fun newArray(size: Int): Array<LogisticsBean?> {
            return arrayOfNulls(size)
        }
    }
}
