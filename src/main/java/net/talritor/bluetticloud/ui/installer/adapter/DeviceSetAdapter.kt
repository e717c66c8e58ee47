/*
 * Renders a list of device setup steps. Each row shows a status dot colored by the step's status
 * code, a title looked up from the step code, and an optional subtitle. A full bind also styles
 * the final row. A bind with a payload only refreshes the dot and the subtitle, so the title and
 * last-row styling stay as the full bind left them.
 */
package net.talritor.bluetticloud.ui.installer.adapter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemLayoutDeviceSetBinding
import net.talritor.bluetticloud.ui.connect.DeviceSetSteps
import net.talritor.bluetticloud.ui.connect.FirmwareDetection
import net.talritor.bluetticloud.ui.installer.bean.DeviceSetStepsBean
import net.talritor.lib_base.utils.getThemeAttr

class DeviceSetAdapter: BaseQuickAdapter<DeviceSetStepsBean, BaseDataBindingHolder<ItemLayoutDeviceSetBinding>>(R.layout.item_layout_device_set) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemLayoutDeviceSetBinding>,
        item: DeviceSetStepsBean,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
        } else {
            // The status is read from the first payload, but the subtitle still comes from item,
            // so the payload bean must carry the new status. A payload of any other type fails
            // this cast.
            val bean = payloads.get(0) as DeviceSetStepsBean
            holder.dataBinding?.run {
                // This uses the same mapping as the full bind: 0 and 1 get their own colors, and
                // any other status, such as 2 or -1, falls to red.
                ivStatus.setBackgroundColor(
                    when (bean.status) {
                        0 -> ContextCompat.getColor(context, R.color.status_point_color)
                        1 -> ContextCompat.getColor(context, R.color.partner_main_color)
                        else -> ContextCompat.getColor(context, R.color.red_point_color)
                    }
                )
                // An empty or null description sets the subtitle to GONE, so the row collapses.
                tvSubTitle.isVisible = !TextUtils.isEmpty(item.description)
                tvSubTitle.text = item.description
            }
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemLayoutDeviceSetBinding>,
        item: DeviceSetStepsBean
    ) {
        holder.dataBinding?.apply {
            ivStatus.setBackgroundColor(
                when (item.status) {
                    0 -> ContextCompat.getColor(context, R.color.status_point_color)
                    1 -> ContextCompat.getColor(context, R.color.partner_main_color)
                    else -> ContextCompat.getColor(context, R.color.red_point_color)
                }
            )
            // When the code matches neither enum, the title is not set, so a recycled view keeps
            // the title of the row it last showed.
            getNameByValue(item.code)?.let {
                tvTitle.text = context.getString(it)
            }
            tvSubTitle.isVisible = !TextUtils.isEmpty(item.description)
            tvSubTitle.text = item.description

            // The last step is highlighted unless it is a firmware detection step
            if (getItemPosition(item) == data.lastIndex && FirmwareDetection.values().none { it.value == item.code }) {
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.app_color_primary))
                // isInvisible hides the dot but keeps its space in the layout.
                ivStatus.isInvisible = true
            } else {
                tvTitle.setTextColor(getThemeAttr(context, R.attr.app_textColor_sub_title).data)
                ivStatus.isVisible = true
            }
        }
    }

    /**
     * Looks up the title string resource, checking DeviceSetSteps before FirmwareDetection, so a
     * value found in both resolves to the DeviceSetSteps name. Returns null if neither has it.
     */
    private fun getNameByValue(targetValue: String): Int? {
        return DeviceSetSteps.values().find { it.value == targetValue }?.nameRes
            ?: FirmwareDetection.values().find { it.value == targetValue }?.nameRes
    }

    /**
     * Returns the first bean whose code equals targetValue, or null if none does. Later duplicates
     * are never returned.
     */
    fun getItemByValue(targetValue: String): DeviceSetStepsBean? {
        return data.find {
            it.code == targetValue
        }
    }
}
