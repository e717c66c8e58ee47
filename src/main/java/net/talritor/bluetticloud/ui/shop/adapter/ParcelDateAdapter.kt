/*
 * Renders ParcelList date groups as a timeline. Each row shows a date, a nested ParcelTimeAdapter
 * list of that date's entries, and connector views chosen by the row's index. The first row is
 * highlighted and the last row closes the line.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.shop.data.bean.ParcelList

class ParcelDateAdapter(data: MutableList<ParcelList>) :
    BaseQuickAdapter<ParcelList, BaseViewHolder>(R.layout.shop_rv_item_logistics_date, data) {
    override fun convert(holder: BaseViewHolder, item: ParcelList) {
        holder.getView<TextView>(R.id.tv_date).text = item.date
        // With three rows, row 0 shows top and line, row 1 shows mid and line, and row 2 shows
        // bottom with no line. Only row 0 has a selected date and circle.
        holder.getView<TextView>(R.id.tv_date).isSelected = getItemPosition(item) == 0
        holder.getView<View>(R.id.view_top).visibility =
            if (getItemPosition(item) == 0) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.view_mid).visibility =
            if (getItemPosition(item) == 0 || getItemPosition(item) == data.size - 1) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.view_bottom).visibility =
            if (getItemPosition(item) == data.size - 1) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.view_circle).isSelected = getItemPosition(item) == 0
        holder.getView<View>(R.id.view_line).visibility =
            if (getItemPosition(item) == data.size - 1) View.GONE else View.VISIBLE
        val adapter = ParcelTimeAdapter(item.list)
        holder.getView<RecyclerView>(R.id.rv_time).adapter = adapter
        // With one row, position 0 is both first and last, so every connector is hidden,
        // overriding the settings above.
        if (data.size == 1) {
            holder.getView<View>(R.id.view_top).visibility = View.GONE
            holder.getView<View>(R.id.view_mid).visibility = View.GONE
            holder.getView<View>(R.id.view_bottom).visibility = View.GONE
        }
    }

}
