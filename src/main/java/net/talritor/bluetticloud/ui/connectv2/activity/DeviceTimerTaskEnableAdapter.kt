/*
 * Lists AT1 timer settings per load, each row showing the load name, the count of usable timers
 * and an enabled state. Tapping the right icon hands the item to the timerEnableSet callback,
 * which owns the change.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.bean.AT1TimerSettings
import net.talritor.bluetticloud.widget.KeyValueVerticalView

class DeviceTimerTaskEnableAdapter(private val timerEnableSet: (data: AT1TimerSettings) -> Unit) :
    BaseQuickAdapter<AT1TimerSettings, BaseViewHolder>(R.layout.device_timer_task_enable_item) {

    override fun convert(holder: BaseViewHolder, item: AT1TimerSettings) {
        holder.getViewOrNull<KeyValueVerticalView>(R.id.kvv_item)?.run {
            title = item.loadName
            // A timer counts only when neither hour nor min is 255 and some week bit is non-zero;
            // three timers, one with hour 255 and one with all bits zero, give 1.
            value = context.getString(R.string.device_task_count_value,
                item.timerList.filter { s->
                    s.hour != 255 && s.min != 255 &&
                            s.weekSetBit.any { it.toInt() != 0 }
                }.size)
            isSelected = item.timerEnable == 1
            // The listener is set again on each bind, so a recycled row reports its current item.
            iconRight.setOnClickListener{
                timerEnableSet(item)
            }
        }
    }
}
