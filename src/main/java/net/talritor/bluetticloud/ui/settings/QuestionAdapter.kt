/*
 * A RecyclerView adapter that lists Question items as me_helpcenter_item rows, showing each one's
 * ask text. It hides the divider on the first row and passes a tapped row's position to a single
 * optional listener. setList swaps the whole list and redraws every row.
 */
package net.talritor.bluetticloud.ui.settings

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.settings.bean.Question

class QuestionAdapter(private val context: Context, private var data: List<Question>) :  RecyclerView.Adapter<QuestionAdapter.SimpleViewHolder>() {

    private var onClickListener: OnTvClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.me_helpcenter_item,
            parent, false
        )
        return SimpleViewHolder(view)
    }


    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // Both states are set because holders are recycled, so a reused holder never keeps a stale
        // divider state. Row 0 has no divider above it.
        holder.line.visibility = if (position==0)View.GONE else View.VISIBLE
        holder.tvQuestion.text = data[position].ask
        holder.llItem.setOnClickListener{
            // With no listener set, taps are ignored. The position captured here is the one at
            // bind time.
            onClickListener?.onItemClick(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<Question>){
        data = emptyList()
        data = list
        // The whole set is refreshed because no item-level changes are computed.
        notifyDataSetChanged()
    }

    fun setOnTvClickListener(listener: OnTvClickListener) {
        onClickListener = listener
    }

    interface OnTvClickListener {
        fun onItemClick(position: Int)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Each inflated row looks up its three views by id once, and later binds reuse them.
     */
    inner class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var line: View = view.findViewById(R.id.view_line)
        var tvQuestion: TextView = view.findViewById(R.id.tv_question)
        var llItem: LinearLayout = view.findViewById(R.id.ll_item)

    }
}
