/*
 * Shows an array of message strings as a RecyclerView list, one text row per entry, with a bottom
 * line under every row except the last. The array is a public var, so replacing it only shows on
 * screen after the adapter is notified.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.lib_base.utils.getLayoutInflater

class AdpLogoutResultMsg(var data: Array<String>) : RecyclerView.Adapter<AdpLogoutResultMsg.ResultHold>() {

    class ResultHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun loadData(msg: String?, bottomVisible: Boolean) {
            // A null message leaves the row as it was, with no text or line changes.
            msg ?: return
            itemView.findViewById<TextView>(R.id.tvLeft).text = msg
            itemView.findViewById<View>(R.id.bottomline).visibility = if (bottomVisible) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultHold {
        // The !! throws if the context or inflater lookup yields null.
        return ResultHold(parent.context?.getLayoutInflater()?.inflate(R.layout.sub_textview_double2, parent, false)!!)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ResultHold, position: Int) {
        // For a size of 3, positions 0 and 1 show the bottom line and position 2 hides it.
        holder.loadData(data[position], (position != (data.size - 1)))
    }
}
