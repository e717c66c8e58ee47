/*
 * Parcelable answer option with an integer score; mutable isSelected starts false and tracks
 * selection in place.
 */
package net.talritor.bluetticloud.ui.trade_in.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TradeInQuestionOptions(
    val id: String,
    val answer: String,
    val option: String,
    val score: Int,
    var isSelected: Boolean = false,
) : Parcelable
