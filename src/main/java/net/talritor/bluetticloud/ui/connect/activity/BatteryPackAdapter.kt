/*
 * Binds each BmsPack to one row of a battery pack list. Every row shows a pack label counted from
 * 1, SOC, voltage and charge state. When the protocol version is at least VER_1017, it also shows
 * online and parallel indicators. When the version is at least VER_1018 and upgradeFlag is set, it
 * adds a pack version row and an upgrade button. protocolVer and upgradeFlag are fixed for the
 * adapter, so every row takes the same branches.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceBmsPackItemBinding
import net.talritor.bluetticloud.ui.connect.BMSRunningStatus
import net.talritor.bluetticloud.ui.connect.ProtocolVersion
import net.talritor.bluetticloud.ui.connect.bean.BmsPack
import net.talritor.lib_base.utils.setCompoundDrawablesRight

/**
 * @Description: 电池组列表适配器
 */
class BatteryPackAdapter(data: MutableList<BmsPack>, private val protocolVer: Int, val upgradeFlag: Boolean = false) :
    BaseQuickAdapter<BmsPack, BaseViewHolder>(R.layout.device_bms_pack_item, data) {
    override fun convert(holder: BaseViewHolder, item: BmsPack) {
        val binding = DeviceBmsPackItemBinding.bind(holder.itemView)
        val context = holder.itemView.context
        item.run {
            binding.apply {
                // The label uses the 1-based layout position, so the row at position 0 shows the
                // battery_pack string followed by 1.
                tvPackIndex.text = context.getString(R.string.battery_pack) + (holder.layoutPosition + 1)
                bmsSoc.setEndText("${soc}%")
                bmsVoltage.setEndText("${voltage}V")
                // Only the CHARGE and DISCHARGE values get their own label; any other
                // runningStatus value shows the NONE label.
                bmsStatus.setEndText(
                    when (runningStatus) {
                        BMSRunningStatus.CHARGE.value -> context.getString(BMSRunningStatus.CHARGE.nameResId)
                        BMSRunningStatus.DISCHARGE.value -> context.getString(BMSRunningStatus.DISCHARGE.nameResId)
                        else -> context.getString(BMSRunningStatus.NONE.nameResId)
                    }
                )
                if (protocolVer >= ProtocolVersion.VER_1017.value) {
                    // The status row gets its bottom line only in this branch, where the parallel
                    // row becomes visible below it.
                    bmsStatus.showBottomLine(true)
                    // 在线状态
                    tvPackIndex.setCompoundDrawablesRight(
                        if (onlineStatus == 1)
                            R.mipmap.device_ic_bms_status_light
                        else
                            R.mipmap.device_ic_bms_status_gray
                    )
                    // 并联状态
                    bmsParallelStatus.visibility = View.VISIBLE
                    // As with onlineStatus, only the value 1 selects the light icon; every other
                    // value shows the gray one.
                    bmsParallelStatus.setEndIcon(
                        if (parallelStatus == 1)
                            R.mipmap.device_ic_bms_on_line_light
                        else
                            R.mipmap.device_ic_bms_on_line_gray
                    )
                }

                // The pack version row is shown only here, so the parallel row turns on its bottom
                // line above it.
                if (protocolVer >= ProtocolVersion.VER_1018.value && upgradeFlag) {
                    bmsParallelStatus.showBottomLine(true)
                    packVersion.visibility = View.VISIBLE
                    // BMS包版本
                    packVersion.setEndText("v%.02f".format(currentPackSoftVer.toFloat() / 100))

                    // A version of 0 hides the button, so a pack that reports no version offers no
                    // check.
                    btnUpgrade.visibility =
                        if (upgradeFlag && (currentPackSoftVer != 0))
                            View.VISIBLE
                        else
                            View.GONE
                    // Bms包升级键
                    btnUpgrade.setText(R.string.device_check_version)
                }
            }
        }
    }

}
