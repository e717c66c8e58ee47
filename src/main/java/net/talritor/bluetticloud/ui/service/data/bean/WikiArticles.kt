/*
 * Carries a wiki article summary that can be passed between Android components as a Parcel.
 * writeToParcel and createFromParcel must keep the same field order, or the fields are read back
 * into the wrong properties.
 */
package net.talritor.bluetticloud.ui.service.data.bean

import android.os.Parcel
import android.os.Parcelable

data class WikiArticles(
    val id: String,
    val outline: String,
    val title: String,
    val detailsUrl: String?,
    val modelWikiId: String,
    val modelTitle: String,
    val productModel: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all seven fields as strings in constructor order, and detailsUrl may be written as
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(outline)
        parcel.writeString(title)
        parcel.writeString(detailsUrl)
        parcel.writeString(modelWikiId)
        parcel.writeString(modelTitle)
        parcel.writeString(productModel)
    }

    companion object CREATOR : Parcelable.Creator<WikiArticles> {
        /**
         * Reads the strings back in the order they were written. Every field except detailsUrl is
         * asserted non-null, so a null read for any other field throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): WikiArticles {
            return WikiArticles(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<WikiArticles?> {
            return arrayOfNulls(size)
        }
    }
}
