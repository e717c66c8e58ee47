/*
 * Shows FAQ entries as foldable rows, each with a question title and a body that is visible only
 * while the item's isSelect is true. Tapping a row passes its position to the listener's onFold.
 * The adapter never changes isSelect itself, so the listener must toggle the item and notify the
 * adapter before the row changes. setList replaces the whole list and redraws every row.
 */
package net.talritor.bluetticloud.ui.settings.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.collections.emptyList
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.settings.bean.FaqQuestion

class QuestionAdapter(
    private val context: Context,
    private var data: List<FaqQuestion>
) :
    RecyclerView.Adapter<QuestionAdapter.SimpleViewHolder>() {
    /**
     * lateinit, so setOnTvClickListener has to be called before any row is tapped; reading it
     * earlier throws.
     */
    private lateinit var onClickListener: OnTvClickListener

    //加载数据
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<FaqQuestion>) {
        data = emptyList()
        data = list
        notifyDataSetChanged()
    }

    //创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        return SimpleViewHolder(
            LayoutInflater.from(
                context
            ).inflate(R.layout.me_helpcenter_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        holder.tvQuestion.text = data[position].ask
        // The body shows question when it is not null and falls back to faq otherwise.
        val text = data[position].question ?: data[position].faq
        holder.tvContent.text = text
        // The body container and the fold arrow's selected state both follow isSelect, so the
        // arrow matches the open or closed state.
        holder.llContent.visibility =
            if (data[position].isSelect) View.VISIBLE else View.GONE
        holder.ivFold.isSelected = data[position].isSelect
        holder.itemView.setOnClickListener {
            // Passes the position captured at bind time, so it is only current if rows are rebound
            // after any insert or removal.
            onClickListener.onFold(position)
        }
    }

    inner class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivFold: View = view.findViewById(R.id.iv_fold)
        var tvQuestion: TextView = view.findViewById<TextView>(R.id.tv_question)
        var tvContent: TextView =
            view.findViewById<TextView>(R.id.tv_content)
        var llContent: LinearLayout =
            view.findViewById(R.id.ll_content)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setOnTvClickListener(listener: OnTvClickListener) {
        onClickListener = listener
    }

    /**
     * Callback contract for row taps; the binding code here only calls onFold.
     */
    interface OnTvClickListener {
        fun onItemClick(position: Int)
        fun onFold(position: Int)
    }

}
