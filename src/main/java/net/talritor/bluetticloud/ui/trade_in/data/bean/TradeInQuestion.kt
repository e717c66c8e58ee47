/*
 * Parcelable trade-in question with its answer options; the var fields hold mutable display state
 * such as selection, index and previous/next step flags.
 */
package net.talritor.bluetticloud.ui.trade_in.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TradeInQuestion(
    val id: String,
    val question: String,
    val answerList: MutableList<TradeInQuestionOptions>,
    val type: Int = 1,   //类型
    var sort: Int,
    var isSelected: Boolean = false,  //是否已选
    var showIndex: Int = 0, //索引
    var hasPrevious: Boolean = false,  //是否有上一步
    var hasNext: Boolean = true  //是否有下一步
) : Parcelable
