/*
 * Describes one FAQ category: its metadata, an optional list of DeviceType children and the
 * mutable isSelect, isShow and position values. It moves the category through a Parcel. The
 * children are nested with DeviceType's own writeToParcel and CREATOR, so changing DeviceType's
 * layout changes this one as well.
 */
package net.talritor.bluetticloud.ui.settings.bean

import android.os.Parcel
import android.os.Parcelable

data class FaqCategoryListBean(
    val businessType: Int,
    val creBy: String,
    val creTime: String,
    val id: String,
    val locale: String,
    val modBy: String,
    val modTime: String,
    val name: String,
    val path: String,
    val children : MutableList<DeviceType>? = mutableListOf(),
    var isSelect : Boolean = false,
    var isShow : Boolean = false,
    var position : Int = 0,
) : Parcelable {
    /**
     * As in DeviceType, booleans come back as ints where non-zero means true. The !! reads rely on
     * the string properties being non-null when written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // A null list is written as 0; otherwise 1, the size, then each item.
        if (parcel.readInt() == 0) null
        else MutableList(parcel.readInt()) { DeviceType.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(businessType)
        parcel.writeString(creBy)
        parcel.writeString(creTime)
        parcel.writeString(id)
        parcel.writeString(locale)
        parcel.writeString(modBy)
        parcel.writeString(modTime)
        parcel.writeString(name)
        parcel.writeString(path)
        // For example, two children are written as 1 and 2, then the eleven values of each
        // DeviceType in turn.
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            for (type in children) {
                type.writeToParcel(parcel, flags)
            }
        }
        // These values follow the list, so the reader must consume every child before it reaches
        // them. A wrong child count would shift all three values.
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeInt(if (isShow) 1 else 0)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaqCategoryListBean> {
        override fun createFromParcel(parcel: Parcel): FaqCategoryListBean {
            return FaqCategoryListBean(parcel)
        }

        override fun newArray(size: Int): Array<FaqCategoryListBean?> {
            return arrayOfNulls(size)
        }
    }
}
