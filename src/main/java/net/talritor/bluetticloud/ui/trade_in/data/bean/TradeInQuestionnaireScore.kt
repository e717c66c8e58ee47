/*
 * Holds one score band of a questionnaire and writes it to a Parcel as id, level, orderNum and
 * score. CREATOR reads the values back in that same order. Id and level are read with !!, matching
 * their non-null types.
 */
package net.talritor.bluetticloud.ui.trade_in.data.bean

import android.os.Parcel
import android.os.Parcelable

data class TradeInQuestionnaireScore(
    val id: String,
    val level: String,
    val orderNum: Int,
    val score: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TradeInQuestionnaireScore> {
        override fun createFromParcel(parcel: Parcel) = TradeInQuestionnaireScore(
            parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<TradeInQuestionnaireScore?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(id)
        writeString(level)
        writeInt(orderNum)
        writeInt(score)
    }
}
