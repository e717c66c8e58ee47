/*
 * Describes a content item by id, name and image. It is Parcelable, and its three strings are
 * written and read in the same order.
 */
package net.talritor.bluetticloud.ui.device.data.bean

import android.os.Parcel
import android.os.Parcelable

data class Content(val contentId: String, val contentName: String, val img: String): Parcelable {
    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable lookup
         * expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Content> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(contentId)
        out.writeString(contentName)
        out.writeString(img)
    }
    class Creator : Parcelable.Creator<Content> {

        override fun createFromParcel(parcel: Parcel): Content {
            // Non-null assertions throw if any string was written as null.
            return Content(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }


    }
}
