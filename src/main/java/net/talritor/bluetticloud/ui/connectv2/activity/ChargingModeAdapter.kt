/*
 * Binds DCDCChgMode entries to rows showing a name, a type icon, a radio image and a background
 * that appears only on the selected row. A full bind draws every part, while a bind carrying a
 * payload redraws only the selection state from the DCDCChgMode passed as that payload.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCChgMode

class ChargingModeAdapter : BaseQuickAdapter<DCDCChgMode, BaseViewHolder>(
    R.layout.device_item_dcdc_charging_mode,
    null
) {

    override fun convert(
        holder: BaseViewHolder,
        item: DCDCChgMode,
    ) {

        holder.setText(R.id.tv_title, item.name)
        holder.setImageResource(R.id.iv_type, item.img)
        holder.setImageResource(
            R.id.iv_select,
            if (item.selected) net.talritor.bluetticloud.R.mipmap.ic_radio_button_s
            else net.talritor.bluetticloud.R.mipmap.ic_radio_button_unable_s
        )
        holder.setVisible(R.id.iv_bg, item.selected)

    }

    override fun convert(
        holder: BaseViewHolder,
        item: DCDCChgMode,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
        } else {
            // Only the first payload is read, and it must be a DCDCChgMode or the cast throws; its
            // selected flag alone drives the background and radio image, while the title and type
            // icon keep what the last full bind set.
            val data = payloads[0] as DCDCChgMode
            holder.setVisible(R.id.iv_bg, data.selected)
            holder.setImageResource(
                R.id.iv_select,
                if (data.selected) net.talritor.bluetticloud.R.mipmap.ic_radio_button_s
                else net.talritor.bluetticloud.R.mipmap.ic_radio_button_unable_s
            )
        }
    }


}
