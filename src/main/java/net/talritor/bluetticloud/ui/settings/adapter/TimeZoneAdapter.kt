/*
 * Lists countries with their time zones and reports the zone the user picks through
 * timeZoneSelected. A country with one zone shows its offset inline and is colored by its own
 * isSelected. A country with several zones hides the offset, shows an arrow, and fills a nested
 * list backed by TimeZoneInnerAdapter, whose rows report clicks. isExpanded controls the arrow
 * rotation and whether the nested list is shown. The payload overload applies only those flags and
 * colors, so a caller can change isExpanded or isSelected and notify with a payload without
 * rebinding the row.
 */
package net.talritor.bluetticloud.ui.settings.adapter

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.data.model.CommTimeZoneBean
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.ItemTimezoneLayoutBinding
import net.talritor.lib_base.utils.getThemeAttr

class TimeZoneAdapter(val timeZoneSelected: (CommTimeZoneBean) -> Unit) : BaseQuickAdapter<CountryItemBean, BaseViewHolder>(R.layout.item_timezone_layout) {
    override fun convert(holder: BaseViewHolder, item: CountryItemBean) {
        // Binds the existing item view again on each call instead of keeping the binding in the
        // holder.
        val binding = ItemTimezoneLayoutBinding.bind(holder.itemView)
        holder.setText(R.id.tv_zone_name, item.countryName)
        // 时区列表非空时：单个时区直接显示，多个时区用子列表展示
        item.availableTimeZones?.takeIf { it.isNotEmpty() }?.let {
            binding.ivMore.isVisible = it.size > 1
            // setGone with true hides the inline offset, which happens only for countries with
            // more than one zone.
            holder.setGone(R.id.tv_time_zone, it.size > 1)
            if (it.size == 1) {
                holder.setText(R.id.tv_time_zone, it[0].tzOffset)
                // Only a single-zone country colors its own name by isSelected; the primary app
                // color marks the selection.
                holder.setTextColor(R.id.tv_zone_name, if (item.isSelected) ContextCompat.getColor(context, R.color.app_color_primary) else context.getThemeAttr(R.attr.app_textColor_primary).data)
                holder.setTextColor(R.id.tv_time_zone, if (item.isSelected) ContextCompat.getColor(context, R.color.app_color_primary) else context.getThemeAttr(R.attr.app_textColor_primary).data)
            } else {
                // For several zones the country name always uses the normal text color, and
                // selection is shown inside the child list instead.
                holder.setTextColor(R.id.tv_zone_name, context.getThemeAttr(R.attr.app_textColor_primary).data)
                // A new layout manager and inner adapter are created on every full bind, and the
                // nested list gets all of this country's zones.
                binding.rvTimeZone.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = TimeZoneInnerAdapter().apply {
                        setList(it)
                        setOnItemClickListener { adapter, _, position ->
                            (adapter.getItem(position) as CommTimeZoneBean).apply {
                                Log.d("点击", "子项位置$position")
                                // The callback receives the tapped zone; updating isSelected on
                                // any model is left to the caller.
                                timeZoneSelected(this)
                            }
                        }
                    }
                }
            }
        } ?: run {
            // A null or empty zone list hides the arrow and the offset and removes the nested
            // adapter, so a recycled row does not show another country's zones.
            binding.ivMore.isVisible = false
            holder.setGone(R.id.tv_time_zone, true)
            holder.setTextColor(R.id.tv_zone_name, context.getThemeAttr(R.attr.app_textColor_primary).data)
            binding.rvTimeZone.adapter = null
        }
        // The arrow sits at 0 degrees when expanded and 180 when collapsed.
        binding.ivMore.rotation = if (item.isExpanded) 0f else 180f
        binding.rvTimeZone.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
    }

    override fun convert(holder: BaseViewHolder, item: CountryItemBean, payloads: List<Any>) {
        // With no payload the base implementation handles the call; any payload takes the lighter
        // path below.
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
        } else {
            // 局部刷新，无闪动
            val binding = ItemTimezoneLayoutBinding.bind(holder.itemView)
            binding.ivMore.rotation = if (item.isExpanded) 0f else 180f
            binding.rvTimeZone.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
            holder.setTextColor(R.id.tv_zone_name, if (item.isSelected) ContextCompat.getColor(context, R.color.app_color_primary) else context.getThemeAttr(R.attr.app_textColor_primary).data)
            holder.setTextColor(R.id.tv_time_zone, if (item.isSelected) ContextCompat.getColor(context, R.color.app_color_primary) else context.getThemeAttr(R.attr.app_textColor_primary).data)
        }
    }
}
