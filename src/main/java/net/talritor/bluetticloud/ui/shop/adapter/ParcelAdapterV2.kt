/*
 * Shows one row per tracked order, turning the first provider's ISO-timestamped events into date
 * groups for a nested ParcelDateAdapter. Each event time is parsed to epoch milliseconds, then
 * formatted by DateUtil into separate date and time strings. Events are grouped by that date. The
 * section is hidden and the empty placeholder shown when the tracking info lists no providers.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.time.Instant
import java.time.format.DateTimeFormatter

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.shop.data.bean.LogisticsEvent
import net.talritor.bluetticloud.ui.shop.data.bean.OrderLogisticsTrackInfo
import net.talritor.bluetticloud.ui.shop.data.bean.Parcel
import net.talritor.bluetticloud.ui.shop.data.bean.ParcelList
import net.talritor.lib_base.utils.DateUtil

class ParcelAdapterV2(
    data: MutableList<OrderLogisticsTrackInfo>
) :
    BaseQuickAdapter<OrderLogisticsTrackInfo, BaseViewHolder>(
        R.layout.shop_rv_item_logistics_desc,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: OrderLogisticsTrackInfo) {
        val list = item.track_info.tracking.providers
        // Only the first provider's events are used. With no providers, getOrNull gives null and
        // dealData returns an empty list.
        val logisticsEvents = list.getOrNull(0)?.events
        val adapter = ParcelDateAdapter(dealData(logisticsEvents))
        holder.getView<RecyclerView>(R.id.rv_logistics_date).adapter = adapter
        val clLogistics = holder.getView<ConstraintLayout>(R.id.cl_logistics)
        // Visibility is decided by the provider list, not the events. A provider with no events
        // still shows the timeline section, just with no rows.
        clLogistics.visibility =
            if (item.track_info.tracking.providers.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.tv_empty).visibility =
            if (clLogistics.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun dealData(data: List<LogisticsEvent>?): MutableList<ParcelList> {
        if (data == null) {
            return mutableListOf()
        }
        val map = data.map {
            // ISO_OFFSET_DATE_TIME needs an offset such as +08:00 or Z. A string without one
            // throws DateTimeParseException. Instant.from then fixes the absolute moment.
            val epochMilli =
                Instant.from(DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(it.time_iso))
                    .toEpochMilli()
            val date = DateUtil.long2Str(epochMilli, "yyyy-MM-dd")
            val time = DateUtil.long2Str(epochMilli, "HH:mm:ss")


            Parcel(date, time, it.description)
        }.toMutableList().groupBy {
            it.date
        }.map {
            ParcelList(it.key, it.value as MutableList<Parcel>)
        }.toMutableList()

        return map
    }
}
