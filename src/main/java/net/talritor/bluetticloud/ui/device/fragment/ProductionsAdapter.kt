/*
 * Binds each DeviceModelBean into a grid cell, showing its model code as the name and loading its
 * image URL into the product image through bluettiLoadUrl.
 */
package net.talritor.bluetticloud.ui.device.fragment

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.device.data.bean.DeviceModelBean

class ProductionsAdapter : BaseQuickAdapter<DeviceModelBean, BaseViewHolder>(R.layout.device_rv_item_products) {

    override fun convert(holder: BaseViewHolder, item: DeviceModelBean) {
        // The modelCode shown here is also the value the fragment passes to the activity when the
        // cell is tapped.
        holder.getView<TextView>(R.id.tv_name).text = item.modelCode
        holder.getView<ImageView>(R.id.iv_product).bluettiLoadUrl(item.imgUrl)
    }
}
