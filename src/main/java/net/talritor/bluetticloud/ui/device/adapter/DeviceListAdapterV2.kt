/*
 * Fills a two-column grid with device cards and two kinds of action tiles, "add" and "version
 * update", built from a list of DeviceBean. The init block maps each bean's itemType to a view
 * type and a layout. convert sizes every cell, then either fills an action tile or passes the view
 * to deviceItemViewHandle, which sets the device's name, battery level, AC/DC icons, quick-action
 * icon and connection or last-seen text. The visibility flags are set in stages, and later
 * branches overwrite earlier ones: tvSoc.isVisible is first set at the top, then may be reset in
 * the scene branch or the last-seen branch.
 */
package net.talritor.bluetticloud.ui.device.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.DeviceListItemV2Binding
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState
import net.talritor.lib_base.utils.dp
import net.talritor.lib_base.utils.getScreenWidth
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesLeft
import net.talritor.lib_base.utils.setCompoundDrawablesRight

class DeviceListAdapterV2 :
    BaseDelegateMultiAdapter<DeviceBean, BaseViewHolder>() {
    /**
     * View-type ids returned by the delegate below; each is registered with a layout in init.
     */
    companion object {
        const val ITEM_DEVICE = 1
        const val ITEM_ADD = 2
        const val ITEM_VERSION_UPDATE = 3
    }

    var isEditable = false

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<DeviceBean>() {
            override fun getItemType(data: List<DeviceBean>, position: Int): Int {
                // itemType 2 and 3 become action tiles; every other value, including 1, is drawn
                // as a device card.
                return when (data[position].itemType) {
                    2 -> ITEM_ADD
                    3 -> ITEM_VERSION_UPDATE
                    else -> ITEM_DEVICE
                }
            }
        })
        // Both action types share device_list_item_action_v2, so they differ only in what convert
        // writes into them.
        getMultiTypeDelegate()?.addItemType(ITEM_ADD, R.layout.device_list_item_action_v2)
            ?.addItemType(ITEM_VERSION_UPDATE, R.layout.device_list_item_action_v2)
            ?.addItemType(ITEM_DEVICE, R.layout.device_list_item_v2)
    }

    override fun convert(holder: BaseViewHolder, item: DeviceBean) {
        //动态设置item的宽高
        holder.itemView.layoutParams.let {
            (it as RecyclerView.LayoutParams).width =
                ((getScreenWidth(context) - context.resources.getDimensionPixelSize(R.dimen.common_horizontal_margin) * 2 - 12.dp) / 2).toInt()
            // The width is half the screen minus both side margins and a 12dp gap. For example, a
            // 1080px screen, 48px margins and a 36px gap give (1080-96-36)/2 = 474px, and the
            // height is 474*221/165 = 634px by integer division, which keeps a fixed 165:221 card
            // ratio.
            it.height = it.width * 221 / 165
            // Assigning the params back makes the view request a layout with the new size.
            holder.itemView.layoutParams = it
        }
        when (holder.itemViewType) {
            ITEM_ADD -> {
                // The add tile gets both an icon and a label. The version-update tile sets only
                // its icon, so its text stays as inflated, because RecyclerView pools holders per
                // view type.
                holder.getViewOrNull<ImageView>(R.id.iv_icon)
                    ?.setImageResource(getThemeAttr(context, R.attr.device_ic_item_add).resourceId)
                holder.getViewOrNull<TextView>(R.id.tv_name)?.text =
                    context.getString(R.string.device_add_2)
            }

            ITEM_VERSION_UPDATE -> {
                holder.getViewOrNull<ImageView>(R.id.iv_icon)
                    ?.setImageResource(getThemeAttr(context, R.attr.device_ic_item_upgrade).resourceId)
            }
            else -> {
                deviceItemViewHandle(item, holder.itemView)
            }
        }
    }

    private fun deviceItemViewHandle(
        device: DeviceBean,
        itemView: View
    ) {
        // bind() wraps the already inflated itemView, so no new views are created on each bind.
        val binding = DeviceListItemV2Binding.bind(itemView)
        // The name shows the child count for a master device (non-empty masterId and sceneType 0),
        // e.g. "Home(3)"; otherwise it shows name, falling back to sn when name is null.
        binding.ivDevice.bluettiLoadUrl(device.imgUrl)
        //设备名称
        binding.tvDeviceName.text = if (device.masterId.isNullOrEmpty().not()
            && device.sceneType == 0
        ) device.name + "(" + device.devices?.size + ")" else device.name ?: device.sn
        //获取设备功能配置
        val function = DeviceConnUtil.getDeviceFunc(device.model ?: "")
        // Devices with sceneType 1 take the charge from lastAlive when it is present; all others,
        // and sceneType 1 without lastAlive, use batSOC.
        val soc = device.lastAlive.let {
            if (device.sceneType == 1 && it != null) it.batterySoc else device.batSOC
        }
        binding.tvSoc.text = "$soc%"
        // Icon buckets: 0–20 is level1, 21–79 is level2, and any other value (80 and up, or
        // negative) is level3. For example, a charge of 50 gives the level2 icon and, below, the
        // warning colour.
        binding.tvSoc.setCompoundDrawablesRight(
            getThemeAttr(
                context,
                if (soc in 0..20) R.attr.device_ic_item_soc_level1 else if (soc in 21..79) R.attr.device_ic_item_soc_level2 else R.attr.device_ic_item_soc_level3
            ).resourceId
        )
        // The same three buckets pick a colour; .data holds the resolved colour value of the theme
        // attribute.
        binding.tvSoc.setTextColor(
            getThemeAttr(
                context,
                if (soc in 0..20) R.attr.app_textColor_error else if (soc in 21..79) R.attr.app_textColor_warn else R.attr.app_textColor_success
            ).data
        )
        // This is the default charge visibility for the card; the scene branch and the last-seen
        // branch below may replace it.
        binding.tvSoc.isVisible =
            device.sessionState === DeviceState.Online &&
                    device.model !in arrayOf(
                "A80",
                "A80P",
                "A100S"
            ) && function.deviceCategory != DeviceCategory.SMART_PLUG

        //ac显示状态
        binding.ivAcStatus.setImageResource(
            getThemeAttr(
                context, if (device.acswitch) R.attr.device_ic_item_ac_online
                else R.attr.device_ic_item_ac_offline
            ).resourceId
        )

        // dc显示控制
        if (function.deviceCategory == DeviceCategory.CHARGER) {
            // Chargers use fixed mipmap charging-control icons instead of the themed DC icons.
            binding.ivDcStatus.setImageResource(
                if (device.dcswitch) R.mipmap.device_ic_item_charging_ctrl_on
                else R.mipmap.device_ic_item_charging_ctrl_off
            )
        } else {
            binding.ivDcStatus.setImageResource(
                getThemeAttr(
                    context, if (device.dcswitch) R.attr.device_ic_item_dc_online
                    else R.attr.device_ic_item_dc_offline
                ).resourceId
            )
        }

        // 主设备：有masterId且sceneType为0
        val isMasterDevice = device.masterId.isNullOrEmpty()
            .not() && device.sceneType == 0
        // 配网状态
        val workStatus = if (!device.devices.isNullOrEmpty()) {
            // The network status comes from the child whose machineAddressSetting is 17; if there
            // is no such child, or no children at all, it counts as Offline.
            device.devices?.find { it.machineAddressSetting == 17 }?.sessionState ?: DeviceState.Offline
        } else {
            DeviceState.Offline
        }

        //添加设备快捷设置按钮显示控制
        binding.ivAction.isVisible =
            (device.supportNetworkingComm == 1 && device.sceneType == 0) || isMasterDevice
                    || (device.sceneType == 2 && device.devices != null && device.devices!!.any { it.model == "S1" })
                    || device.sceneType == 3
        //快捷设置图标
        binding.ivAction.setImageResource(
            if (isMasterDevice && workStatus == DeviceState.Offline)
                R.mipmap.device_ic_item_more_error else R.mipmap.device_ic_item_more
        )
        // 设备连接状态
        binding.tvConnStatus.isVisible =
            device.sceneType == 1 ||
                    device.sceneType == 2 ||
                    function.deviceCategory == DeviceCategory.SMART_PLUG ||
                    isMasterDevice ||
                    (device.supportNetworkingComm == 1 && device.sessionState === DeviceState.Offline)
        // Clears any left drawable first, since a recycled view may still hold a smart-plug power
        // icon from an earlier bind; only the online smart-plug path sets one again.
        binding.tvConnStatus.setCompoundDrawablesLeft(drawableRes = 0)
        // 设备最后一次推送时间
        binding.tvLastConnTime.apply {
            // Master devices and smart plugs show only a status text; their AC/DC icons are hidden
            // and the last-seen time is hidden too.
            if (isMasterDevice || function.deviceCategory == DeviceCategory.SMART_PLUG) {
                //分体式或智能插座设备显示连接状态
                binding.ivAcStatus.isInvisible = true
                binding.ivDcStatus.isInvisible = true
                isVisible = false
                // A master reports online or offline from its networked child; a smart plug shows
                // an empty text while online and the offline label otherwise.
                binding.tvConnStatus.text = if (isMasterDevice)
                    this@DeviceListAdapterV2.context.getString(if (workStatus == DeviceState.Online) R.string.device_online else R.string.device_offline) else {
                    if (device.sessionState == DeviceState.Online) "" else this@DeviceListAdapterV2.context.getString(R.string.device_offline)
                }
                if (!isMasterDevice) {
                    // An online plug gets a power-on or power-off icon according to acswitch; 0
                    // leaves no icon.
                    binding.tvConnStatus.setCompoundDrawablesLeft(
                        drawableRes = if (device.sessionState == DeviceState.Online) {
                            if (device.acswitch) R.mipmap.smart_plug_ic_power_on_sm_22 else R.mipmap.smart_plug_ic_power_off_sm_2
                        } else {
                            0
                        } //智能插座离线设备不显示电源图标
                    )
                }
            } else {
                // Scene devices and networking-capable devices show an offline label in place of a
                // last-seen time.
                if (device.sceneType == 1 || device.sceneType == 2 || device.supportNetworkingComm == 1) {
                    //独立家庭设备或场景
                    binding.tvConnStatus.text = if (device.sessionState == DeviceState.Online) "" else this@DeviceListAdapterV2.context.getString(
                        R.string.device_offline
                    )
                    // isInvisible keeps the AC icon's space in the row, while isGone below
                    // collapses the DC icon entirely.
                    binding.ivAcStatus.isInvisible =
                        !(device.sessionState == DeviceState.Online && function.acOutput)
                    binding.ivDcStatus.isGone = when {
                        device.sessionState !== DeviceState.Online || !function.dcOutput -> true
                        else -> false
                    }
                    // This replaces the default charge check and also hides the charge for EPANEL;
                    // smart plugs never reach this branch because they took the earlier one.
                    binding.tvSoc.isVisible = device.sessionState == DeviceState.Online &&
                            device.model !in arrayOf(
                        "A80",
                        "A80P",
                        "A100S",
                        DeviceModel.EPANEL.realName
                    )
                    isVisible = false
                } else {
                    // 独立家庭设备
                    val now = System.currentTimeMillis() / 1000
                    // differ is seconds since lastUpdateTime; a lastUpdateTime of 0 yields 0,
                    // which hides the last-seen text, and so does any gap over 31536000 seconds
                    // (365 days).
                    val differ: Long =
                        if (device.lastUpdateTime == 0L) 0 else now - device.lastUpdateTime
                    //超1年不显示
                    isVisible = !(device.supportNetworkingComm == 1 || differ == 0L || differ > 31536000)
                    if (device.supportNetworkingComm == 1) return
                    // Each range picks a unit. For example, differ 7300 lies in 3600..86399 and
                    // shows 7300/3600 = 2 hours. Months count as 30 days, so 2592000 seconds is
                    // the first "1 month".
                    if (differ < 60L) {
                        binding.tvLastConnTime.text =
                            context.resources.getQuantityString(
                                R.plurals.device_last_conn_sec_ago,
                                differ.toInt(),
                                differ
                            )
                    } else if (differ in 60..3599L) {
                        binding.tvLastConnTime.text =
                            context.resources.getQuantityString(
                                R.plurals.device_last_conn_min_ago,
                                (differ / 60).toInt(),
                                (differ / 60)
                            )
                    } else if (differ in 3600..86399L) {
                        binding.tvLastConnTime.text =
                            context.resources.getQuantityString(
                                R.plurals.device_last_conn_hours_ago,
                                (differ / 3600).toInt(),
                                (differ / 3600)
                            )
                    } else if (differ in 86400..2591999L) {
                        binding.tvLastConnTime.text =
                            context.resources.getQuantityString(
                                R.plurals.device_last_conn_days_ago,
                                (differ / (3600 * 24)).toInt(),
                                (differ / (3600 * 24))
                            )
                    } else if (differ in 2592000..31535999L) {
                        binding.tvLastConnTime.text =
                            context.resources.getQuantityString(
                                R.plurals.device_last_conn_months_ago,
                                (differ / (3600 * 24 * 30)).toInt(),
                                (differ / (3600 * 24 * 30))
                            )
                    }
                    // 显示最后连接时间时，按设备功能控制其他信息的显示
                    if (isVisible) {
                        // While the last-seen time is shown, the AC/DC icons follow only the
                        // device's function flags, whatever the online state, and the charge is
                        // shown for every category except chargers.
                        binding.ivAcStatus.isInvisible = !function.acOutput
                        binding.ivDcStatus.isInvisible = !function.dcOutput
                        binding.tvSoc.isVisible =
                            function.deviceCategory != DeviceCategory.CHARGER
                    }
                }
            }
        }
    }
}
