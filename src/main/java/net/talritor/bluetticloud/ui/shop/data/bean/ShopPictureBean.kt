/*
 * Describes one shop image by pixel size and two source addresses, and can be sent through an
 * Android Parcel or Java serialization.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ShopPictureBean(
    var width: Int,
    var height: Int,
    var id: String,
    var src: String,
    var originalSrc: String
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in constructor order, and createFromParcel reads them back in that same order,
     * so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(id)
        parcel.writeString(src)
        parcel.writeString(originalSrc)
    }

    class Creator : Parcelable.Creator<ShopPictureBean> {
        override fun createFromParcel(source: Parcel): ShopPictureBean {
            // A null string throws here, since the constructor takes only non-null values.
            return ShopPictureBean(
                source.readInt(), source.readInt(),
                source.readString()!!, source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ShopPictureBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * Android looks up the creator through this static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShopPictureBean> = Creator()
    }
}
