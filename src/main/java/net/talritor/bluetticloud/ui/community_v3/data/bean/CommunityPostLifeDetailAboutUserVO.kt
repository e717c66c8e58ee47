/*
 * Moves six nullable fields (four Int counts and two Strings) through an Android Parcel by hand.
 * writeToParcel writes them in constructor order, putting a 0/1 presence flag before each Int, and
 * CREATOR.createFromParcel reads them back in that same order. Both methods must change together,
 * since any mismatch shifts every later read.
 */
package net.talritor.bluetticloud.ui.community_v3.data.bean

import android.os.Parcel
import android.os.Parcelable

data class CommunityPostLifeDetailAboutUserVO(
    /** 关注数 */
    val userAttentionCount: Int? = null,
    /** 粉丝数 */
    val userFansCount: Int? = null,
    /** 用户头像URL */
    val userHeadUrl: String? = null,
    /** 发表说说数量 */
    val userLifeCount: Int? = null,
    /** 用户名 */
    val userName: String? = null,
    /** 发表话题数量 */
    val userPostCount: Int? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CommunityPostLifeDetailAboutUserVO> {
        override fun createFromParcel(parcel: Parcel): CommunityPostLifeDetailAboutUserVO {
            // The arguments are positional and follow constructor order. For each Int, the first
            // readInt is the flag. A flag of 0 gives null and reads nothing more, so the stream 1,
            // 42 yields 42.
            return CommunityPostLifeDetailAboutUserVO(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CommunityPostLifeDetailAboutUserVO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A null count writes just the flag 0. A count of 12 writes 1 then 12, which matches
            // the reader's two reads.
            if (userAttentionCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(userAttentionCount)
            }
            if (userFansCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(userFansCount)
            }
            // Strings take no flag, because writeString and readString handle null themselves.
            writeString(userHeadUrl)
            if (userLifeCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(userLifeCount)
            }
            writeString(userName)
            if (userPostCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(userPostCount)
            }
        }
    }
}
