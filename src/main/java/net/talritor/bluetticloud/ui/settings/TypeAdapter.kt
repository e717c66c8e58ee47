/*
 * Shows a list of DeviceType entries as tappable text items, taking each item's highlight from its
 * isSelect flag. Taps are passed to the registered OnTvClickListener as the item's position, and
 * the adapter never changes isSelect itself. To show a new selection, the caller updates the flags
 * and hands the list back through setList, which rebinds every row.
 */
package net.talritor.bluetticloud.ui.settings

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.settings.bean.DeviceType

class TypeAdapter(private val context: Context, private var data: List<DeviceType>) : RecyclerView.Adapter<TypeAdapter.SimpleViewHolder>() {
    private var onClickListener: OnTvClickListener? = null

    override fun onBindViewHolder(holder: SimpleViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The length filter is attached before the text is set, so setText cuts the name to 7
        // characters (for example, "PowerStation" shows as "PowerSt").
        val filterArray:  Array<InputFilter> = arrayOf(InputFilter.LengthFilter(7))
        holder.tvType.filters = filterArray
        holder.tvType.text = data[position].name
        holder.tvType.isSelected = data[position].isSelect
        holder.tvType.setOnClickListener {
            // The position is the one captured at bind time. It matches the list as long as every
            // change goes through setList's full rebind.
            onClickListener?.onItemClick(position)
        }
    }

    fun setList(list: List<DeviceType>) {
        data = listOf()
        data = list
        // Rebinds every row, with no diffing, so each click handler gets its position again.
        notifyDataSetChanged()
    }

    fun setOnTvClickListener(listener: OnTvClickListener) {
        onClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        return SimpleViewHolder(LayoutInflater.from(context).inflate(R.layout.me_helpcenter_type_item, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvType: TextView = view.findViewById(R.id.tv_type)
    }

    interface OnTvClickListener {
        fun onItemClick(position: Int)
    }
}
