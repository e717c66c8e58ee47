/*
 * Binds AT1 timer entries to rows showing the time, the on/off action with a matching label
 * colour, the repeat days and a check mark that is shown only in edit mode. Selection lives on
 * each item's isSelected flag, and leaving edit mode clears all of them.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.bean.AT1TimerSettingsItem
import net.talritor.bluetticloud.widget.LabelView
import net.talritor.lib_base.utils.getThemeAttr

class DeviceTimerSwitchAdapter : BaseQuickAdapter<AT1TimerSettingsItem, BaseViewHolder>(R.layout.device_timer_task_item) {

    /**
     * The setter only changes the data; rows show the new mode and the cleared checks after the
     * caller refreshes the adapter.
     */
    var isEditMode = false
        set(value) {
            field = value
            if (!value) {
                data.forEach {
                    it.isSelected = false
                }
            }
        }

    override fun convert(holder: BaseViewHolder, item: AT1TimerSettingsItem) {
        holder.getViewOrNull<TextView>(R.id.tv_time)?.run {
            // For example hour 7 and min 5 give "07 : 05".
            text = String.format("%02d : %02d", item.hour, item.min)
        }
        holder.getViewOrNull<TextView>(R.id.tv_status)?.run {
            text = context.getString(if (item.action == 1) R.string.device_turn_on else R.string.device_turn_off)
        }
        val weeks = mutableListOf<String>()
        // Bit i of weekSetBit maps to entry i of week_array, so bits [1,0,1,0,0,0,0] list entries
        // 0 and 2; weekSetBit needs at least seven entries.
        for (i in 0 until 7) {
            if (item.weekSetBit[i].toInt() == 1) {
                weeks.add(context.resources.getStringArray(R.array.week_array)[i])
            }
        }
        holder.getViewOrNull<LabelView>(R.id.label_status)?.run {
            // Action 1 uses the primary colour and any other value the warn colour, matching the
            // on/off text above.
            val ta = getThemeAttr(
                context,
                if (item.action == 1) R.attr.app_color_primary else R.attr.app_color_warn
            )
            setBgColor(ta.data)
        }
        holder.getViewOrNull<TextView>(R.id.tv_repeat)?.run {
            text = weeks.run {
                // If no bits are set, the repeat text is empty.
                joinToString("、")
            }
        }

        holder.getViewOrNull<ImageView>(R.id.iv_check)?.run {
            visibility = if (isEditMode) View.VISIBLE else View.GONE
            isSelected = item.isSelected
        }
    }
}
