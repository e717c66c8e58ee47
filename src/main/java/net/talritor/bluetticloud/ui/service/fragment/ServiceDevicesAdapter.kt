/*
 * Binds each ServiceDeviceBean in the list to an after_sale_apply_item row, showing the device
 * through a ServiceDeviceInfoView.
 */
package net.talritor.bluetticloud.ui.service.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.service.data.bean.ServiceDeviceBean
import net.talritor.bluetticloud.ui.service.view.ServiceDeviceInfoView

class ServiceDevicesAdapter(data: MutableList<ServiceDeviceBean>) :
    BaseQuickAdapter<ServiceDeviceBean, BaseViewHolder>(R.layout.after_sale_apply_item, data) {


    override fun convert(holder: BaseViewHolder, item: ServiceDeviceBean) {
        // Writes deviceName, deviceSn and deviceModel straight into the info view's own binding
        // and loads devicePic as the cover image through bluettiLoadUrl.
        holder.getView<ServiceDeviceInfoView>(R.id.view_device_info).binding.run {
            tvDeviceName.text = item.deviceName
            tvDeviceSn.text = item.deviceSn
            tvDeviceModel.text = item.deviceModel
            ivDeviceCover.bluettiLoadUrl(item.devicePic)
        }

    }
}
