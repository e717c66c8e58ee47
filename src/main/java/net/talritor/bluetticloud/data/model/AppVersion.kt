/*
 * Describes one app release and lets it be passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order,
 * because a Parcel carries no field names. The nested AppUserProtocol object and the download URL
 * list are each preceded by an int flag, 0 for null and 1 for present. Their entries are written
 * and read by their own writeToParcel and CREATOR.
 */
package net.talritor.bluetticloud.data.model

import android.os.Parcel
import android.os.Parcelable

data class AppVersion(
    val id: String? = null,
    val appVer: String? = null,
    var lastUpdate: Boolean = false,
    val forcedUpdate: Boolean = false,
    val pushV3Enabled: Boolean = false,
    val absolutePath: String,
    val remark: String? = null,
    val fileSize: Long,
    val appUserProtocol: AppUserProtocol? = null,
    val ipCountry: String? = null,
    val appDownloadUrls: List<AppDownloadUrls>? = null
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(appVer)
        // Booleans are stored as ints, 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (lastUpdate)1 else 0)
        out.writeInt(if (forcedUpdate)1 else 0)
        out.writeInt(if (pushV3Enabled)1 else 0)
        out.writeString(absolutePath)
        out.writeString(remark)
        out.writeLong(fileSize)
        // Without this presence flag the reader could not tell whether nested bytes follow, and
        // every later field would be read from the wrong position.
        if (appUserProtocol == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            appUserProtocol.writeToParcel(out,flags)
        }
        out.writeString(ipCountry)
        if (appDownloadUrls == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            // For example, two URLs are written as flag 1, then size 2, then each entry's fields
            // in turn.
            out.writeInt(appDownloadUrls.size)
            for (url in appDownloadUrls){
                url.writeToParcel(out,flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AppVersion> {
        override fun createFromParcel(parcel: Parcel): AppVersion {
            val id = parcel.readString()
            val appVer = parcel.readString()
            val lastUpdate = parcel.readInt() != 0
            val forcedUpdate = parcel.readInt() != 0
            val pushV3Enabled = parcel.readInt() != 0
            // absolutePath is non-null in the constructor, so a null string read here throws a
            // NullPointerException.
            val absolutePath = parcel.readString()!!
            val remark = parcel.readString()
            val fileSize = parcel.readLong()
            var appUserProtocol:AppUserProtocol? = null
            if (parcel.readInt() != 0){
                appUserProtocol = AppUserProtocol.CREATOR.createFromParcel(parcel)
            }
            val ipCountry = parcel.readString()
            // Flag 0 restores null, while flag 1 with size 0 restores an empty list, so the two
            // cases stay distinct after a round trip.
            val appDownloadUrls:ArrayList<AppDownloadUrls>? = if (parcel.readInt() == 0){
                null
            }else{
                val size = parcel.readInt()
                val temp = ArrayList<AppDownloadUrls>(size)
                for (i in 0 until size){
                    temp.add(AppDownloadUrls.CREATOR.createFromParcel(parcel))
                }
                temp
            }
            return AppVersion(
                id, appVer, lastUpdate, forcedUpdate, pushV3Enabled, absolutePath, remark, fileSize, appUserProtocol, ipCountry, appDownloadUrls
            )
        }

        override fun newArray(size: Int): Array<AppVersion?> {
            return arrayOfNulls(size)
        }
    }
}
