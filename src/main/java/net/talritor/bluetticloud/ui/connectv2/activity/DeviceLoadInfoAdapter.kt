/*
 * Shows one card per AC phase of the load, titled L1, L2 and so on, with rows for power, voltage,
 * current and frequency. The ACPhaseParams flags given at construction decide which of the four
 * rows appear, and that choice is the same for every card. The values and the help icon come from
 * each card's own InvACPhaseInfo. Every visibility is set on each bind, so a recycled holder never
 * keeps the previous card's state.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.ui.connect.bean.ACPhaseParams
import net.talritor.bluetticloud.ui.connectv2.bean.InvACPhaseInfo
import net.talritor.lib_common_ui.layout.SettingItemView

class DeviceLoadInfoAdapter(
    private val acPhaseParams: ACPhaseParams
) : BaseQuickAdapter<InvACPhaseInfo, BaseViewHolder>(R.layout.device_phase_info_grid_item) {

    override fun convert(holder: BaseViewHolder, info: InvACPhaseInfo) {
        holder.getViewOrNull<TextView>(R.id.tv_title)?.run {
            text = "L${holder.layoutPosition + 1}"
            // With a single phase the L1 label is hidden. It appears only when the adapter holds
            // two or more items; for example, three phases give L1, L2 and L3.
            visibility = if (itemCount > 1) View.VISIBLE else View.GONE
        }
        holder.getViewOrNull<ImageView>(R.id.iv_help)?.run {
            visibility = if (info.showTipsIcon) View.VISIBLE else View.GONE
            setOnClickListener {
                // The tip dialog is opened with cancelable set to false and an empty handler. Its
                // only effect is to show the balance tips text under a reminder title.
                ShowDialogUtils.showCommonDialog(
                    context,
                    context.getString(R.string.device_battery_balance_tips1),
                    messageGravity = Gravity.START,
                    title = context.getString(R.string.common_reminder),
                    cancelable = false
                ) {}
            }
        }
        holder.getViewOrNull<SettingItemView>(R.id.item_power)?.run {
            visibility = if (acPhaseParams.acPower) View.VISIBLE else View.GONE
            setStartText(this@DeviceLoadInfoAdapter.context.getString(R.string.device_power))
            // Values are shown exactly as received with a unit suffix appended, with no scaling or
            // rounding; for example, a loadPower of 1200 becomes "1200W".
            setEndText("${info.loadPower}W")
        }
        holder.getViewOrNull<SettingItemView>(R.id.item_voltage)?.run {
            visibility = if (acPhaseParams.acVoltage) View.VISIBLE else View.GONE
            setStartText(this@DeviceLoadInfoAdapter.context.getString(R.string.device_voltage))
            setEndText("${info.loadVoltage}V")
        }
        holder.getViewOrNull<SettingItemView>(R.id.item_current)?.run {
            visibility = if (acPhaseParams.acCurrent) View.VISIBLE else View.GONE
            setStartText(this@DeviceLoadInfoAdapter.context.getString(R.string.device_current))
            setEndText("${info.loadCurrent}A")
        }
        holder.getViewOrNull<SettingItemView>(R.id.item_freq)?.run {
            visibility = if (acPhaseParams.acFreq) View.VISIBLE else View.GONE
            setStartText(this@DeviceLoadInfoAdapter.context.getString(R.string.device_frequency))
            setEndText("${info.loadFreq}Hz")
        }
    }
}
