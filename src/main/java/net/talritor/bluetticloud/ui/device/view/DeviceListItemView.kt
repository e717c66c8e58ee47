/*
 * Binds one DeviceBean into a card row: image, name, battery percent and colour, status text, AC
 * and DC icons, and share markers. The layout is inflated once in init. updateView then overwrites
 * every shown field on each call, so a reused view keeps nothing from an earlier device. Status
 * text is set in two passes: online or offline first, then a relative "last connected" time for
 * devices whose supportNetworkingComm is not 1.
 */
package net.talritor.bluetticloud.ui.device.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.DeviceListItemViewBinding
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState
import net.talritor.lib_base.utils.getThemeAttr

/**
 * 设备列表item view
 */
class DeviceListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: DeviceListItemViewBinding

    init {
        // Inflated without a parent and added by hand, so the root's XML layout params are not
        // applied.
        binding = DeviceListItemViewBinding.inflate(LayoutInflater.from(context))
        val view = binding.root
        addView(view)
    }

    fun updateView(device: DeviceBean, isEditable: Boolean = false) {
        binding.ivDevice.bluettiLoadUrl(device.imgUrl)
        binding.tvDeviceName.text = device.name
        binding.tvSoc.text = "${device.batSOC}%"
        // Only networked devices (supportNetworkingComm 1) that are not Online show as offline,
        // with the percent forced to 0% in grey. Every other device takes the colour path below.
        if (device.sessionState != DeviceState.Online && device.supportNetworkingComm == 1) {
            binding.tvSoc.setTextColor(getThemeAttr(context, R.attr.app_textColor_secondary).data)
            binding.tvConnStatus.text = context.getString(R.string.device_offline)
            binding.tvSoc.text = "0%"
        } else {
            // Ranges are tested in order, so 20 matches 1..20 and gets the error colour. 21..80 is
            // warn, 0 is secondary, and anything else, including values above 80 or below 0, is
            // success.
            binding.tvSoc.setTextColor(
                getThemeAttr(
                    context,
                    if (device.batSOC == 0) R.attr.app_textColor_secondary
                    else if (device.batSOC in 1..20) R.attr.app_textColor_error
                    else if (device.batSOC in 20..80) R.attr.app_textColor_warn
                    else R.attr.app_textColor_success
                ).data
            )
            binding.tvConnStatus.text = context.getString(R.string.device_online)
        }
        // The selected background appears only in edit mode, so an isSelected flag left set shows
        // nothing outside editing.
        binding.root.setBackgroundResource(
            if (isEditable && device.isSelected) R.drawable.bg_layout_card_round_selected
            else R.drawable.bg_layout_card_round
        )
        binding.ivAcStatus.setImageResource(
            getThemeAttr(
                context,
                if (device.acswitch) R.attr.device_ic_item_ac_online else R.attr.device_ic_item_ac_offline
            ).resourceId
        )
        binding.ivDcStatus.setImageResource(
            getThemeAttr(
                context,
                if (device.dcswitch) R.attr.device_ic_item_dc_online else R.attr.device_ic_item_dc_offline
            ).resourceId
        )
        val deviceFunc = DeviceConnUtil.getDeviceFunc(device.model ?: "")
        binding.ivDcStatus.visibility = if (deviceFunc.dcOutput) View.VISIBLE else View.GONE
        binding.ivShareFlag.run {
            // Owners see the outgoing share icon only once the device is shared; non-owners always
            // see the incoming icon.
            visibility = if (!device.isOwner || device.deviceShareCount > 0) View.VISIBLE else View.GONE
            setImageResource(
                getThemeAttr(
                    context,
                    if (device.isOwner) R.attr.device_ic_item_to_share else R.attr.device_ic_item_from_share
                ).resourceId
            )
        }
        binding.tvShareCount.run {
            visibility = if (device.isOwner && device.deviceShareCount > 0) View.VISIBLE else View.GONE
            binding.tvShareCount.text = device.deviceShareCount.toString()
        }
        // Age in seconds, since lastUpdateTime is compared with currentTimeMillis/1000 and so is
        // read as epoch seconds. A lastUpdateTime of 0 means never updated and keeps the age at 0.
        val lastFetchTime = if (device.lastUpdateTime == 0L) 0L else System.currentTimeMillis() / 1000 - device.lastUpdateTime
        binding.tvConnStatus.visibility =
            if (device.supportNetworkingComm == 1 || (lastFetchTime != 0L && lastFetchTime <= 365 * 24 * 3600)) View.VISIBLE else View.GONE
        // Example: an age of 7200 falls in 3600..86399 and gives 7200/3600 = 2 through the hours
        // plural, while 100 days gives 100/30 = 3 months. Ages past the last range keep the text
        // set above.
        if (device.supportNetworkingComm != 1) {
            if (lastFetchTime < 60) binding.tvConnStatus.text =
                binding.tvConnStatus.context.resources.getQuantityString(
                    R.plurals.device_last_conn_sec_ago,
                    lastFetchTime.toInt(),
                    lastFetchTime
                )
            else if (lastFetchTime in 60..3599) binding.tvConnStatus.text =
                binding.tvConnStatus.context.resources.getQuantityString(
                    R.plurals.device_last_conn_min_ago,
                    (lastFetchTime / 60).toInt(),
                    lastFetchTime / 60
                )
            else if (lastFetchTime in 3600..86399) binding.tvConnStatus.text =
                binding.tvConnStatus.context.resources.getQuantityString(
                    R.plurals.device_last_conn_hours_ago,
                    (lastFetchTime / 3600).toInt(),
                    lastFetchTime / 3600
                )
            else if (lastFetchTime in 86400..3600 * 24 * 30 - 1) binding.tvConnStatus.text =
                binding.tvConnStatus.context.resources.getQuantityString(
                    R.plurals.device_last_conn_days_ago,
                    (lastFetchTime / (3600 * 24)).toInt(),
                    lastFetchTime / (3600 * 24)
                )
            else if (lastFetchTime in (3600 * 24 * 30)..(3600 * 24 * 365 - 1)) binding.tvConnStatus.text =
                binding.tvConnStatus.context.resources.getQuantityString(
                    R.plurals.device_last_conn_months_ago,
                    (lastFetchTime / (3600 * 24 * 30)).toInt(),
                    lastFetchTime / (3600 * 24 * 30)
                )
        }
    }
}
