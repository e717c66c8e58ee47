/*
 * Binds each mesh sub-device item into a row of the sub-device list, showing model name, serial, a
 * status text, a colored status label and an optional tip with an action icon. The status text and
 * the label color are chosen by the same order of checks: meshOnline 0 means offline, otherwise
 * warning or error equal to 1 means fault, otherwise normal.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSubDeviceItemBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeMeshItem
import net.talritor.lib_base.utils.getThemeAttr

class DeviceSubDeviceNodeAdapter :
    BaseQuickAdapter<DeviceNodeMeshItem, BaseViewHolder>(R.layout.device_sub_device_item) {
    override fun convert(holder: BaseViewHolder, item: DeviceNodeMeshItem) {
        val binding = DeviceSubDeviceItemBinding.bind(holder.itemView)

        // For an unknown modelNumber, getFromNumber can give null, and the name view then gets
        // null text.
        binding.tvDeviceName.text = DeviceModel.getFromNumber(item.modelNumber)?.realName
        binding.tvDeviceSn.text = item.sn
        binding.tvDeviceStatus.text = context.getString(
            if (item.meshOnline == 0) R.string.device_offline
            else if (item.warning == 1 || item.error == 1) R.string.device_fault
            else R.string.device_status_normal
        )
        binding.labelStatus.setBgColor(
            getThemeAttr(
                context,
                if (item.meshOnline == 0) R.attr.app_textColor_secondary
                else if (item.warning == 1 || item.error == 1) R.attr.app_color_warn
                else R.attr.app_color_success
            ).data
        )
        binding.ivCheck.isGone = true
        binding.ivEditName.isInvisible = true
        // The bottom group shows only when upgrade or error is 1. For example, warning 1 with
        // error 0 and upgrade 0 keeps it hidden, even though the tip is set below.
        binding.groupBottom.isGone = item.upgrade != 1 && item.error != 1

        if (item.warning == 1 || item.error == 1) {
            binding.tvTips.text = context.getString(R.string.shop_click_show)
            binding.ivAction.setImageResource(R.mipmap.device_ic_item_error)
        } else {
            // This branch runs only without a warning or an error, so the group is visible here
            // only when upgrade is 1.
            if (item.upgrade == 1) {
                binding.tvTips.text = context.getString(R.string.device_has_new_version)
                binding.ivAction.setImageResource(R.mipmap.device_ic_item_upgrade_sm)
            }
        }
    }
}
