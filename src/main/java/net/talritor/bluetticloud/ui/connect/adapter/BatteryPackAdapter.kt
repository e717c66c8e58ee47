/*
 * Binds each battery pack record to one list row: title with its 1-based position, charge level,
 * voltage and charge state, plus model and serial rows for newer protocols. Online and parallel
 * indicators appear from protocol 1017, and a firmware version row with an upgrade button from
 * 1018 in upgrade mode. The protocol version and the flags are fixed when the adapter is built, so
 * every row of one list follows the same display rules. Only the pack record and the row position
 * differ from row to row.
 */
package net.talritor.bluetticloud.ui.connect.adapter

import android.view.View

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceBmsPackItemBinding
import net.talritor.bluetticloud.ui.connect.BMSChargingStatus
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.bean.BmsPack
import net.talritor.bluetticloud.ui.connect.deviceFmVerFormat
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesRight

/**
 * upgradeFlag puts rows into upgrade mode: it is needed for the version row and button, and it
 * hides the fault and advanced rows even when showAlarmInfo or showAdvInfo is true.
 */
class BatteryPackAdapter(
    data: MutableList<BmsPack>, private val deviceModel: String,
    private val protocolVer: Int,
    val showAlarmInfo: Boolean = false, private val showAdvInfo: Boolean = false,val upgradeFlag: Boolean = false,val isAllowUpgrade:Boolean = false
) :
    BaseQuickAdapter<BmsPack, BaseViewHolder>(R.layout.device_bms_pack_item, data) {
    override fun convert(holder: BaseViewHolder, packInfo: BmsPack) {
        // A fresh binding is made from the item view on each bind rather than kept in the holder.
        val binding = DeviceBmsPackItemBinding.bind(holder.itemView)
        val context = holder.itemView.context
        //1022
        binding.packModel.visibility =
            if (protocolVer >= ProtocolVer.VER_1022.value && !arrayOf(
                    "AC300",
                    "AC500"
                ).contains(deviceModel)
            ) View.VISIBLE else View.GONE
        // The serial row needs only protocol 1022 or later, while the model row above is also
        // hidden for AC300 and AC500.
        binding.packSn.visibility =
            if (protocolVer >= ProtocolVer.VER_1022.value) View.VISIBLE else View.GONE
        binding.packModel.setEndText(packInfo.packModel)
        binding.packSn.setEndText(packInfo.packSN)
        // The title uses the holder's layout position, not a field of the pack, so the first row
        // reads as the battery pack label followed by 1.
        binding.tvPackIndex.text = context.getString(R.string.battery_pack) + "" + (holder.layoutPosition + 1)
        binding.bmsSoc.setEndText("${packInfo.soc}%")
        binding.bmsVoltage.setEndText("${packInfo.voltage}V")
        // Any running status other than the charge and discharge codes, including unknown codes,
        // shows the NONE label.
        binding.bmsStatus.setEndText(
            when (packInfo.runningStatus) {
                BMSChargingStatus.CHARGE.value -> context.getString(BMSChargingStatus.CHARGE.nameResId)
                BMSChargingStatus.DISCHARGE.value -> context.getString(BMSChargingStatus.DISCHARGE.nameResId)
                else -> context.getString(BMSChargingStatus.NONE.nameResId)
            }
        )
        
        //1017
        if (protocolVer >= ProtocolVer.VER_1017.value) {
            //在线状态
            if (packInfo.onlineStatus == 1){
                // The online or offline icon is drawn at the right of the title; only status 1
                // counts as online.
                binding.tvPackIndex.setCompoundDrawablesRight(
                    getThemeAttr(context, R.attr.device_ic_battery_item_online).resourceId
                )
            }else{
                binding.tvPackIndex.setCompoundDrawablesRight(
                    getThemeAttr(context, R.attr.device_ic_battery_item_offline).resourceId
                )
            }
            // This is the only place the parallel row is made visible.
            binding.bmsParallelStatus.visibility = View.VISIBLE
            //并联状态
            if (packInfo.parallelStatus == 1){
                binding.bmsParallelStatus.setEndIcon(
                    getThemeAttr(context, R.attr.device_ic_battery_item_parallel_online).resourceId
                )
            }else{
                binding.bmsParallelStatus.setEndIcon(
                    getThemeAttr(context, R.attr.device_ic_battery_item_parallel_offline).resourceId
                )
            }
        }
        //1018
        if (protocolVer >= ProtocolVer.VER_1018.value && upgradeFlag) {
            binding.packVersion.visibility = View.VISIBLE
            // The numeric pack software version is turned to text and then formatted for display.
            binding.packVersion.setEndText(packInfo.currentPackSoftVer.toString().deviceFmVerFormat())
            // A pack that reports software version 0 gets no button, even when upgrades are
            // allowed.
            binding.btnUpgrade.visibility =
                if (isAllowUpgrade && packInfo.currentPackSoftVer != 0) View.VISIBLE else View.GONE
            binding.btnUpgrade.setText(R.string.device_check_version)
        }
        binding.packFault.isVisible = showAlarmInfo && !upgradeFlag
        // The fault icon is highlighted when the pack has any fault entries and grey when its list
        // is empty.
        binding.packFault.setEndIcon(
            getThemeAttr(
                context, if (packInfo.packFaultList.isNotEmpty()) {
                    R.attr.device_ic_fault_yes_light
                } else {
                    R.attr.device_ic_fault_no_gray
                }
            ).resourceId
        )
        binding.packAdvInfo.isVisible = showAdvInfo && !upgradeFlag
    }
}
