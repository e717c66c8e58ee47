/*
 * Binds each S1 sub-device row in the balcony PV popup: a device image, a name that falls back to
 * the serial number when null, and a status icon.
 */
package net.talritor.bluetticloud.ui.device.view.dialog

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState

class DeviceListBalconyPVSubDevicesAdapter :
        BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.device_dialog_list_item_smart_plug) {
    override fun convert(holder: BaseViewHolder, item: DeviceBean) {
        holder.getViewOrNull<ImageView>(R.id.iv_device)?.apply {
            bluettiLoadUrl(item.imgUrl)
        }
        holder.getViewOrNull<TextView>(R.id.tv_device_name)?.apply {
            text = item.name ?: item.sn
        }
        // Offline takes priority over the switch state, so an offline plug shows the cloud-offline
        // icon whatever acswitch holds. Otherwise acswitch picks the power-on or power-off icon.
        // getViewOrNull skips any view the row layout lacks.
        holder.getViewOrNull<ImageView>(R.id.iv_status)?.apply {
            setImageResource(
                    if (item.sessionState == DeviceState.Offline) {
                        R.mipmap.device_ic_item_cloud_offline
                    } else {
                        if (item.acswitch) {
                            R.mipmap.smart_plug_ic_power_on_sm_22
                        } else {
                            R.mipmap.smart_plug_ic_power_off_sm_2
                        }
                    }
            )
        }
    }
}
