/*
 * Lists battery packs. Each row holds a warning icon, a pack label and a nested firmware list.
 * That list uses DeviceFmItemAdapter over the pack's own fmList.
 */
package net.talritor.bluetticloud.ui.connectv2.adpter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo

class DevicePackFmVersionAdapter(packList: MutableList<PackItemInfo>, val isCheckVer: Boolean = false) :
    BaseQuickAdapter<PackItemInfo, BaseViewHolder>(R.layout.device_ota_batch_pack_item, packList) {
    var isUpgradeStarted: Boolean = false
    override fun convert(holder: BaseViewHolder, item: PackItemInfo) {
        holder.getViewOrNull<ImageView>(R.id.iv_warn)?.apply {
            // The icon shows if either mcuStatus or packTypeDiff equals 1.
            this.isVisible = item.mcuStatus == 1 || item.packTypeDiff == 1
        }
        holder.getViewOrNull<TextView>(R.id.tv_pack_id)?.apply {
            // Packs that support broadcast upgrade show only the pack type. Other packs add the
            // serial number after the type.
            this.text = if (item.isSupportBroadcastUpgrade) item.packType else item.packType + item.packSN
        }
        holder.getViewOrNull<RecyclerView>(R.id.rv_software_version)?.apply {
            // A new inner adapter is built on every bind. It gets isCheckVer and the current
            // isUpgradeStarted, while isParallel and isBroadcastUpgrade keep their default false
            // values.
            val fmItemAdapter = DeviceFmItemAdapter(item.fmList, isCheckVer)
            fmItemAdapter.setNewInstance(item.fmList)
            fmItemAdapter.isUpgradeStarted = isUpgradeStarted
            fmItemAdapter.notifyDataSetChanged()
            adapter = fmItemAdapter
        }
    }
}
