/*
 * Binds one row of an alarm or fault history list. It picks a themed icon from the entry type and
 * fills in time, localized name and formatted code. All three texts are coloured by the entry
 * status.
 */
package net.talritor.bluetticloud.ui.connect.fragment

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceFaultHistoryItemBinding
import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo
import net.talritor.lib_base.utils.getThemeAttr

class DeviceFaultHistoryAdapter(data: MutableList<AlarmFaultInfo>) : BaseQuickAdapter<AlarmFaultInfo, BaseViewHolder>(R.layout.device_fault_history_item, data) {

    override fun convert(holder: BaseViewHolder, item: AlarmFaultInfo) {
        val binding = DeviceFaultHistoryItemBinding.bind(holder.itemView)
        binding.ivIcon.setImageResource(
            context.getThemeAttr(if (item.type == 1) R.attr.device_ic_alarm_item else R.attr.device_ic_fault_item).resourceId
        )
        binding.tvTime.text = item.faultTimeFormat
        binding.tvInfo.text = context.getString(item.nameResId)
        // A number of zero hides the code view, although its text is still set.
        binding.tvCode.isVisible = item.number != 0
        // The number is zero-padded to three digits, for example prefix "E" and 7 give "E007";
        // values above 999 print in full.
        binding.tvCode.text = "%s%03d".format(item.codePrefix, item.number)
        // The icon uses the attribute's resourceId, while this colour uses its data field; status
        // 1 is primary, anything else secondary.
        val color: Int = if (item.status == 1) {
            context.getThemeAttr(R.attr.app_textColor_primary).data
        } else {
            context.getThemeAttr(R.attr.app_textColor_secondary).data
        }
        binding.run {
            tvTime.setTextColor(color)
            tvInfo.setTextColor(color)
            tvCode.setTextColor(color)
        }
    }

}
