/*
 * Lists delay loads by name, and tapping a row toggles its selection unless edit mode is on. The
 * selection is stored on each DeviceDelayItem and shown through the TextView's selected state.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceDelayItem

class DeviceDelayLoadSelectAdapter: BaseQuickAdapter<DeviceDelayItem, BaseViewHolder>(R.layout.device_delay_switch_target_item) {

    /**
     * While true, taps are ignored and selections stay unchanged.
     */
    var isEdit = false
    init {
        setOnItemClickListener { _, _, position ->
            if(isEdit){
                return@setOnItemClickListener
            }
            // The item is changed before notifyItemChanged so that convert redraws the row with
            // the new state.
            data[position].isSelected = !data[position].isSelected
            notifyItemChanged(position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: DeviceDelayItem) {
        // If the layout has no tv_name view, the row is left unbound.
        holder.getViewOrNull<TextView>(R.id.tv_name)?.apply {
            text = item.loadName
            isSelected = item.isSelected
        }
    }

}
