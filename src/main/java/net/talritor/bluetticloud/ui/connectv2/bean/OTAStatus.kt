/*
 * Holds an OTA group number and a list of per-file statuses, and writes both to an Android Parcel
 * by hand. writeToParcel writes the group, then the list size, then each entry. Creator reads the
 * same fields back in that same order, so the two must always change together.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * OTA信息
 * @property otaGroup OTA组
 * @property fileStatus File Status
 */
data class OTAStatus(
    /** OTA组 **/
    var otaGroup: Int = 0,
    /** File Status **/
    val fileStatus: MutableList<OTAFileStatus> = mutableListOf()
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(otaGroup)
        // The size goes before the entries so the reader knows how many to rebuild; an empty list
        // writes 0 and reads back no entries.
        parcel.writeInt(fileStatus.size)
        fileStatus.forEach { fs -> fs.writeToParcel(parcel, flags) }
    }

    class Creator : Parcelable.Creator<OTAStatus> {
        override fun createFromParcel(parcel: Parcel): OTAStatus {
            return OTAStatus().apply {
                otaGroup = parcel.readInt()
                repeat(parcel.readInt()) {
                    // Reads each entry through the CREATOR that parcelableCreator finds for
                    // OTAFileStatus.
                    fileStatus.add(parcelableCreator<OTAFileStatus>().createFromParcel(parcel))
                }
            }
        }

        override fun newArray(size: Int): Array<OTAStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OTAStatus> = Creator()
    }
}
