/*
 * Binds one InvGridPhaseInfo per grid phase into a list row and labels it by position. The phase
 * title is hidden when the list holds a single item. The power, voltage, current and frequency
 * rows are each shown or hidden by the matching flag in the GridPhaseParams given at construction,
 * which is shared by every row. Their text is set even while hidden.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.bean.GridPhaseParams
import net.talritor.bluetticloud.ui.connectv2.bean.InvGridPhaseInfo
import net.talritor.lib_common_ui.layout.SettingItemView

class DeviceGridInfoAdapter(
    private val gridPhaseParams: GridPhaseParams,
) : BaseQuickAdapter<InvGridPhaseInfo, BaseViewHolder>(R.layout.device_phase_info_grid_item) {

    override fun convert(holder: BaseViewHolder, item: InvGridPhaseInfo) {
        holder.getViewOrNull<TextView>(R.id.tv_title)?.run {
            // layoutPosition is zero-based, so the third row reads "L3".
            text = "L${holder.layoutPosition + 1}"
            visibility = if (itemCount > 1) View.VISIBLE else View.GONE
        }

        holder.getViewOrNull<SettingItemView>(R.id.item_power)?.run {
            visibility = if (gridPhaseParams.gridPower) View.VISIBLE else View.GONE
            // The raw value is printed with its unit and no scaling, so a gridPower of 1500 gives
            // "1500W".
            endText = "${item.gridPower}W"
        }

        holder.getViewOrNull<SettingItemView>(R.id.item_voltage)?.run {
            visibility = if (gridPhaseParams.gridVoltage) View.VISIBLE else View.GONE
            endText = "${item.gridVoltage}V"
        }

        holder.getViewOrNull<SettingItemView>(R.id.item_current)?.run {
            visibility = if (gridPhaseParams.gridCurrent) View.VISIBLE else View.GONE
            endText = "${item.gridCurrent}A"
        }

        holder.getViewOrNull<SettingItemView>(R.id.item_freq)?.run {
            visibility = if (gridPhaseParams.gridFreq) View.VISIBLE else View.GONE
            endText = "${item.gridFreq}Hz"
        }
    }
}
