/*
 * Binds each Parcel of a logistics trail into one list row, showing its time and its address, and
 * showing "--" in place of the address when it is null or empty.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.shop.data.bean.Parcel

/**
 * 物流轨迹Adapter
 */
class ParcelTimeAdapter(data: MutableList<Parcel>): BaseQuickAdapter<Parcel, BaseViewHolder>(R.layout.shop_rv_item_logistics_time, data) {

    override fun convert(holder: BaseViewHolder, item: Parcel) {
        holder.getView<TextView>(R.id.tv_time).text = item.time
        holder.getView<TextView>(R.id.tv_state).text = if (item.addr.isNullOrEmpty()) "--" else item.addr
    }
}
