/*
 * Binds each child node to a row showing its model name and serial, plus a fault or online icon.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.PackModel
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeMeshItem

class DeviceBatteryPackGroupsAdapter :
    BaseQuickAdapter<DeviceNodeMeshItem, BaseViewHolder>(R.layout.device_battery_pack_group_item) {
    override fun convert(holder: BaseViewHolder, item: DeviceNodeMeshItem) {
        // Uses the same 4000–4999 split as the group screen: pack names for that range, device
        // names otherwise, and an empty prefix when the number is unknown.
        val packName = if (item.modelNumber in 4000..<5000) {
            PackModel.getFromNumber(item.modelNumber)?.realName ?: ""
        } else {
            DeviceModel.getFromNumber(item.modelNumber)?.realName ?: ""
        }
        holder.getViewOrNull<TextView>(R.id.tv_sn)?.text = packName + item.sn
        holder.getViewOrNull<ImageView>(R.id.iv_status)
            ?.setImageResource(if (item.warning == 1 || item.error == 1) R.mipmap.dark_device_ic_fault_yes_gray else R.mipmap.device_ic_sub_pack_online_2)

    }
}
