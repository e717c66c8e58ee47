/*
 * Binds firmware version rows, each showing the firmware type name, the formatted version and its
 * upgrade notes.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.deviceFmVerFormat
import net.talritor.bluetticloud.ui.connect.getFirmwareTypeName
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer

class DeviceFmVerDescAdapter : BaseQuickAdapter<DeviceFmVer, BaseViewHolder>(R.layout.device_item_fm_version_desc) {
    override fun convert(holder: BaseViewHolder, item: DeviceFmVer) {
        val fmTypeStringArray = context.resources.getStringArray(R.array.device_mcu_type)
        // getOrNull turns an index outside the string array, negative or too large, into null, so
        // the name then comes from getFirmwareTypeName.
        val fmTypeName = fmTypeStringArray.getOrNull(item.firmwareType) ?: getFirmwareTypeName(item.firmwareType)
        // Scans the whole list on each bind; if two items share firmware type 1, both rows show
        // the name followed by their modelCode in parentheses, while a type seen once shows the
        // name alone.
        val modelCodeList = data.filter { it.firmwareType == item.firmwareType }
        val showModelCode = modelCodeList.size > 1
        holder.getViewOrNull<TextView>(R.id.tv_fm_type)?.text = if (showModelCode) "$fmTypeName (${item.modelCode})" else fmTypeName
        holder.getViewOrNull<TextView>(R.id.tv_fm_ver)?.text = deviceFmVerFormat(item.version)
        holder.getViewOrNull<TextView>(R.id.tv_ver_desc)?.text = item.upgradeInstruction
    }
}
