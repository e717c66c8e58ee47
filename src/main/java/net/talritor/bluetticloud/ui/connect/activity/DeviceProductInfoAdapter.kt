/*
 * Binds each DeviceProductInfo row by putting its name in the title and building a nested list
 * from its contentList, with each entry drawn by DeviceProductInfoItemAdapter. One outer row
 * therefore shows a heading above its own sub-rows.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceProductInfoItemBinding
import net.talritor.bluetticloud.ui.connect.bean.DeviceProductInfo
import net.talritor.bluetticloud.widget.RecyclerViewDecoration

class DeviceProductInfoAdapter(layoutResId: Int, data: MutableList<DeviceProductInfo>) :
    BaseQuickAdapter<DeviceProductInfo, BaseViewHolder>(layoutResId, data) {
    /**
     * Runs for every row that is bound or rebound, so it must fully reset what the recycled view
     * shows.
     */
    override fun convert(holder: BaseViewHolder, item: DeviceProductInfo) {
        Log.e("TAG", "convert: DeviceProductInfo===$item")
        DeviceProductInfoItemBinding.bind(holder.itemView).apply {
            tvTitle.text = item.name
            // Recycled item views keep their decoration; add it only once
            if (rvContent.itemDecorationCount == 0) {
                rvContent.addItemDecoration(RecyclerViewDecoration(context, 0))
            }
            // A new inner adapter is built on every bind from a copy of contentList, so a recycled
            // row never shows the previous item's entries.
            rvContent.adapter = DeviceProductInfoItemAdapter(
                R.layout.device_product_info_sub_item,
                item.contentList.toMutableList()
            )
        }
    }
}
