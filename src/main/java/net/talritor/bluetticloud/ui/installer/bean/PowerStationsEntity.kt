/*
 * Holds one page of a paged power station list and lets it pass through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order, so the two must be changed together.
 */
package net.talritor.bluetticloud.ui.installer.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Power station management - Power station list
 */
data class PowerStationsEntity(
    val additions: Additions,
    val last: Boolean,
    val numberOfElements: Int,
    val pageNo: Int,
    val totalPages: Int,
    val pageSize: Int,
    val content: List<PowerStationBean>,
    val first: Boolean,
    val empty: Boolean,
    val totalElements: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested Additions and each PowerStationBean write themselves into this same parcel,
        // and booleans are stored as the ints 1 or 0.
        additions.writeToParcel(parcel, flags)
        parcel.writeInt(if (last) 1 else 0)
        parcel.writeInt(numberOfElements)
        parcel.writeInt(pageNo)
        parcel.writeInt(totalPages)
        parcel.writeInt(pageSize)
        // The list length goes before its items so the reader knows how many beans follow. For
        // example, 3 stations are written as the int 3 and then three bean records.
        parcel.writeInt(content.size)
        content.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (first) 1 else 0)
        parcel.writeInt(if (empty) 1 else 0)
        parcel.writeInt(totalElements)
    }

    companion object CREATOR : Parcelable.Creator<PowerStationsEntity> {
        override fun createFromParcel(parcel: Parcel): PowerStationsEntity {
            val additions = Additions.CREATOR.createFromParcel(parcel)
            // Any nonzero int reads back as true, which matches the 1 or 0 written above.
            val last = parcel.readInt() != 0
            val numberOfElements = parcel.readInt()
            val pageNo = parcel.readInt()
            val totalPages = parcel.readInt()
            val pageSize = parcel.readInt()
            val contentSize = parcel.readInt()
            val content = mutableListOf<PowerStationBean>()
            // A count of 0 reads no beans and gives an empty list.
            repeat(contentSize) {
                content.add(PowerStationBean.CREATOR.createFromParcel(parcel))
            }
            val first = parcel.readInt() != 0
            val empty = parcel.readInt() != 0
            val totalElements = parcel.readInt()
            return PowerStationsEntity(
                additions, last, numberOfElements, pageNo, totalPages,
                pageSize, content, first, empty, totalElements
            )
        }

        override fun newArray(size: Int): Array<PowerStationsEntity?> = arrayOfNulls(size)
    }
}
