/*
 * Describes one product information section: a title, given as a string resource ID or as plain
 * text, plus its list of items, which can be passed through an Android Parcel.
 */
package net.talritor.bluetticloud.ui.connect.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class DeviceProductInfo(
    @StringRes var nameResId: Int = 0,
    var name: String? = null,
    var contentList: List<DeviceProductInfoItem>
)  : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(nameResId)
        parcel.writeString(name)
        // The item count is written before the items so that createFromParcel knows how many to
        // read back; the read order there must mirror this write order exactly.
        parcel.writeInt(contentList.size)
        contentList.forEach {
            // Each item writes its fields inline into the same parcel, so they are read back
            // through DeviceProductInfoItem.CREATOR and not as nested Parcelables.
            it.writeToParcel(parcel, flags)
        }
    }

    class Creator: Parcelable.Creator<DeviceProductInfo> {

        override fun createFromParcel(parcel: Parcel): DeviceProductInfo {
            val nameResId = parcel.readInt()
            val name = parcel.readString()
            val size = parcel.readInt()
            val contentList = ArrayList<DeviceProductInfoItem>(size)
            for (i in 0 until size) {
                contentList.add(DeviceProductInfoItem.CREATOR.createFromParcel(parcel))
            }
            return DeviceProductInfo(nameResId, name, contentList)
        }

        override fun newArray(size: Int): Array<DeviceProductInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceProductInfo> = Creator()
    }
}
