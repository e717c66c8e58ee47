/*
 * Binds each DeviceFmVer to a firmware-update row. The first line joins a type label, looked up in
 * the device_mcu_type array by firmwareType, with the formatted version. The upgrade description
 * is hidden when it has no text.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.deviceFmVerFormat
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer

/**
 * 固件版本更新列表适配器
 */
class PackNewVerAdapter  :
    BaseQuickAdapter<DeviceFmVer, BaseViewHolder>(R.layout.device_battery_pack_new_ver_item) {
    override fun convert(holder: BaseViewHolder, item: DeviceFmVer) {
        holder.getViewOrNull<TextView>(R.id.tv_mcu_type)?.let { textView ->
            val mcuTypeArray = holder.itemView.context.resources.getStringArray(R.array.device_mcu_type)
            // getOrNull gives null for an out-of-range firmwareType, and the template on the next
            // line then prints the text "null" rather than crashing.
            val mcuTypeDec = mcuTypeArray.getOrNull(item.firmwareType)
            val deviceFmVer = deviceFmVerFormat(item.version)
            textView.text = "$mcuTypeDec: $deviceFmVer"
        }
        holder.getViewOrNull<TextView>(R.id.tv_ver_desc)?.let { textView ->
            textView.visibility = if (item.upgradeInstruction.isNullOrEmpty()) View.GONE else View.VISIBLE
            textView.text = item.upgradeInstruction
        }
    }
}
