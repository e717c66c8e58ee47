/*
 * Binds each product-info entry into a KeyValueVerticalView, taking the title and value from
 * string resources when they are set.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.ui.connect.bean.DeviceProductInfoItem
import net.talritor.bluetticloud.widget.KeyValueVerticalView

class DeviceProductInfoItemAdapter(layoutResId: Int, data: List<DeviceProductInfoItem>):
    BaseQuickAdapter<DeviceProductInfoItem, BaseViewHolder>(layoutResId, data.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: DeviceProductInfoItem) {
        holder.itemView.let {
            // Any other view type is skipped.
            if (it is KeyValueVerticalView) {
                it.run {
                    title = item.titleResId.takeIf { it2 -> it2 != 0 }?.run {
                        holder.itemView.context.getString(this)
                    } ?: item.title
                    // A non-zero value resource serves as a format string for a non-empty value.
                    // With no value it is shown alone, and a null or zero id falls back to the raw
                    // value.
                    value = item.valueResId?.takeIf { it2 -> it2 != 0 }?.run {
                        if (!item.value.isNullOrEmpty()) holder.itemView.context.getString(this, item.value) else holder.itemView.context.getString(this)
                    } ?: item.value
                }
            }
        }
    }
}
