/*
 * Carries one content item's text, media size, url, styling, title and thumbnail, optionally
 * nesting a header of the same type, and passes it between Android components as a Parcelable.
 */
package net.talritor.bluetticloud.ui.community_v2.bean

import android.os.Parcel
import android.os.Parcelable

data class ContentDetail(
    val content: String?,
    val height: String?,
    val url: String?,
    val width: String?,
    val fontStyle: Int?,
    val warp: Boolean?,
    val header: ContentDetail?,
    val title: String?,
    val thumbnail: String?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; each nullable non-string field
     * is preceded by a 1 or 0 flag, and a 0 gives null with nothing more read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(height)
        parcel.writeString(url)
        parcel.writeString(width)
        fontStyle?.let {
            parcel.writeInt(1)
            parcel.writeInt(fontStyle)
        } ?: parcel.writeInt(0)
        warp?.let {
            parcel.writeInt(1)
            // Stored as 1 for true and 0 for false; the reader treats any non-zero value as true.
            parcel.writeInt(if (warp) 1 else 0)
        } ?: parcel.writeInt(0)
        header?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(title)
        parcel.writeString(thumbnail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentDetail> {
        override fun createFromParcel(parcel: Parcel): ContentDetail {
            return ContentDetail(parcel)
        }

        override fun newArray(size: Int): Array<ContentDetail?> {
            return arrayOfNulls(size)
        }
    }
}
