/*
 * Binds one row per DeviceFirmwareVersion: the firmware name chosen by its type, the current
 * version, and, when the version string parses, the new version and a download or upgrade button.
 * Versions are held as hundredths and shown divided by 100. Each bind first resets every view to a
 * default state, because row views are reused. The constructor flags protocolVer and
 * batteryPackUpgrade switch BMS rows to an upgrade-only layout.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceItemOtaBinding
import net.talritor.bluetticloud.ui.connect.DeviceFirmware
import net.talritor.bluetticloud.ui.connect.ProtocolVersion
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFirmwareVersion

class DeviceFirmwareAdapter(val protocolVer:Int,
                            val batteryPackUpgrade:Boolean,
                            data: MutableList<DeviceFirmwareVersion>) : BaseQuickAdapter<DeviceFirmwareVersion, BaseViewHolder>(R.layout.device_item_ota,data) {

    var hasIotUpdate : Boolean = false

    override fun convert(holder: BaseViewHolder, data: DeviceFirmwareVersion) {
        val binding = DeviceItemOtaBinding.bind(holder.itemView)
        // Any firmware type that matches none of the four falls back to the ARM name.
        binding.tvName.setText(when(data.firmwareType){
            DeviceFirmware.IOT.value -> DeviceFirmware.IOT.nameResId
            DeviceFirmware.ARM.value -> DeviceFirmware.ARM.nameResId
            DeviceFirmware.DSP.value -> DeviceFirmware.DSP.nameResId
            DeviceFirmware.BMS.value -> DeviceFirmware.BMS.nameResId
            else -> DeviceFirmware.ARM.nameResId
        })
        // A currVersion of 1234 is shown as "v12.34".
        binding.tvCurrVersion.text = String.format("v%.02f",data.currVersion/100f)
        // These defaults reset a reused row so it cannot keep another item's new-version text or
        // button state.
        binding.btnDownload.visibility = View.INVISIBLE
        binding.tvCurrVersion.visibility = View.VISIBLE
        binding.titleCurrVersion.visibility = View.VISIBLE
        binding.tvNewVersion.visibility = View.GONE
        binding.titleNewVersion.visibility = View.GONE
        // An empty or non-numeric version gives null, which leaves the defaults: the current
        // version is shown and the button is hidden.
        val version = data.version.toFloatOrNull()
        version?.let { newVersion->
            // IOT firmware 901409 shows no new-version info
            if (data.firmwareType == DeviceFirmware.IOT.value && data.currVersion == 901409f){
                return@let
            }
            // A zero new version means no update. For example, currVersion 1030 and version "1045"
            // gives hasUpdate true and shows "v10.45". INVISIBLE keeps the button's space in the
            // layout, while GONE would remove it.
            val hasUpdate = newVersion!=0f && newVersion>data.currVersion
            binding.tvNewVersion.text = String.format("v%.02f", newVersion/100f)
            binding.tvNewVersion.visibility = if (hasUpdate) View.VISIBLE else View.GONE
            binding.titleNewVersion.visibility = if (hasUpdate) View.VISIBLE else View.GONE
            binding.btnDownload.visibility = if (hasUpdate) View.VISIBLE else View.INVISIBLE

            // On protocol VER_1018 or later with pack upgrade enabled, BMS rows hide the current
            // version and always show the upgrade button, whatever hasUpdate is.
            if (protocolVer >= ProtocolVersion.VER_1018.value && batteryPackUpgrade && data.firmwareType == DeviceFirmware.BMS.value){
                binding.tvCurrVersion.visibility = View.GONE
                binding.titleCurrVersion.visibility = View.GONE
                binding.btnDownload.setText(R.string.device_upgrade_text)
                binding.btnDownload.visibility = View.VISIBLE
            }else{
                // The label depends on whether the firmware is already downloaded, but it is seen
                // only when hasUpdate made the button visible.
                binding.btnDownload.setText(if (data.isDownload) R.string.start_to_upgrade else R.string.download_new_firmware)
            }
        }
    }
}
