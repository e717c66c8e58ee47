/*
 * Shows one row per firmware section: a heading plus a nested list built by
 * DeviceUpgradeFmSectionAdapter's child adapter, DeviceFmItemAdapter, from the section's fmList.
 * The constructor flags and isUpgradeStarted are passed to each nested adapter when its row is
 * bound, so a change to isUpgradeStarted shows only after rows are rebound.
 */
package net.talritor.bluetticloud.ui.connectv2.adpter

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.DeviceFirmware

class DeviceUpgradeFmSectionAdapter(
    data: MutableList<DeviceUpgradeFmSectionItem>,
    val isCheckVer: Boolean = false,
    val isBroadcastUpgrade: Boolean = false
) :
    BaseQuickAdapter<DeviceUpgradeFmSectionItem, BaseViewHolder>(
        R.layout.device_ota_batch_section_item,
        data
    ) {
    var isUpgradeStarted: Boolean = false
    override fun convert(holder: BaseViewHolder, item: DeviceUpgradeFmSectionItem) {
        val context = holder.itemView.context
        // The heading falls back from sectionName to model, then to "HMI" when mcuType equals
        // DeviceFirmware.HMI1, else the device_mcu_type string at index mcuType; an index outside
        // that array gives null text.
        holder.getViewOrNull<TextView>(R.id.tv_section_name)?.text = item.sectionName ?: item.model
        ?: if (item.mcuType == DeviceFirmware.HMI1.value) "HMI" else context.resources.getStringArray(
            R.array.device_mcu_type
        ).getOrNull(item.mcuType)
        holder.getViewOrNull<RecyclerView>(R.id.rv_software_version)?.let {
            // A new nested adapter is created on every bind, so nothing from a recycled row's
            // previous section carries over.
            val adapter =
                DeviceFmItemAdapter(
                    item.fmList,
                    isCheckVer,
                    true,
                    isBroadcastUpgrade
                )
            adapter.setNewInstance(item.fmList)
            adapter.isUpgradeStarted = isUpgradeStarted
            adapter.notifyDataSetChanged()
            it.adapter = adapter
        }
    }

}
