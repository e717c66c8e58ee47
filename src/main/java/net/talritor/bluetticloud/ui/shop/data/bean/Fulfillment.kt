/*
 * Holds one fulfillment record of an order: status, creation time, goods lines, carrier name and
 * id, tracking number, tracking events and a mutable selection flag. It implements Parcelable by
 * hand, so the Parcel constructor must read fields in exactly the order writeToParcel writes them.
 * Each list is written as a count followed by that many element records.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Fulfillment(
    val id: String,
    var status: Int,
    val creTime: String,
    var fulfillmentGoodsList: MutableList<ShopOrderLineItem>,
    val trackName: String,
    val trackNameId: String,
    val trackNo: String,
    val events: MutableList<Events>,
    var isSelect: Boolean = false
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel wrote them; if one side changes without the
     * other, every later field reads shifted data. Each readString()!! throws if a null string was
     * written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        mutableListOf<ShopOrderLineItem>().apply {
            // The count comes from the size written before the goods records, so a count of 0
            // gives an empty list.
            repeat(parcel.readInt()) {
                add(ShopOrderLineItem.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<Events>().apply {
            repeat(parcel.readInt()) {
                // Events are read through the parcelize-generated creator, while ShopOrderLineItem
                // uses its own CREATOR.
                add(parcelableCreator<Events>().createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(status)
        parcel.writeString(creTime)
        parcel.writeInt(fulfillmentGoodsList.size)
        fulfillmentGoodsList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(trackName)
        parcel.writeString(trackNameId)
        parcel.writeString(trackNo)
        parcel.writeInt(events.size)
        events.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The flag is stored as 1 or 0, and the constructor decodes it with != 0.
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Fulfillment> {
        override fun createFromParcel(parcel: Parcel): Fulfillment {
            return Fulfillment(parcel)
        }

        override fun newArray(size: Int): Array<Fulfillment?> {
            return arrayOfNulls(size)
        }
    }

}
