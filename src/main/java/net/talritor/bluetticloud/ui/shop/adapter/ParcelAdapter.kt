/*
 * Shows one row per parcel (LogisticsItem), with a numbered package label, carrier name and
 * tracking number, and a nested date-grouped tracking timeline. The carrier text and the copy
 * button come from whichever adapter-level source is set, so every row shows the same number. Each
 * row's tracks are regrouped by dealData into ParcelList entries for a nested ParcelDateAdapter.
 * An empty placeholder replaces the timeline when a parcel has no tracks.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerOrderLogisticsItem
import net.talritor.bluetticloud.ui.shop.data.bean.Fulfillment
import net.talritor.bluetticloud.ui.shop.data.bean.Logistics
import net.talritor.bluetticloud.ui.shop.data.bean.LogisticsItem
import net.talritor.bluetticloud.ui.shop.data.bean.Parcel
import net.talritor.bluetticloud.ui.shop.data.bean.ParcelList
import net.talritor.bluetticloud.ui.shop.data.bean.Track

class ParcelAdapter(
    data: MutableList<LogisticsItem>,
    var copyId: (trackNo: String) -> Unit,
    var fulfillment: Fulfillment? = null,
    var logistics: Logistics? = null,
    var partnerLogistics: PartnerOrderLogisticsItem? = null
) :
    BaseQuickAdapter<LogisticsItem, BaseViewHolder>(
        R.layout.shop_rv_item_logistics_desc,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: LogisticsItem) {
        // Labels are 1-based, so position 0 shows package 1.
        holder.getView<TextView>(R.id.tv_parcel).text =
            context.getString(R.string.shop_package, holder.layoutPosition + 1)
        // The three sources are applied in this order and each one overwrites the text and copy
        // listener. If several are set, logistics wins over fulfillment, which wins over
        // partnerLogistics. If none is set, the views keep whatever a recycled holder last showed.
        partnerLogistics?.let {
            holder.getView<TextView>(R.id.tv_logistics).text = it.expressCompanyName
            holder.getView<TextView>(R.id.tv_logistics_id).text = it.expressNo
            holder.getView<ImageView>(R.id.iv_copy).setOnClickListener { v ->
                copyId(it.expressNo)
            }
        }
        fulfillment?.let {
            holder.getView<TextView>(R.id.tv_logistics).text = it.trackName
            holder.getView<TextView>(R.id.tv_logistics_id).text = it.trackNo
            holder.getView<ImageView>(R.id.iv_copy).setOnClickListener { v ->
                copyId(it.trackNo)
            }
        }
        logistics?.let {
            holder.getView<TextView>(R.id.tv_logistics).text = it.company
            holder.getView<TextView>(R.id.tv_logistics_id).text = it.logisticsNo
            holder.getView<ImageView>(R.id.iv_copy).setOnClickListener { v ->
                copyId(it.logisticsNo)
            }
        }
        val adapter = ParcelDateAdapter(dealData(item.expressLogisticsDetailResponseList))
        holder.getView<RecyclerView>(R.id.rv_logistics_date).adapter = adapter
        val clLogistics = holder.getView<ConstraintLayout>(R.id.cl_logistics)
        // The timeline hides when there are no tracks, and tv_empty takes the opposite visibility,
        // so exactly one of the two is shown.
        clLogistics.visibility =
            if (item.expressLogisticsDetailResponseList.isNullOrEmpty() || item.expressLogisticsDetailResponseList.size <= 0) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.tv_empty).visibility =
            if (clLogistics.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * Turns tracks into per-date groups. Each time is split at its first space, so "d t" gives
     * date d and time t. A time without a space yields one part and parts[1] throws. groupBy keeps
     * dates in first-seen order and keeps track order within each date.
     */
    private fun dealData(data: List<Track>): MutableList<ParcelList> {
        val map = data.map {
            // Splits "date time" into its date and time parts
            val parts = it.time.split(' ', limit = 2)
            Parcel(parts[0], parts[1], it.addr)
        }.toMutableList().groupBy {
            it.date
        }.map {
            // groupBy builds each group as a mutable ArrayList, so this cast succeeds.
            ParcelList(it.key, it.value as MutableList<Parcel>)
        }.toMutableList()
        return map
    }
}
