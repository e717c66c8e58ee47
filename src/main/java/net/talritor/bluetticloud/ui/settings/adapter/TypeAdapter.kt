/*
 * Shows a list of DeviceType entries as selectable text rows in a RecyclerView and reports taps by
 * position to one registered listener. Each bind copies the entry's name and isSelect flag into
 * the row's TextView. To change the selection, edit the list and call setList, which swaps the
 * reference and redraws every row.
 */
package net.talritor.bluetticloud.ui.settings.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.settings.bean.DeviceType

class TypeAdapter(private val context: Context, private var data: List<DeviceType>) :
    RecyclerView.Adapter<TypeAdapter.SimpleViewHolder>() {
    private var onClickListener: OnTvClickListener? = null

    interface OnTvClickListener {
        fun onItemClick(position: Int)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        holder.tvType.text = data[position].name

        holder.tvType.isSelected = data[position].isSelect

        // The listener is read when the tap happens, so one set after binding still gets clicks;
        // with none set, taps do nothing.
        holder.tvType.setOnClickListener {
            onClickListener?.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.me_helpcenter_type_item, parent, false)
        return SimpleViewHolder(view)
    }

    fun setList(list: List<DeviceType>) {
        data = emptyList()
        data = list
        notifyDataSetChanged()
    }

    fun setOnTvClickListener(listener: OnTvClickListener) {
        this.onClickListener = listener
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvType: TextView = view.findViewById(R.id.tv_type)
    }
}
