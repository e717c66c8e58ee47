/*
 * Carries the result of a trade-in evaluation: the device identity, an optional coupon list, the
 * questionnaire answers with an optional snapshot, and a status. It moves this through an Android
 * Parcel. Each nullable part is preceded by a 1/0 presence flag, and each list by its size, so the
 * reader in CREATOR mirrors writeToParcel step for step. Changing one side without the other
 * misaligns every later field.
 */
package net.talritor.bluetticloud.ui.trade_in.data.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class TradeInEvaluationResult(
    // 待评估设备code
    val deviceCode: String,
    // 待评估设备SN
    val deviceSN: String,
    // 回收金额信息
    val coupon: List<TradeInCoupon>?,
    // 评估问卷问题答案
    val questionList: List<TradeInQuestionAnswer>,
    // 评估问卷答案时的问题快照
    val answerSnapshot: TradeInQuestionnaire?,
    // 评估问卷ID
    val questionnaireId: String,
    // 回收国家或地区 ID
    val recoveryCountryId: String,
    // 待回收设备状态
    val status: Int,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceCode)
        parcel.writeString(deviceSN)
        // Layout for coupon is 0 when it is null, and otherwise 1, then the count, then each
        // coupon; for example, two coupons write 1, 2, coupon, coupon.
        coupon?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { coupon ->
                coupon.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        // questionList is never null, so it gets only a size prefix and no presence flag.
        parcel.writeInt(questionList.size)
        questionList.forEach {
            it.writeToParcel(parcel, flags)
        }
        // answerSnapshot uses the same 1/0 flag, and on 0 nothing else is written for it.
        answerSnapshot?.let {
            parcel.writeInt(1)
            answerSnapshot.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(questionnaireId)
        parcel.writeString(recoveryCountryId)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TradeInEvaluationResult> {
        override fun createFromParcel(parcel: Parcel): TradeInEvaluationResult {
            return TradeInEvaluationResult(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val len = parcel.readInt()
                    val array = ArrayList<TradeInCoupon>(len)
                    repeat(len) {
                        array.add(TradeInCoupon.CREATOR.createFromParcel(parcel))
                    }
                    array
                },
                parcel.readInt().let { len ->
                    ArrayList<TradeInQuestionAnswer>(len).apply {
                        repeat(len) {
                            // Answers are rebuilt through parcelableCreator, while coupons and the
                            // snapshot use their CREATOR objects, and each read must consume
                            // exactly what the matching write produced.
                            add(parcelableCreator<TradeInQuestionAnswer>().createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    TradeInQuestionnaire.CREATOR.createFromParcel(parcel)
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TradeInEvaluationResult?> {
            return arrayOfNulls(size)
        }
    }
}
