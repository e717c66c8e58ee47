/*
 * Renders one firmware row for each DeviceFmVer in an OTA version list. It shows the row's name
 * and its version text, then chooses one upgrade state to show. The states are checked in a fixed
 * order: failed nodes, a file-level error code, a finished file status, a file status still in
 * progress, a connection-level OtaError, and last the plain version and progress state. When a
 * file finishes, convert sets otaProgress to 100 on the item itself, so later binds treat it as
 * done. Tapping the status icon opens the per-node result dialog.
 */
package net.talritor.bluetticloud.ui.connectv2.adpter

import android.util.Log

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceOtaBatchVersionItemBinding
import net.talritor.bluetticloud.ui.connect.DeviceFirmware
import net.talritor.bluetticloud.ui.connect.deviceFmVerFormat
import net.talritor.bluetticloud.ui.connect.otaErrorTypeName
import net.talritor.bluetticloud.ui.connectv2.view.DeviceOTAStatusDialog
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_ble.callback.OtaError

/**
 * isCheckVer hides the status icon in the final fallback branch. isParallel swaps in the serial
 * number for non-HMI firmware. isBroadcastUpgrade forces the firmware type name for every row.
 */
class DeviceFmItemAdapter(
    data: MutableList<DeviceFmVer>,
    val isCheckVer: Boolean = false,
    val isParallel: Boolean = false,
    private val isBroadcastUpgrade: Boolean = false
) : BaseQuickAdapter<DeviceFmVer, BaseViewHolder>(R.layout.device_ota_batch_version_item, data) {
    var isUpgradeStarted: Boolean = false
    override fun convert(holder: BaseViewHolder, item: DeviceFmVer) {
        val binding = DeviceOtaBatchVersionItemBinding.bind(holder.itemView)
        // getOrNull gives a null name for a firmwareType outside the string array, instead of
        // throwing.
        val firmwareTypeStr: String? = context.resources.getStringArray(R.array.device_mcu_type).getOrNull(item.firmwareType)
        binding.tvName.text =
            if (isBroadcastUpgrade) firmwareTypeStr
            else if (isParallel && item.firmwareType !in listOf(DeviceFirmware.HMI1.value, DeviceFirmware.HMI2.value)) {
                if (item.sn.isNullOrEmpty()) firmwareTypeStr else item.sn
            } else firmwareTypeStr
        binding.tvVersion.text =
            if (item.hasNewVersion) String.format(
                "%s  ->  %s",
                deviceFmVerFormat(item.currVersion.toString()),
                deviceFmVerFormat(item.version)
            )
            else deviceFmVerFormat(item.currVersion.toString())
        // Rows are recycled, so the error text is hidden first. Only the file-error and OtaError
        // branches show it again.
        binding.tvErrorDesc.isVisible = false
        // Any failed node marks the whole firmware item as failed
        if (item.otaFileStatus != null && !item.nodeOtaStatus.isNullOrEmpty() && item.nodeOtaStatus!!.any { it.errorCode != 0 }) {
            // No error text is shown here. The per-node details are reached by tapping the icon.
            binding.tvUpgradeProgress.isVisible = false
            binding.ivUpgradeStatus.isVisible = true
            binding.ivUpgradeStatus.setImageResource(context.getThemeAttr(R.attr.device_ic_upgrade_failure).resourceId)
        } else if (item.otaFileStatus != null && item.otaFileStatus!!.errorCode != 0) {
            binding.tvUpgradeProgress.isVisible = false
            binding.ivUpgradeStatus.isVisible = true
            binding.ivUpgradeStatus.setImageResource(context.getThemeAttr(R.attr.device_ic_upgrade_failure).resourceId)
            binding.tvErrorDesc.isVisible = true
            binding.tvErrorDesc.text = StringBuilder().append(
                context.getString(
                    R.string.device_ota_error_tips2,
                    item.otaFileStatus!!.errorCode.toString()
                )
            )
                .append(", ")
                .append(context.getString(R.string.device_ota_error_tips3, otaErrorTypeName(context, item.otaFileStatus!!.errorCode)))
        } else if (item.otaFileStatus != null && item.otaFileStatus!!.otaStatus == 0 && item.otaFileStatus!!.progress >= 100) {
            // The stored progress is moved to 100 so the fallback branch and later binds see this
            // firmware as finished.
            item.otaProgress = 100
            binding.tvUpgradeProgress.isVisible = false
            binding.ivUpgradeStatus.isVisible = true
            binding.ivUpgradeStatus.setImageResource(context.getThemeAttr(R.attr.device_ic_upgrade_success).resourceId)
        } else if (item.otaFileStatus != null) {
            // The percentage comes from item.otaProgress, not from otaFileStatus.progress.
            binding.tvUpgradeProgress.isVisible = true
            binding.tvUpgradeProgress.text = "..." + item.otaProgress + "%"
            binding.ivUpgradeStatus.isVisible = false
        } else if (item.otaError != null) {
            // otaError is only looked at when there is no otaFileStatus at all.
            binding.tvUpgradeProgress.isVisible = false
            binding.ivUpgradeStatus.isVisible = true
            binding.ivUpgradeStatus.setImageResource(context.getThemeAttr(R.attr.device_ic_upgrade_failure).resourceId)
            binding.tvErrorDesc.isVisible = true
            binding.tvErrorDesc.text = when (item.otaError) {
                OtaError.DISCONNECTION -> {
                    context.getString(R.string.device_ota_disconnection_tips)
                }

                else -> {
                    context.getString(R.string.title_upgrade_error, firmwareTypeStr)
                }
            }
        } else {
            // The icon is hidden while an update is pending and unfinished, or in check mode. For
            // example, hasNewVersion with otaProgress 40 hides it. No new version shows the
            // success icon unless isCheckVer is set.
            binding.ivUpgradeStatus.isVisible = !((item.hasNewVersion && item.otaProgress < 100) || isCheckVer)
            if (!item.hasNewVersion || item.otaProgress >= 100) {
                binding.ivUpgradeStatus.setImageResource(context.getThemeAttr(R.attr.device_ic_upgrade_success).resourceId)
            }
            // The progress text is shown only when the icon is hidden, so the two never appear
            // together. For example, otaProgress 0 with upgradePreparing shows "...0%".
            binding.tvUpgradeProgress.isVisible =
                (item.otaProgress > 0 || item.upgradePreparing) && !binding.ivUpgradeStatus.isVisible
            binding.tvUpgradeProgress.text = "..." + item.otaProgress + "%"
        }
        // The listener is set again on each bind so it uses the current item. With null or empty
        // nodeOtaStatus, a tap does nothing.
        binding.ivUpgradeStatus.setOnClickListener {
            Log.e("TAG", "convert: item.nodeOtaStatus == ${item.nodeOtaStatus}")
            if (!item.nodeOtaStatus.isNullOrEmpty()) {
                DeviceOTAStatusDialog(
                    AppManager.getInstance().currentActivity,
                    firmwareTypeStr.toString(),
                    item.version,
                    item.nodeOtaStatus!!
                ).show()
            }
        }
    }
}
