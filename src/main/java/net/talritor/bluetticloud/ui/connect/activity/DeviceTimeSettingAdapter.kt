/*
 * Binds each DeviceCtrlTime slot to a row of device_time_setting_item_v2, showing its formatted
 * time range, a type label and a duration worked out from the start and end times. Rows judged as
 * standby show an add icon, while the others show the type and duration. In delete mode the
 * duration is swapped for a delete icon. powerSetEnable is fixed at construction and decides
 * whether standby is judged from the times or from timeLabel, and whether the type label shows
 * watts or a charge, discharge or standby name.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceTimeSettingItemV2Binding
import net.talritor.bluetticloud.ui.connect.TimeFlag
import net.talritor.bluetticloud.ui.connect.bean.DeviceCtrlTime
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesLeft

class DeviceTimeSettingAdapter(data: MutableList<DeviceCtrlTime>, val powerSetEnable: Boolean = false) : BaseQuickAdapter<DeviceCtrlTime, BaseViewHolder>(R.layout.device_time_setting_item_v2, data){

    /**
     * Every row's icons and duration visibility depend on this flag, so changing it rebinds the
     * whole list.
     */
    var isDelete = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: DeviceCtrlTime) {
        val viewBinding = DeviceTimeSettingItemV2Binding.bind(holder.itemView)

        // An empty/invalid power slot, or a slot that is neither charge nor discharge, counts as standby
        val isStandBy = if (powerSetEnable) {
            // A 00:00-00:00 slot sums to zero and counts as standby, as does any slot flagged
            // invalid.
            item.endHour + item.endMin + item.startHour + item.startMin == 0 || item.isInvalid
        } else {
            item.timeLabel != TimeFlag.CHARGE_TIME && item.timeLabel != TimeFlag.DISCHARGE_TIME
        }

        viewBinding.tvTime.text = "%02d:%02d-%02d:%02d".format(item.startHour, item.startMin, item.endHour,item.endMin)
        // A charge slot with charging disabled gets the same secondary colour as standby rows.
        viewBinding.tvTime.setTextColor(context.getThemeAttr(if (isStandBy) {
            R.attr.app_textColor_secondary
        } else {
            if (item.timeLabel == TimeFlag.CHARGE_TIME && !item.isChargingEnable) R.attr.app_textColor_secondary else R.attr.app_textColor_primary
        }).data)

        // In delete mode the add icon stays visible on standby rows but is disabled and uses the
        // disabled image.
        viewBinding.ivAdd.isEnabled = !isDelete
        viewBinding.ivAdd.visibility = if (isStandBy) View.VISIBLE else View.GONE
        viewBinding.ivAdd.setImageResource(if (isDelete) R.mipmap.device_ic_time_setting_add_disable
        else R.mipmap.device_ic_time_setting_add_enable)
        viewBinding.ivDelete.visibility = if (isDelete && !isStandBy) View.VISIBLE else View.GONE
        viewBinding.tvType.visibility = if (isStandBy) View.GONE else View.VISIBLE
        viewBinding.tvDuration.visibility = if (isDelete || isStandBy) View.GONE else View.VISIBLE

        if (powerSetEnable){
            // Power mode shows the slot's power in watts instead of a charge or discharge name.
            viewBinding.tvType.text = "%sW".format(item.power)
        } else {
            when(item.timeLabel){
                TimeFlag.CHARGE_TIME -> {
                    viewBinding.tvType.text = context.getString(R.string.device_charge)
                    // A charge slot with charging disabled uses the default flag rather than the
                    // charge flag.
                    viewBinding.tvType.setCompoundDrawablesLeft(if(item.timeLabel == TimeFlag.CHARGE_TIME && !item.isChargingEnable) R.drawable.device_time_setting_default_flag else R.drawable.device_time_setting_charge_flag)
                }
                TimeFlag.DISCHARGE_TIME -> {
                    viewBinding.tvType.text = context.getString(R.string.device_discharge)
                    viewBinding.tvType.setCompoundDrawablesLeft(R.drawable.device_time_setting_discharge_flag)
                }
                else -> {
                    viewBinding.tvType.text = context.getString(R.string.time_ctrl_standby)
                    viewBinding.tvType.setCompoundDrawablesLeft(0)

                }
            }
        }

        // The duration is in minutes: 08:30-10:15 gives 615 - 510 = 105, shown as "1h 45m". A slot
        // whose end is not after its start gives zero or less and shows "0h".
        val duration = (item.endHour * 60 + item.endMin) - (item.startHour * 60 + item.startMin)
        holder.getViewOrNull<TextView>(R.id.tv_duration)?.text =
            when {
                duration <= 0 -> "0h"
                duration < 60 -> "${duration}m"
                else -> if (duration % 60 == 0) {
                    "${duration / 60}h"
                } else {
                    "${duration / 60}h ${duration % 60}m"
                }
            }
    }

}
