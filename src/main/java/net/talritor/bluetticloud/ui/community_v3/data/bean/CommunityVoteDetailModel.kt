/*
 * Holds one vote's details (text, id, options, participant count and two optional flags) and turns
 * them into an Android Parcel and back. writeToParcel writes the fields in a fixed order and hands
 * each option to DetailVoteOption's own writer. CREATOR.createFromParcel must read them in that
 * same order to rebuild an equal model.
 */
package net.talritor.bluetticloud.ui.community_v3.data.bean

import android.os.Parcel
import android.os.Parcelable

data class CommunityVoteDetailModel(
    var content: String? = null,
    val id: String? = null,
    val options: MutableList<DetailVoteOption> = ArrayList(),
    val participantsNumber: String? = null,
    val isVote:Boolean? = null,
    val voteClose:Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(id)
        // The count goes first so the reader knows how many options follow.
        parcel.writeInt(options.size)
        options.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(participantsNumber)
        // A nullable Boolean is written as a presence int and then the value: null becomes just 0,
        // and false becomes 1 then 0.
        if(isVote == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (isVote!!) 1 else 0)
        }
        if(voteClose == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (voteClose!!) 1 else 0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommunityVoteDetailModel> {
        override fun createFromParcel(parcel: Parcel): CommunityVoteDetailModel {
            val content = parcel.readString()
            val id = parcel.readString()
            // Reads mirror writeToParcel exactly, and any mismatch shifts every later field.
            val optionCount = parcel.readInt()
            val options = ArrayList<DetailVoteOption>(optionCount)
            repeat(optionCount) {
               options.add(DetailVoteOption.CREATOR.createFromParcel(parcel))
            }
            val participantsNumber = parcel.readString()
            val isVoteNull = parcel.readInt()
            // The value int is read only when the presence flag is nonzero, because null wrote
            // nothing more.
            val isVote = if(isVoteNull == 0) null else parcel.readInt()!=0
            val voteCloseNull = parcel.readInt()
            val voteClose = if(voteCloseNull == 0) null else parcel.readInt()!=0
            return CommunityVoteDetailModel(content, id,options ,participantsNumber,isVote,voteClose)
        }

        override fun newArray(size: Int): Array<CommunityVoteDetailModel?> {
            return arrayOfNulls(size)
        }
    }

}
