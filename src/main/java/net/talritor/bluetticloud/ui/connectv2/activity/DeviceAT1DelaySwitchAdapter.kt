/*
 * Fills each row of the delay list. The row text states after how long a load is switched on or
 * off, the label is coloured by that action, the load name is shown, and a check mark appears only
 * in edit mode. isEditMode applies to every row bound after it changes, and leaving edit mode
 * clears every item's selection flag.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceDelayItem
import net.talritor.bluetticloud.widget.LabelView
import net.talritor.lib_base.utils.getThemeAttr

class DeviceAT1DelaySwitchAdapter :
    BaseQuickAdapter<DeviceDelayItem, BaseViewHolder>(R.layout.device_delay_switch_item) {

    /**
     * Turning edit mode off clears every item's isSelected; turning it on keeps existing
     * selections.
     */
    var isEditMode: Boolean = false
        set(value) {
            field = value
            if (!value) {
                data.forEach {
                    it.isSelected = false
                }
            }
        }

    override fun convert(holder: BaseViewHolder, item: DeviceDelayItem) {
        // Joins the hour text and then the minute text. For example, 1 h 30 min gives both parts,
        // 0 h 45 min gives only the minutes, and 0 h 0 min gives an empty string.
        val time = StringBuilder().apply {
            if (item.hour > 0) {
                append(context.getString(R.string.common_hour_value, item.hour))
            }
            if (item.min > 0) {
                append(context.getString(R.string.common_min_value, item.min))
            }
        }.toString()

        holder.getViewOrNull<TextView>(R.id.tv_time)?.apply {
            // An action of 1 reads as "turn on"; any other value reads as "turn off".
            text = context.getString(
                R.string.device_delay_switch_msg1,
                time,
                context.getString(if (item.action == 1) R.string.device_turn_on else R.string.device_turn_off)
            )
        }

        holder.getViewOrNull<LabelView>(R.id.label_view)?.apply {
            // The colour follows the same action rule: primary for 1, warn for anything else.
            val actionColor = if (item.action == 1) {
                R.attr.app_color_primary
            } else {
                R.attr.app_color_warn
            }
            setBgColor(context.getThemeAttr(actionColor).data)
        }

        holder.getViewOrNull<TextView>(R.id.tv_load_name)?.apply {
            text = item.loadName
        }

        holder.getViewOrNull<ImageView>(R.id.iv_check)?.apply {
            // The check mark is hidden outside edit mode, but its selected state is still set from
            // the item.
            visibility = if (isEditMode) View.VISIBLE else View.GONE
            isSelected = item.isSelected
        }
    }

}
