/*
 * Binds a list of InvPVPhaseInfo items to PV rows, one row per item. The title depends on the
 * device model string, the item type and the row's layout position. Each value row is shown or
 * hidden according to the matching flag in PVPhaseParams.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.bean.PVPhaseParams
import net.talritor.bluetticloud.ui.connectv2.bean.InvPVPhaseInfo
import net.talritor.lib_common_ui.layout.SettingItemView

/**
 * deviceModel is compared with DeviceModel realName strings, and each PVPhaseParams flag decides
 * whether one row is visible.
 */
class DevicePhaseInfoPVAdapter(
    private val pvPhaseParams: PVPhaseParams,
    private val deviceModel: String,
) :
    BaseQuickAdapter<InvPVPhaseInfo, BaseViewHolder>(R.layout.device_phase_info_pv_item) {
    override fun convert(holder: BaseViewHolder, item: InvPVPhaseInfo) {
        holder.getViewOrNull<TextView>(R.id.tv_title)?.let {
            it.text = if (listOf(
                    DeviceModel.EP13K.realName,
                    DeviceModel.EP18K.realName
                ).contains(deviceModel)
            ) {
                // This type value also selects the alternating PV-type text below. These titles
                // use indexOfType, while all other titles use the layout position, which counts
                // every item including these.
                if (item.type == 101) {
                    "${"PV AC Coupling - L"}${item.indexOfType + 1}"
                }else {
                    // Groups positions in fours, for example position 5 gives page 2 and "2 -
                    // PV2". Position 12 gives page 4, which is outside 1..3, so it falls back to
                    // "PV13".
                    val currentPage = (holder.layoutPosition / 4) + 1
                    if (currentPage in 1..3) "${currentPage} - PV${
                        holder.layoutPosition + 1 - (currentPage - 1) * 4
                    }" else "PV${holder.layoutPosition + 1}"
                }
            }else if (deviceModel == DeviceModel.EP2000.realName) {
                //2000拍平页面显示逻辑为"当前pv页码 - 串联后的功能pv-第一个真实pv路数-第二个真实pv路数（串）"
                if (item.type == 101) {
                    "${"PV AC Coupling - L"}${item.indexOfType + 1}"
                }else {
                    if (holder.layoutPosition < 6) {
                        //前6个数据需要组合成显示字符串
                        val currentPage = (holder.layoutPosition / 2)
                        // currentMppt is always 1 or 2, for example position 3 gives page 1 and
                        // MPPT 2, shown as "2 - MPPT2 (PV3 Parallel PV4)".
                        val currentMppt = (holder.layoutPosition + 1) - (currentPage) * 2
                        val printPv1 = 2 * currentMppt - 1
                        val printPv2 = 2 * currentMppt
                        "${(currentPage + 1)} - MPPT${
                            currentMppt
                        } (PV${printPv1} Parallel PV${
                            printPv2
                        })"
                    }else {
                        "PV${holder.layoutPosition + 1}"
                    }
                }
            }else{
                // For every other model the number is the 1-based layout position; AC_HUB only
                // adds its own prefix.
                if (deviceModel == DeviceModel.AC_HUB.realName) {
                    "AC PV L${holder.layoutPosition + 1}"
                }else {
                    "PV${holder.layoutPosition + 1}"
                }
            }
        }
        // A hidden row still has its text set, so turning the flag on needs only a rebind.
        holder.getViewOrNull<SettingItemView>(R.id.item_pv_type)?.apply {
            visibility = if (pvPhaseParams.pvType) View.VISIBLE else View.GONE
            setEndText(
                this@DevicePhaseInfoPVAdapter.context.getString(
                    if (item.type == 101) R.string.device_pv_type_alternating
                    else R.string.device_pv_type_direct
                )
            )
        }
        holder.getViewOrNull<SettingItemView>(R.id.item_input_power)?.apply {
            visibility = if (pvPhaseParams.inputPower) View.VISIBLE else View.GONE
            // Raw values are printed as-is with a unit suffix; nothing is rounded or formatted.
            setEndText("${item.inputPower}W")
        }
        holder.getViewOrNull<SettingItemView>(R.id.item_input_voltage)?.apply {
            visibility = if (pvPhaseParams.inputVoltage) View.VISIBLE else View.GONE
            setEndText("${item.inputVoltage}V")
        }
        holder.getViewOrNull<SettingItemView>(R.id.item_input_current)?.apply {
            visibility = if (pvPhaseParams.inputCurrent) View.VISIBLE else View.GONE
            setEndText("${item.inputCurrent}A")
        }
    }
}
