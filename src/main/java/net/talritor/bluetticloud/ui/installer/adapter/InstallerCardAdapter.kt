/*
 * Binds device status summary cards, where each row shows the status name, its quantity as text,
 * and an image loaded from the item's url.
 */
package net.talritor.bluetticloud.ui.installer.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.installer.bean.DeviceStatusInfoList

class InstallerCardAdapter :
    BaseQuickAdapter<DeviceStatusInfoList, BaseViewHolder>(R.layout.item_installer_main_layout) {
    override fun convert(holder: BaseViewHolder, item: DeviceStatusInfoList) {
        holder.setText(R.id.tv_name, item.deviceStatusName)
        holder.setText(R.id.tv_count, item.quantity.toString())
        // getViewOrNull skips the image load when the layout has no iv_type view.
        holder.getViewOrNull<AppCompatImageView>(R.id.iv_type)?.bluettiLoadUrl(
            item.url
        )
    }
}
