/*
 * Parcelable record pairing one question id with its chosen answer ids, which may be several.
 */
package net.talritor.bluetticloud.ui.trade_in.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TradeInQuestionAnswer(
    val answerId: List<String>,
    val questionId: String,
) : Parcelable
