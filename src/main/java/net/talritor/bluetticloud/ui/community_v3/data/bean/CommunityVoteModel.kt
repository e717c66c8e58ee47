/*
 * Holds a community vote's settings and state and passes them between Android components as a
 * Parcelable. The parcel constructor reads values in exactly the order writeToParcel writes them,
 * and CREATOR builds instances through that constructor. The option list goes into the parcel as a
 * count followed by each DetailVoteOption's own parcel data. The two nullable flags are written as
 * a presence marker, then the value.
 */
package net.talritor.bluetticloud.ui.community_v3.data.bean

import android.os.Parcel
import android.os.Parcelable

data class  CommunityVoteModel (
     var title: String = "",
     var voteOptionRequests: MutableList<DetailVoteOption> = mutableListOf(),
     var voteType: Int = 0,
     var validDays: Int = 7,
     var openVote: Int = 0,
     var maxOptionsNum: Int = 2,
     var otherEnableStatus: Int = 1,
     var otherRequiredStatus: Int = 0,
     var resultPresentationType: Int = 1,
     var rewardsPoints: Int = 0,
     var voteEndTime: String = "",
     var endTimeStamp: Long = 0,
     var voteStartTime: String = "",
     var startTimeStamp: Long = 0,
     var voteTimeType: Int = 1,
     var id:String?= null,
     var participantsNumber: String? = null,
     var isVote:Boolean ?=null,
     var voteClose:Boolean ?=null
):Parcelable{

    /**
     * Reads must mirror writeToParcel field for field, so changing the order or a type on one side
     * shifts every later read. The !! on title, voteEndTime and voteStartTime throws if a null
     * string ends up in the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ArrayList<DetailVoteOption>().apply {
            // The count comes first. For example, 2 means exactly two option records follow, each
            // consumed by the option's own CREATOR.
            parcel.readInt().let { size ->
                repeat(size) {
                    add(DetailVoteOption.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(voteOptionRequests.size)
        voteOptionRequests.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(voteType)
        parcel.writeInt(validDays)
        parcel.writeInt(openVote)
        parcel.writeInt(maxOptionsNum)
        parcel.writeInt(otherEnableStatus)
        parcel.writeInt(otherRequiredStatus)
        parcel.writeInt(resultPresentationType)
        parcel.writeInt(rewardsPoints)
        parcel.writeString(voteEndTime)
        parcel.writeLong(endTimeStamp)
        parcel.writeString(voteStartTime)
        parcel.writeLong(startTimeStamp)
        parcel.writeInt(voteTimeType)
        parcel.writeString(id)
        parcel.writeString(participantsNumber)
        
        // A present flag is written as 1 and then its value, so false becomes 1,0 and null becomes
        // a single 0. The constructor reads the value only when the marker is nonzero.
        isVote?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        voteClose?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CommunityVoteModel> {
        override fun createFromParcel(parcel: Parcel): CommunityVoteModel = CommunityVoteModel(parcel)
        override fun newArray(size: Int): Array<CommunityVoteModel?> = arrayOfNulls(size)
    }
}
