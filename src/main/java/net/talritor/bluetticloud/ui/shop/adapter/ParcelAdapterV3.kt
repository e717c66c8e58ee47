/*
 * Renders date-grouped logistics events as a vertical timeline through data binding. Each row
 * shows its date, a nested LogisticTracksAdapter list of that date's events, and connector views
 * chosen by the row's index in data. The first row is highlighted and the last row ends the line.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ShopRvItemLogisticsDateBinding
import net.talritor.bluetticloud.ui.shop.data.bean.GroupedEvents

class ParcelAdapterV3: BaseQuickAdapter<GroupedEvents,BaseDataBindingHolder<ShopRvItemLogisticsDateBinding>>(R.layout.shop_rv_item_logistics_date,null) {
    override fun convert(holder: BaseDataBindingHolder<ShopRvItemLogisticsDateBinding>, @SuppressLint("RecyclerView") item: GroupedEvents) {
        holder.dataBinding?.apply {
            tvDate.text = item.date
            rvTime.apply {
                // A fresh layout manager and adapter are attached on every bind, so recycled rows
                // never keep an earlier group's events.
                layoutManager = LinearLayoutManager(context)
                adapter = LogisticTracksAdapter(item.events.toMutableList())
            }
            // getItemPosition looks the item up in data. Index 0 highlights the date and circle
            // and shows the top connector. Middle indexes show the mid connector. The last index
            // shows the bottom connector and hides the line.
            tvDate.isSelected = getItemPosition(item) == 0
            viewTop.visibility = if (getItemPosition(item) == 0) View.VISIBLE else View.GONE
            viewMid.visibility = if (getItemPosition(item) == 0 || getItemPosition(item) == data.size - 1) View.GONE else View.VISIBLE
            viewBottom.visibility = if (getItemPosition(item) == data.size - 1) View.VISIBLE else View.GONE
            viewCircle.isSelected = getItemPosition(item) == 0
            viewLine.visibility = if (getItemPosition(item) == data.size - 1) View.GONE else View.VISIBLE
            // A single row is both first and last, so all three connectors are hidden here,
            // overriding the choices made above.
            if (data.size == 1) {
                viewTop.visibility = View.GONE
                viewMid.visibility = View.GONE
                viewBottom.visibility = View.GONE
            }
        }
    }
}
