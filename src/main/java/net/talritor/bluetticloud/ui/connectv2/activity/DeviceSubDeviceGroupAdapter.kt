/*
 * Binds each DeviceSubDeviceGroupItem by passing the whole item to the DeviceSubDeviceView with id
 * view_sub_device through updateByNodeGroup; a row without that view is left unchanged.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSubDeviceView

class DeviceSubDeviceGroupAdapter :
    BaseQuickAdapter<DeviceSubDeviceGroupItem, BaseViewHolder>(R.layout.device_sub_device_group_item) {

    override fun convert(holder: BaseViewHolder, item: DeviceSubDeviceGroupItem) {
        holder.getViewOrNull<DeviceSubDeviceView>(R.id.view_sub_device)?.updateByNodeGroup(item)
    }
}
