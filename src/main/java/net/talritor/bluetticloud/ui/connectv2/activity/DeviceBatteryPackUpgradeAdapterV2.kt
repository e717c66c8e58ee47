/*
 * Binds battery packs to upgrade rows. Each row shows a 1-based pack label, online and
 * parallel-online icons taken from theme attributes, a nested list of software versions, and an
 * upgrade button. Every bind of a pack row builds a fresh inner adapter from that pack's
 * softwareList and attaches it to the row's RecyclerView. The button is shown only when
 * isAllowUpgrade is true and the pack has at least one software entry.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.deviceFmVerFormat
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceSoftwareVerInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo
import net.talritor.lib_base.utils.getThemeAttr

/**
 * @Description: 电池软件更新 - 子电池适配器 V2
 */
class DeviceBatteryPackUpgradeAdapterV2(packList: MutableList<PackItemInfo>, val isAllowUpgrade: Boolean = false) :
    BaseQuickAdapter<PackItemInfo, BaseViewHolder>(
        R.layout.device_battery_pack_upgrade_item_v2, packList
    ) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PackItemInfo) {
        val ctx = holder.itemView.context
        holder.getViewOrNull<TextView>(R.id.tv_pack_id)?.let {
            // The number comes from layoutPosition, not from a pack field, so it follows row
            // order: the first row reads the device_pack string followed by 1.
            it.text = "${ctx.getString(R.string.device_pack)} ${holder.layoutPosition + 1}"
        }
        // 子电池在线状态
        holder.getViewOrNull<ImageView>(R.id.iv_online_state)?.setImageResource(
            ctx.getThemeAttr(
                if (item.packOnlineState == 1) {
                    // Any packOnlineState other than 1, including unknown codes, gets the offline
                    // icon. The attribute is resolved to a drawable id, so the icon follows the
                    // current theme.
                    R.attr.device_ic_battery_item_online
                } else {
                    R.attr.device_ic_battery_item_offline
                }
            ).resourceId
        )
        // 子电池并机在线状态
        holder.getViewOrNull<ImageView>(R.id.iv_parallel_state)?.setImageResource(
            ctx.getThemeAttr(
                if (item.packCapOnline == 1) {
                    R.attr.device_ic_battery_item_parallel_online
                } else {
                    R.attr.device_ic_battery_item_parallel_offline
                }
            ).resourceId
        )
        holder.getViewOrNull<RecyclerView>(R.id.rv_software_version)?.let {
            // Because each bind makes a new adapter, a recycled row never keeps the previous
            // pack's version list.
            val softwareVerAdapter = BatteryPackSoftwareVerAdapter()
            softwareVerAdapter.setList(item.softwareList)
            softwareVerAdapter.notifyDataSetChanged()
            it.adapter = softwareVerAdapter
        }
        // GONE removes the button from layout. For example, isAllowUpgrade false hides it even for
        // a pack that has versions.
        holder.getViewOrNull<View>(R.id.btn_upgrade)?.visibility =
            if (item.softwareList.isEmpty() || !isAllowUpgrade) View.GONE else View.VISIBLE
    }


    /**
     * 子电池软件版本适配器
     */
    inner class BatteryPackSoftwareVerAdapter :
        BaseQuickAdapter<DeviceSoftwareVerInfo, BaseViewHolder>(R.layout.device_battery_pack_upgrade_item_ver_item) {

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: DeviceSoftwareVerInfo) {
            holder.getViewOrNull<TextView>(R.id.tv_mcu_type)?.let {
                val mcuTypeArr = holder.itemView.context.resources.getStringArray(R.array.device_mcu_type)
                // mcuType indexes the device_mcu_type array. getOrNull returns null for an index
                // outside the array, which clears the text instead of throwing.
                it.text = mcuTypeArr.getOrNull(item.mcuType)
            }
            holder.getViewOrNull<TextView>(R.id.tv_new_version)?.let {
                // The version number is turned into a string and shaped by deviceFmVerFormat
                // before it is shown.
                it.text = deviceFmVerFormat(item.version.toString())
            }
        }
    }
}
