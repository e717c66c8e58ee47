/*
 * Holds one product specification: a key, its list of values, an optional type, and an optional
 * width and height, and makes it passable between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order (key,
 * values, type, width, height), because a Parcel is read back in sequence.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable

data class ShopSpecificationBean(
        val specificationExKey: String,
        var specificationExValue: List<String>,
        var type: String? = null,
        var width: Float? = 0f,
        var height: Float? = 0f
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(specificationExKey)
        parcel.writeStringList(specificationExValue)
        parcel.writeString(type)
        // Nullable floats are written as a presence flag followed by the value
        val width = this.width
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(width)
        }
        val height = this.height
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(height)
        }
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopSpecificationBean> {
        override fun createFromParcel(parcel: Parcel): ShopSpecificationBean {
            // Each float's flag is read before its value: a flag of 0 gives null, otherwise the
            // next float is read. A null key or value list throws through !!.
            return ShopSpecificationBean(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<ShopSpecificationBean?> {
            return arrayOfNulls(size)
        }
    }
}
