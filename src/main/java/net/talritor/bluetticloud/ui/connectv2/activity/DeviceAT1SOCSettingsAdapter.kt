/*
 * Binds each SOC threshold item to a list row. An action of 1 shows the turn-on text, a
 * greater-than condition and the primary colour; any other action shows turn-off, less-than and
 * the warn colour. The isEditMode flag controls whether the check icons are shown, and leaving
 * edit mode clears every item's selection.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceSOCThresholdItem
import net.talritor.bluetticloud.widget.LabelView
import net.talritor.lib_base.utils.getThemeAttr

class DeviceAT1SOCSettingsAdapter: BaseQuickAdapter<DeviceSOCThresholdItem, BaseViewHolder>(R.layout.device_at1_soc_threshold_item) {
    override fun convert(holder: BaseViewHolder, item: DeviceSOCThresholdItem) {
        holder.getViewOrNull<TextView>(R.id.tv_enable)?.apply {
            text = this@DeviceAT1SOCSettingsAdapter.context.getString(if (item.action == 1) R.string.device_turn_on
                else R.string.device_turn_off)
        }
        holder.getViewOrNull<TextView>(R.id.tv_soc_threshold)?.apply {
            // For example, soc 80 with action 1 gives "SOC ＞ 80%", and with any other action gives
            // "SOC ＜ 80%".
            text = if (item.action == 1) "SOC ＞ ${item.soc}%" else "SOC ＜ ${item.soc}%"
        }
        holder.getViewOrNull<LabelView>(R.id.label_view)?.apply {
            setBgColor(getThemeAttr(this@DeviceAT1SOCSettingsAdapter.context, if (item.action == 1) R.attr.app_color_primary else R.attr.app_color_warn).data)
        }
        holder.getViewOrNull<TextView>(R.id.tv_load_name)?.apply {
            text = item.loadName
        }
        holder.getViewOrNull<ImageView>(R.id.iv_check)?.apply {
            // Read at bind time; the setter below does not notify the adapter, so visible rows
            // change only when they are rebound.
            isVisible = isEditMode
            isSelected = item.isSelected
        }
    }

    /**
     * 是否为编辑模式
     */
    var isEditMode: Boolean = false
    set(value) {
        field = value
        // Leaving edit mode clears isSelected on every item in data, while entering it keeps any
        // existing selections.
        if (!value) {
            data.forEach {
                it.isSelected = false
            }
        }
    }
}
