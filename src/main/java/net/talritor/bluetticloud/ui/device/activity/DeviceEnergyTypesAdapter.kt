/*
 * Binds EnergyTypeBean items to rows showing a check state, a title, a color swatch and an
 * optional formatted power value. When an item is checked, the row background uses the item color
 * with alpha 0x33. Otherwise it uses the theme's card background.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.data.bean.EnergyTypeBean
import net.talritor.bluetticloud.utils.NumberUtils
import net.talritor.bluetticloud.utils.SpanUtilsJava
import net.talritor.lib_base.utils.getThemeAttr

class DeviceEnergyTypesAdapter : BaseQuickAdapter<EnergyTypeBean, BaseViewHolder>(R.layout.device_energy_type_item) {
    override fun convert(holder: BaseViewHolder, item: EnergyTypeBean) {
        holder.getViewOrNull<View>(R.id.img_check)?.isSelected = item.check
        holder.getViewOrNull<TextView>(R.id.tv_name)?.text = item.title
        // Only runs when power parses as a number. The formatted text is split on "." into integer
        // and fraction parts, and a missing fraction falls back to "00".
        item.power?.toDoubleOrNull()?.also {
            // The 1000 threshold selects both the formatting call and the unit string below.
            val list =  if (it > 1000F) {
                NumberUtils.format(it.toInt(), 2, 3, "")
            } else {
                NumberUtils.format(it, 2)
            }.split(".")
            // The integer part is appended, then the unit string with ".fraction" as its format
            // argument. For example, "523.40" shows "523" followed by the k-unit string filled
            // with ".40".
            SpanUtilsJava.with(holder.getViewOrNull(R.id.tv_value))
                .append(list.getOrNull(0) ?: "0").append(
                    context.getString(
                        if (it > 1000F) {
                            net.talritor.bluetticloud.R.string.electricity_unit_m
                        } else {
                            net.talritor.bluetticloud.R.string.electricity_unit_k
                        }, ".${list.getOrNull(1) ?: "00"}"
                    )
                ).setFontSize(12, true).create()
        }
        // The value view is hidden only for null or empty power.
        holder.getViewOrNull<TextView>(R.id.tv_value)?.visibility = if (!item.power.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        holder.getViewOrNull<View>(R.id.view)?.setBackgroundColor(Color.parseColor(item.color))
        if (item.check) {
            // Prepends alpha 33 to the color, so "#32D74B" becomes "#3332D74B". Color.parseColor
            // throws IllegalArgumentException on an invalid color string.
            holder.itemView.setBackgroundColor(Color.parseColor("#33${item.color.replace("#" ,"")}"))
        } else {
            holder.itemView.setBackgroundColor(context.getThemeAttr(R.attr.app_color_background_card).data)
        }
    }
}
