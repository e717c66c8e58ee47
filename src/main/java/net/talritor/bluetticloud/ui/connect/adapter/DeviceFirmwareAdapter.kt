/*
 * Shows the device's firmware entries as an OTA list in which the HMI1 and HMI2 entries are merged
 * into one shared row. The type delegate gives HMI1 its own layout. getItemCount and getItem then
 * hide one entry and shift the later positions so that the HMI2 entry is skipped. Normal rows
 * choose among the current version, an old-to-new version text or an upgrade button, based on the
 * protocol version, the allow flags and each entry's download URL. The HMI row reads the next raw
 * entry as HMI2 and can send button clicks to that entry's position.
 */
package net.talritor.bluetticloud.ui.connect.adapter

import android.view.View

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceItemOtaBinding
import net.talritor.bluetticloud.databinding.DeviceItemOtaHmiBinding
import net.talritor.bluetticloud.ui.connect.DeviceFirmware
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.deviceFmVerFormat
import net.talritor.bluetticloud.ui.connect.getFirmwareTypeName
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer

/**
 * OTA固件列表适配器
 *
 */
class DeviceFirmwareAdapter constructor(
    val protocolVer: Int,
    val batteryPackUpgrade: Boolean,
    val isAllowUpgrade: Boolean = true,
    val showModel: Boolean = false,
    data: MutableList<DeviceFmVer>
) : BaseDelegateMultiAdapter<DeviceFmVer, BaseViewHolder>(data) {

    companion object {
        /**
         * Row type codes that the delegate returns and that map to the two layouts registered in
         * init.
         */
        const val ITEM_NORMAL = 1
        const val ITEM_HMI = 2
    }
    var hasIotUpdate = false  //是否有iot升级包

    init {
        // Only an HMI1 entry gets the HMI layout; every other type, HMI2 included, maps to the
        // normal layout.
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<DeviceFmVer>() {
            override fun getItemType(data: List<DeviceFmVer>, position: Int): Int {
                val item = data[position]
                return if (item.firmwareType == DeviceFirmware.HMI1.value) {
                    ITEM_HMI
                } else {
                    ITEM_NORMAL
                }
            }
        })
        getMultiTypeDelegate()?.addItemType(ITEM_NORMAL, R.layout.device_item_ota)?.addItemType(
            ITEM_HMI,
            R.layout.device_item_ota_hmi
        )

    }

    override fun convert(holder: BaseViewHolder, item: DeviceFmVer) {
        if (holder.itemViewType == ITEM_HMI) {
            updateViewHMI(holder, item)
        } else {
            updateViewNormal(holder, item)
        }
    }

    /**
     * When both HMI entries exist, the count is one less than the list size, because HMI1 and HMI2
     * share one row. For example, 5 entries including HMI1 and HMI2 give 4 rows.
     */
    override fun getItemCount(): Int {
        val firmwares = data
        //检查是否存在hmi固件
        val hmiList = firmwares.filter { it.firmwareType == DeviceFirmware.HMI1.value || it.firmwareType == DeviceFirmware.HMI2.value }
        //存在两个hmi固件时合并显示，则item数量减1
        return if (hmiList.size >= 2) firmwares.size - 1 else firmwares.size
    }

    /**
     * Example: for the entries ARM, HMI1, HMI2, DSP, BMS, hmi2Index is 2 and there are 4 rows.
     * Position 1 gives HMI1, position 2 gives DSP and position 3 gives BMS.
     */
    override fun getItem(position: Int): DeviceFmVer {
        val firmwares = data
        //检查是否存在hmi固件
        val hmiList = firmwares.filter { it.firmwareType == DeviceFirmware.HMI1.value || it.firmwareType == DeviceFirmware.HMI2.value }
        //hmi2的位置
        val hmi2Index = firmwares.indexOfFirst { it.firmwareType == DeviceFirmware.HMI2.value }
        //存在两个hmi固件合并显示，后面的item数据+1
        return if (hmiList.size >= 2 && position >= hmi2Index && position + 1 < firmwares.size) {
            // The position + 1 bound check keeps the last row from indexing past the end of the
            // raw list.
            firmwares[position + 1]
        } else {
            super.getItem(position)
        }
    }

    /**
     * 更新普通ota item
     */
    private fun updateViewNormal(holder: BaseViewHolder, item: DeviceFmVer) {
        val binding = DeviceItemOtaBinding.bind(holder.itemView)
        // With showModel on, IOT, ARM and DSP names get the model code in brackets, for example a
        // type name followed by the model code in parentheses.
        binding.tvName.text =
            if (showModel && arrayOf(
                    DeviceFirmware.IOT.value,
                    DeviceFirmware.ARM.value,
                    DeviceFirmware.DSP.value
                ).contains(item.firmwareType)
            ) "${getFirmwareTypeName(item.firmwareType)} (${item.modelCode})" else getFirmwareTypeName(item.firmwareType)
        //当前的版本号
        binding.tvVersion.text = item.currVersion.toString().deviceFmVerFormat()
        binding.tvVersion.visibility = View.VISIBLE
        // These two defaults hold when the method returns early: the current version is shown and
        // the button is hidden but still takes up space.
        binding.btnDownload.visibility = View.INVISIBLE
        // An update counts as present only when the target version string parses as a number.
        val hasUpdate = item.version.toFloatOrNull() != null
        if (!hasUpdate) {
            return
        }
        //该IOT版本不显示升级
        if (item.firmwareType == DeviceFirmware.IOT.value && item.currVersion == 901409L){
            // A row with this exact current IOT version keeps the plain version text and shows no
            // button.
            return
        }
        //1.018支持电池升级，及系统包升级
        if ((protocolVer >= ProtocolVer.VER_1018.value && batteryPackUpgrade && item.firmwareType == DeviceFirmware.BMS.value) || item.firmwareType == DeviceFirmware.SYSTEM.value) {
            binding.tvVersion.visibility = View.GONE
            // BMS rows, and system rows when upgrades are not allowed, get the upgrade label;
            // system rows that are allowed get the next-step label.
            binding.btnDownload.setText(if (item.firmwareType == DeviceFirmware.BMS.value || !isAllowUpgrade) R.string.device_upgrade_text else R.string.next_step)
            binding.btnDownload.visibility = View.VISIBLE
            return
        }
        //有升级版本
        val hasDownloadUrl = !item.downloadUrl.isNullOrEmpty()
        // Without a download URL the row keeps only the current version, even if a newer version
        // number is known.
        if (hasDownloadUrl) {
            binding.tvVersion.text = String.format(
                "%s  ->  %s",
                item.currVersion.toString().deviceFmVerFormat(),
                item.version.deviceFmVerFormat()
            )
        }
        // The button needs a download URL, the adapter-wide allow flag and the entry's own allow
        // flag.
        binding.btnDownload.visibility =
            if (hasDownloadUrl && isAllowUpgrade && item.isAllowUpgrade) View.VISIBLE else View.INVISIBLE
        binding.btnDownload.setText(R.string.device_start_to_upgrade)
    }

    /**
     * 更新HMI item联合升级
     */
    private fun updateViewHMI(holder: BaseViewHolder, item: DeviceFmVer) {
        val binding = DeviceItemOtaHmiBinding.bind(holder.itemView)
        //HMI1的版本号
        binding.tvVersionHmi1.text = item.currVersion.toString().deviceFmVerFormat()
        //是否有升级版本
        var needUpdate1 = false
        // HMI1 counts as needing an update only if its target version parses as a number and it
        // has a download URL.
        if (item.version.toFloatOrNull() != null && !item.downloadUrl.isNullOrEmpty()){
            binding.tvVersionHmi1.text = String.format(
                "%s  ->  %s",
                item.currVersion.toString().deviceFmVerFormat(),
                item.version.deviceFmVerFormat()
            )
            needUpdate1 = true
        }
        //当前HMI2的版本
        val itemHMI2 = data.getOrNull(holder.layoutPosition + 1)
        var needUpdate2 = false
        if (itemHMI2 != null) {
            //HMI2的版本号
            binding.tvVersionHmi2.text = itemHMI2.currVersion.toString().deviceFmVerFormat()
            if (itemHMI2.version.toFloatOrNull() != null && !itemHMI2.downloadUrl.isNullOrEmpty()){
                binding.tvVersionHmi2.text = String.format(
                    "%s  ->  %s",
                    itemHMI2.currVersion.toString().deviceFmVerFormat(),
                    itemHMI2.version.deviceFmVerFormat()
                )
                needUpdate2 = true
            }
        }
        // The button shows when either HMI part needs an update, the adapter allows upgrades, and
        // at least one of the two entries allows its own upgrade.
        binding.btnDownload.visibility =
            if ((needUpdate1 || needUpdate2) && (isAllowUpgrade && (item.isAllowUpgrade ||( itemHMI2 != null && itemHMI2.isAllowUpgrade)))) View.VISIBLE else View.INVISIBLE
        binding.btnDownload.setText(R.string.device_start_to_upgrade)
        //不是hmi1升级，才将下载事件绑定到hmi2的itemView
        if (!(needUpdate1) && needUpdate2) {
            binding.btnDownload.setOnClickListener {
                getOnItemClickListener()?.onItemClick(
                    this,
                    holder.itemView,
                    holder.layoutPosition + 1
                )
            }
        }
    }
}
