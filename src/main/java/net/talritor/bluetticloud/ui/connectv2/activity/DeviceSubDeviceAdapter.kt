/*
 * Binds each DeviceBean into a sub-device list row showing a name, a status label with a matching
 * colour, and one tip with an action icon. The status comes from a priority check: offline first,
 * then mesh offline, warning or error as a fault, otherwise normal. isEditMode swaps the row
 * between the delete and check icons and the edit-name icon with the bottom tip row. It is a plain
 * field read only in convert, so a change shows only on rows bound afterwards.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSubDeviceItemBinding
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState
import net.talritor.lib_base.utils.getThemeAttr

class DeviceSubDeviceAdapter : BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.device_sub_device_item) {

    var isEditMode = false

    override fun convert(holder: BaseViewHolder, item: DeviceBean) {
        DeviceSubDeviceItemBinding.bind(holder.itemView).apply {
            // A null name falls back to the serial number.
            tvDeviceName.text = item.name ?: item.sn
            tvDeviceSn.text = item.sn
            // With nodeInfo null, every nodeInfo check compares null with 0 or 1 and fails, so an
            // online device with no node info shows as normal.
            tvDeviceStatus.text = context.getString(
                when {
                    item.sessionState == DeviceState.Offline -> R.string.device_offline
                    item.nodeInfo?.meshOnline == 0
                            || item.nodeInfo?.warning == 1
                            || item.nodeInfo?.error == 1 -> R.string.device_fault

                    else -> R.string.device_status_normal
                }
            )
            // Uses the same priority as the status text so the colour always matches it; the
            // resolved theme attribute's data is taken as the colour value.
            labelStatus.setBgColor(
                context.getThemeAttr(
                    when {
                        item.sessionState == DeviceState.Offline -> R.attr.app_textColor_secondary
                        item.nodeInfo?.meshOnline == 0
                                || item.nodeInfo?.warning == 1
                                || item.nodeInfo?.error == 1 -> R.attr.app_color_warn

                        else -> R.attr.app_color_success
                    }
                ).data
            )
            ivDelete.isVisible = isEditMode
            ivCheck.isVisible = isEditMode
            ivCheck.isSelected = item.isSelected
            // isInvisible keeps the icon's space in edit mode, unlike the isVisible toggles above,
            // which remove their views from the layout.
            ivEditName.isInvisible = isEditMode
            // The bottom row shows only outside edit mode, and only when the device is offline,
            // has an upgrade, has mesh offline or has a warning or an error.
            groupBottom.isVisible =
                !isEditMode && (item.sessionState == DeviceState.Offline
                        || item.nodeInfo?.upgrade == 1
                        || item.nodeInfo?.meshOnline == 0
                        || item.nodeInfo?.warning == 1
                        || item.nodeInfo?.error == 1)
            // Tip priority is offline, then mesh offline, then warning or error, then upgrade; for
            // example, upgrade 1 with warning 1 shows the error tip. When nothing matches, the tip
            // views keep their earlier values, but groupBottom is hidden in that case.
            when {
                item.sessionState == DeviceState.Offline -> {
                    tvTips.text = context.getString(R.string.device_pls_check_network)
                    // Resource 0 clears the action icon, since there is no action for an offline
                    // device.
                    ivAction.setImageResource(0)
                }

                item.nodeInfo?.meshOnline == 0 -> {
                    tvTips.text = context.getString(R.string.device_mesh_error_tips)
                    ivAction.setImageResource(R.mipmap.device_ic_item_network_refresh)
                }

                item.nodeInfo?.warning == 1 || item.nodeInfo?.error == 1 -> {
                    tvTips.text = context.getString(R.string.shop_click_show)
                    ivAction.setImageResource(R.mipmap.device_ic_item_error)
                }

                item.nodeInfo?.upgrade == 1 -> {
                    tvTips.text = context.getString(R.string.device_has_new_version)
                    ivAction.setImageResource(R.mipmap.device_ic_item_upgrade_sm)
                }
            }
        }
    }
}
