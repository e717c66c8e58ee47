/*
 * Wraps a group name for passing through a Parcel. The name is written and read as its only field.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable

data class Group(
    val groupName: String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(groupName)
    }
    companion object CREATOR : Parcelable.Creator<Group> {
        override fun createFromParcel(parcel: Parcel): Group {
            // The !! throws if the parcel gives back a null string.
            return Group(parcel.readString()!!)
        }
        override fun newArray(p0: Int): Array<Group?> {
            return arrayOfNulls(p0)
        }
    }
}
