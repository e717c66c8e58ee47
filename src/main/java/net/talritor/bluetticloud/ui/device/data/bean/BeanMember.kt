/*
 * Describes one member of a device group and makes it Parcelable, so it can be passed between
 * Android components. The parcel constructor and writeToParcel must keep the same fixed field
 * order.
 */
package net.talritor.bluetticloud.ui.device.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * description: group device members info
 */

data class BeanMember(val avatar: String?, val groupId: Int, val id: Int, val isAdmin: Int, val realName: String?,
                      val remarkName: String?, val userId: String?, val nickName: String?): Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; swapping two Int reads would
     * silently mix up groupId, id and isAdmin.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeInt(groupId)
        parcel.writeInt(id)
        parcel.writeInt(isAdmin)
        parcel.writeString(realName)
        parcel.writeString(remarkName)
        parcel.writeString(userId)
        parcel.writeString(nickName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BeanMember> {
        override fun createFromParcel(parcel: Parcel): BeanMember {
            return BeanMember(parcel)
        }

        override fun newArray(size: Int): Array<BeanMember?> {
            return arrayOfNulls(size)
        }
    }

}
