/*
 * Wraps an optional list of FAQ questions and writes it into a Parcel by calling each question's
 * own writeToParcel. On reading, the list is rebuilt through the creator that kotlinx.parcelize
 * resolves for FaqQuestion.
 */
package net.talritor.bluetticloud.ui.settings.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class FaqBean(
    val content: MutableList<FaqQuestion>? = mutableListOf()
) : Parcelable {
    // A null list is written as 0; otherwise 1, the size, then each item.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else MutableList(parcel.readInt()) { parcelableCreator<FaqQuestion>().createFromParcel(parcel) }
    ) {
    }

    /**
     * The presence flag lets the reader tell null apart from an empty list. An empty list is
     * written as 1 and then size 0 with no items, and two questions are written as 1 and 2
     * followed by both questions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(content.size)
            for (question in content) {
                question.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaqBean> {
        override fun createFromParcel(parcel: Parcel): FaqBean {
            return FaqBean(parcel)
        }

        override fun newArray(size: Int): Array<FaqBean?> {
            return arrayOfNulls(size)
        }
    }
}
