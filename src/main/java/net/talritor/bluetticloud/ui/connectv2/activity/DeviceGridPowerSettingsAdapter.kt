/*
 * Binds one row per grid power entry, labelled L1, L2 and so on by position, each with a range
 * control fixed at -200 to 200 W. The control starts from the bean's power value. A new value can
 * come back through a numeric input dialog or from the control itself. Both paths report the row
 * position, the control's showValue and the control itself to the callBack that the owner
 * supplies.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout

class DeviceGridPowerSettingsAdapter(
    val activity: Activity,
    val callBack: (position: Int, data: Int, layout: DeviceSettingRangeValueLayout) -> Unit,
) : BaseQuickAdapter<DeviceGridPowerBean, BaseViewHolder>(R.layout.device_settings_grid_power_item) {

    override fun convert(holder: BaseViewHolder, grid: DeviceGridPowerBean) {
        holder.getViewOrNull<TextView>(R.id.tv_sub_title)?.run {
            // Only the first row shows the shared subtitle. Holders are recycled, so the
            // visibility is set again on every bind rather than only for row 0.
            visibility = if (holder.layoutPosition == 0) View.VISIBLE else View.GONE
        }
        holder.getViewOrNull<TextView>(R.id.tv_item_title)?.run {
            text = "L${holder.layoutPosition + 1}"
        }
        holder.getViewOrNull<DeviceSettingRangeValueLayout>(R.id.view_range_value)?.run {
            factor = 1.0f
            minValue = -200
            maxValue = 200
            unit = "W"
            progress = grid.power
            setCallBack(object : DeviceSettingRangeValueLayout.OnCallBackListener {
                override fun showInputView(value: Int) {
                    DeviceViewUtils.showSetupValueDialog(
                        activity,
                        "L${holder.layoutPosition + 1}",
                        "W",
                        value.toString(),
                        minValue = -200,
                        maxValue = 200,
                        factor = 1f,
                        inputType = 2,
                        hintMsg = "-200-200"
                    ) { _, data ->
                        showValue = data.toInt()
                        // holder.layoutPosition is read when the user confirms, not when the row
                        // was bound, so the reported index follows the row even if the list
                        // shifted in between.
                        this@DeviceGridPowerSettingsAdapter.callBack(holder.layoutPosition, showValue, this@run)
                    }
                }

                override fun valueUpdate(value: Int) {
                    // Like the dialog path, this reports the control's current showValue rather
                    // than the value argument, together with the row's position at the time of the
                    // update.
                    this@DeviceGridPowerSettingsAdapter.callBack.invoke(holder.layoutPosition, showValue, this@run)
                }
            })
        }
    }

}
