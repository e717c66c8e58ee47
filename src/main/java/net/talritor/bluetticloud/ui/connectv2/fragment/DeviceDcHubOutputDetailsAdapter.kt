/*
 * Binds one DC hub output port to a row showing its title, power, voltage and current.
 */
package net.talritor.bluetticloud.ui.connectv2.fragment

import android.widget.TextView

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceDcHubOutputInfo
import net.talritor.lib_common_ui.layout.SettingItemView

class DeviceDcHubOutputDetailsAdapter :
    BaseQuickAdapter<DeviceDcHubOutputInfo, BaseViewHolder>(R.layout.device_dc_hub_output_device_item) {
    override fun convert(holder: BaseViewHolder, item: DeviceDcHubOutputInfo) {
        holder.getViewOrNull<TextView>(R.id.tv_title)
            ?.apply { text = item.titleRes.takeIf { it != 0 }?.let { this@DeviceDcHubOutputDetailsAdapter.context.getString(it) } ?: item.title }
        holder.getViewOrNull<SettingItemView>(R.id.item_power)?.apply { endText = "${item.power}W" }
        holder.getViewOrNull<SettingItemView>(R.id.item_voltage)
            ?.apply { endText = String.format("%.01fV", item.voltage) }
        holder.getViewOrNull<SettingItemView>(R.id.item_current)?.apply {
            endText = String.format("%.02fA", item.current)
            // The current text is still formatted to two decimals, as in "1.50A", but the row is
            // hidden each time it binds.
            isVisible = false
        }
    }
}
