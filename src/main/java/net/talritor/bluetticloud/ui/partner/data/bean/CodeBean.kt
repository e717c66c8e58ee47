/*
 * Key, keyword and optional value triple made Parcelable by hand, so it can be carried in Intents
 * and Bundles.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import android.os.Parcel
import android.os.Parcelable

data class CodeBean(
    val key: String,
    val keyWord: String,
    val value: String?
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(keyWord)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CodeBean> {
        /**
         * Reads fields in the same order writeToParcel writes them, and throws if key or keyWord
         * reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): CodeBean {
            return CodeBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CodeBean?> {
            return arrayOfNulls(size)
        }
    }
}
