/*
 * Holds one shipment of a partner order: a send date, the express company name, number and id, an
 * optional order number, a mutable selection flag and the shipped goods. It is written to a Parcel
 * by hand, and `writeToParcel` and `Creator.createFromParcel` must read and write fields in the
 * same order, or every later field is misread.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PartnerOrderLogisticsItem(
    val sendDate: String,
    val expressCompanyName: String,
    val expressNo: String,
    val expressId: String,
    val orderNumber: String?,
    var isSelect: Boolean = false,
    val items: List<Goods>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sendDate)
        parcel.writeString(expressCompanyName)
        parcel.writeString(expressNo)
        parcel.writeString(expressId)
        parcel.writeString(orderNumber)
        // `isSelect` is stored as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PartnerOrderLogisticsItem> {
        override fun createFromParcel(parcel: Parcel): PartnerOrderLogisticsItem {
            // The four required strings are asserted with `!!`, so a null in any of them throws
            // `NullPointerException`.
            val sendDate = parcel.readString()!!
            val expressCompanyName = parcel.readString()!!
            val expressNo = parcel.readString()!!
            val expressId = parcel.readString()!!
            // `orderNumber` is nullable, so it is read without an assertion and may come back
            // null.
            val orderNumber = parcel.readString()
            val isSelect = parcel.readInt() != 0
            // items are written as a count followed by each item's own parcel data
            val size = parcel.readInt()
            val items = ArrayList<Goods>(size)
            repeat(size) {
                // Each `Goods` is rebuilt through its own Parcelable creator, in the order the
                // writer emitted them.
                items.add(parcelableCreator<Goods>().createFromParcel(parcel))
            }
            return PartnerOrderLogisticsItem(sendDate, expressCompanyName, expressNo, expressId, orderNumber, isSelect, items)
        }

        override fun newArray(size: Int): Array<PartnerOrderLogisticsItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerOrderLogisticsItem> = Creator()
    }
}
