/*
 * Carries a trade-in questionnaire, with its questions and score bands, through a Parcel.
 * writeToParcel writes the fields in a fixed order and CREATOR reads them back in exactly that
 * order, so any change to one side must be made on the other too.
 */
package net.talritor.bluetticloud.ui.trade_in.data.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TradeInQuestionnaire(
    val id: String,
    val questionnaireQuestionList: List<TradeInQuestion>,
    val questionnaireScoreList: List<TradeInQuestionnaireScore>,
    val questionnaireTitle: String?,
    val questionnaireInfo: String?,
    val status: Int,
    val scoreCalculator: Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TradeInQuestionnaire> {
        override fun createFromParcel(parcel: Parcel) = TradeInQuestionnaire(
            parcel.readString()!!,
            ArrayList<TradeInQuestion>().apply {
                // The count written before each list sets how many records are read. A count of 0
                // gives an empty list, and two questions are stored as 2 followed by two records.
                repeat(parcel.readInt()) { add(parcelableCreator<TradeInQuestion>().createFromParcel(parcel)) }
            },
            ArrayList<TradeInQuestionnaireScore>().apply {
                repeat(parcel.readInt()) { add(TradeInQuestionnaireScore.CREATOR.createFromParcel(parcel)) }
            },
            parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt()
        )

        override fun newArray(size: Int): Array<TradeInQuestionnaire?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(id)
        writeInt(questionnaireQuestionList.size)
        questionnaireQuestionList.forEach { it.writeToParcel(this, flags) }
        writeInt(questionnaireScoreList.size)
        questionnaireScoreList.forEach { it.writeToParcel(this, flags) }
        writeString(questionnaireTitle)
        writeString(questionnaireInfo)
        writeInt(status)
        writeInt(scoreCalculator)
    }
}
