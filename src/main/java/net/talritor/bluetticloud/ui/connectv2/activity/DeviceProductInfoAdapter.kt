/*
 * Shows product-info groups as rows, each with a title and a nested list of entries drawn by
 * DeviceProductInfoItemAdapter.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceProductInfoItemBinding
import net.talritor.bluetticloud.ui.connect.bean.DeviceProductInfo

class DeviceProductInfoAdapter(layoutResId: Int, data: List<DeviceProductInfo>) :
    BaseQuickAdapter<DeviceProductInfo, BaseViewHolder>(layoutResId, data.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: DeviceProductInfo) {
        DeviceProductInfoItemBinding.bind(holder.itemView).run {
            // A resource id of 0 counts as unset, so the plain name is shown instead.
            tvTitle.text = item.nameResId.takeIf { it != 0 }?.run {
                holder.itemView.context.getString(this)
            } ?: item.name

            // A new child adapter is built on every bind, so a recycled row never keeps another
            // group's entries.
            rvContent.adapter = DeviceProductInfoItemAdapter(R.layout.device_product_info_sub_item, item.contentList)
        }

    }
}
