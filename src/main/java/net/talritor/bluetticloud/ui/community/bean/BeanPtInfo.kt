/*
 * Holds an optional image, optional text, an integer kind and an optional image name, and
 * round-trips them through an Android Parcel in the fixed order img, text, type, imgName.
 */
package net.talritor.bluetticloud.ui.community.bean

import android.os.Parcel
import android.os.Parcelable

import net.talritor.bluetticloud.ui.community.adapter.AdapterPostPt

data class BeanPtInfo(
    var img: String? = null,
    var text: String? = null,
    var type: Int = AdapterPostPt.TEXT,
    var imgName: String? = null
) : Parcelable {
    /**
     * Reads the four fields in the order writeToParcel writes them; every string field is
     * nullable, so null values come back as null without failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img)
        parcel.writeString(text)
        parcel.writeInt(type)
        parcel.writeString(imgName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BeanPtInfo> {
        override fun createFromParcel(parcel: Parcel): BeanPtInfo {
            return BeanPtInfo(parcel)
        }

        override fun newArray(size: Int): Array<BeanPtInfo?> {
            return arrayOfNulls(size)
        }
    }
}
