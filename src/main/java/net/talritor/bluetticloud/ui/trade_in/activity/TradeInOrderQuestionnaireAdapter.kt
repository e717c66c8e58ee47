/*
 * Shows questionnaire answers for an order, one row per question. Each row numbers the question
 * from its position and lists all of its answers on one line.
 */
package net.talritor.bluetticloud.ui.trade_in.activity

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInQuestion

class TradeInOrderQuestionnaireAdapter :
    BaseQuickAdapter<TradeInQuestion, BaseViewHolder>(R.layout.trade_in_order_evaluation_item) {
    override fun convert(holder: BaseViewHolder, item: TradeInQuestion) {
        holder.getViewOrNull<TextView>(R.id.tv_title)?.apply {
            // Positions are zero-based, so the first row reads "1. " followed by the question.
            text = "${holder.layoutPosition + 1}. ${item.question}"
        }
        holder.getViewOrNull<TextView>(R.id.tv_value)?.apply {
            // Answers are joined in list order, so "Yes" and "Good" become "Yes, Good". An empty
            // answerList leaves the text blank.
            text = item.answerList.joinToString(", ") { it.answer.toString() }
        }
    }
}
