/*
 * A RecyclerView adapter that shows each string in the array as a one-line text row. Each row has
 * a divider under it, except the last row.
 */
package net.talritor.bluetticloud.ui.settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.talritor.bluetticloud.R
import net.talritor.lib_base.utils.layoutInflater

class AdpLogoutResultMsg(var data: Array<String>) : RecyclerView.Adapter<AdpLogoutResultMsg.ResultHold>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultHold {
        val view = parent.context?.layoutInflater?.inflate(R.layout.sub_textview_double2, parent, false)
        return ResultHold(view!!)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ResultHold, position: Int) {
        // The divider is hidden only for the final position. With 3 strings, rows 0 and 1 show it
        // and row 2 hides it.
        holder.loaddata(data[position], position != data.size - 1)
    }

    class ResultHold(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun loaddata(content: String?, isBottomLine: Boolean) {
            // A null string leaves the recycled row's earlier text and divider unchanged.
            if (content != null) {
                itemView.findViewById<TextView>(R.id.tvLeft).text = content
                itemView.findViewById<View>(R.id.bottomline).visibility = if (isBottomLine) View.VISIBLE else View.GONE
            }
        }
    }
}
