/*
 * Holds one attachment record and lets Android pass it between components by writing its eight
 * fields into a Parcel in a fixed order and rebuilding it in that same order.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable

data class ShopGoodsAttachment(
    val id: String,
    val fileName: String,
    val originalName: String? = null,
    val size: Double = 0.0,
    val type: String,
    val suffix: String,
    var src: String? = null,
    var downloadid: String? = null,
) : Parcelable {

    /**
     * Parcel stores values without names, so this write order must match the read order in
     * createFromParcel exactly, or every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fileName)
        parcel.writeString(originalName)
        parcel.writeDouble(size)
        parcel.writeString(type)
        parcel.writeString(suffix)
        parcel.writeString(src)
        parcel.writeString(downloadid)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopGoodsAttachment> = object : Parcelable.Creator<ShopGoodsAttachment> {
            override fun createFromParcel(parcel: Parcel): ShopGoodsAttachment {
                // The !! reads mean a parcel carrying null for id, fileName, type or suffix throws
                // NullPointerException.
                return ShopGoodsAttachment(
                    id = parcel.readString()!!,
                    fileName = parcel.readString()!!,
                    originalName = parcel.readString(),
                    size = parcel.readDouble(),
                    type = parcel.readString()!!,
                    suffix = parcel.readString()!!,
                    src = parcel.readString(),
                    downloadid = parcel.readString(),
                )
            }

            // Every slot starts null for the framework to fill.
            override fun newArray(size: Int): Array<ShopGoodsAttachment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
