/*
 * Draws one time zone inside a country row of TimeZoneAdapter, showing its id and offset. Both
 * texts use the primary app color when the zone's isSelected is true and the theme's primary text
 * color otherwise. The payload overload repeats only that coloring, so a selection change can be
 * shown without resetting the texts. Clicks are wired by the parent adapter, not here.
 */
package net.talritor.bluetticloud.ui.settings.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.data.model.CommTimeZoneBean
import net.talritor.lib_base.utils.getThemeAttr

class TimeZoneInnerAdapter : BaseQuickAdapter<CommTimeZoneBean, BaseViewHolder>(R.layout.item_timezone_child_layout) {

    override fun convert(holder: BaseViewHolder, item: CommTimeZoneBean) {
        // The left text is the zone id and the right text is its offset, in the same view ids the
        // parent row uses.
        holder.setText(R.id.tv_zone_name, item.tzId)
        holder.setText(R.id.tv_time_zone, item.tzOffset)
        if (item.isSelected) ContextCompat.getColor(context, R.color.white) else context.getThemeAttr(R.attr.app_textColor_secondary).data
        // Selection is shown by text color only; both texts get the same color.
        holder.setTextColor(R.id.tv_zone_name, if (item.isSelected) ContextCompat.getColor(context, R.color.app_color_primary) else context.getThemeAttr(R.attr.app_textColor_primary).data)
        holder.setTextColor(R.id.tv_time_zone, if (item.isSelected) ContextCompat.getColor(context, R.color.app_color_primary) else context.getThemeAttr(R.attr.app_textColor_primary).data)
    }

    /**
     * An empty payload list goes to the base implementation; a non-empty one recolors the texts
     * and does nothing else.
     */
    override fun convert(holder: BaseViewHolder, item: CommTimeZoneBean, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
        } else {
            holder.setTextColor(R.id.tv_zone_name, if (item.isSelected) ContextCompat.getColor(context, R.color.app_color_primary) else context.getThemeAttr(R.attr.app_textColor_primary).data)
            holder.setTextColor(R.id.tv_time_zone, if (item.isSelected) ContextCompat.getColor(context, R.color.app_color_primary) else context.getThemeAttr(R.attr.app_textColor_primary).data)
        }
    }
}
