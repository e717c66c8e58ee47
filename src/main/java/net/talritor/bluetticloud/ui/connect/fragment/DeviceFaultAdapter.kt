/*
 * Binds each AlarmFaultInfo to a device_fault_current_item row. The item's type picks the icon and
 * label. The info line joins an optional prefix with a string resource. The code view shows a
 * zero-padded code, with a trailing arrow only for a logged-in user.
 */
package net.talritor.bluetticloud.ui.connect.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo
import net.talritor.lib_base.utils.getThemeAttr

class DeviceFaultAdapter(data: MutableList<AlarmFaultInfo>) :
    BaseQuickAdapter<AlarmFaultInfo, BaseViewHolder>(R.layout.device_fault_current_item, data){

    override fun convert(holder: BaseViewHolder, item: AlarmFaultInfo) {

        // Types other than 1, 2 and 3 set neither icon nor label, so those views keep what they
        // held before.
        when(item.type){
            //Alarm
            1 -> {
                holder.getView<ImageView>(R.id.iv_icon).setImageResource(context.getThemeAttr(R.attr.device_ic_alarm_item).resourceId)
                holder.getView<TextView>(R.id.tv_type).setText(R.string.device_alarm)
            }
            //Fault
            2 -> {
                holder.getView<ImageView>(R.id.iv_icon).setImageResource(context.getThemeAttr(R.attr.device_ic_fault_item).resourceId)
                // getViewOrNull skips the label when the layout has no tv_type.
                holder.getViewOrNull<TextView>(R.id.tv_type)?.setText(R.string.device_fault)
            }
            //Protect status
            3 -> {
                holder.getView<ImageView>(R.id.iv_icon).setImageResource(context.getThemeAttr(R.attr.device_ic_protect_status_item).resourceId)
                holder.getView<TextView>(R.id.tv_type).setText(R.string.device_protect_status)
            }
        }


        val tvInfo = holder.getView<TextView>(R.id.tv_info)
        val info = StringBuilder().run {
            // A null or empty prefix leaves just the resource name, with no leading space.
            if (!item.namePrefix.isNullOrEmpty()) {
                append(item.namePrefix).append(" ")
            }
            append(tvInfo.context.getString(item.nameResId))
        }.toString()
        tvInfo.text = info

        holder.getViewOrNull<TextView>(R.id.tv_code)?.apply {
            setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (BluettiUtils.isLogin(this@DeviceFaultAdapter.context)) {
                    this@DeviceFaultAdapter.context.getThemeAttr(R.attr.common_ic_arrow_next).resourceId
                } else 0,
                0
            )
            // A number of 0 hides the code. Otherwise %03d pads it to three digits: prefix "E"
            // with 7 shows "E007", and with 1234 shows "E1234".
            visibility = if (item.number == 0) View.GONE else View.VISIBLE
            val codeInfo = String.format("%s%03d", item.codePrefix, item.number)
            text = codeInfo
        }


    }

}
