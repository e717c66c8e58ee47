/*
 * Renders each entry of a product-info section's nested list by passing the entry's title and
 * value to the sub-item row view; DeviceProductInfoAdapter creates one of these per outer row.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.databinding.DeviceProductInfoSubItemBinding
import net.talritor.bluetticloud.ui.connect.bean.DeviceProductInfoItem

class DeviceProductInfoItemAdapter(
    layoutResId: Int,
    data: MutableList<DeviceProductInfoItem>
) : BaseQuickAdapter<DeviceProductInfoItem, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: DeviceProductInfoItem) {
        Log.e("TAG", "convert: DeviceProductInfoItem===$item")
        DeviceProductInfoSubItemBinding.bind(holder.itemView).apply {
            // The root view exposes title and value properties and renders both strings itself, so
            // no child views are looked up here.
            root.title = item.title
            root.value = item.value
        }
    }
}
