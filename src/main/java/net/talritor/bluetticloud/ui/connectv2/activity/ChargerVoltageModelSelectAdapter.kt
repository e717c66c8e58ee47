/*
 * Binds each DeviceDictionaryBean to one charger_voltage_model_select_item row. The row's text is
 * set from the bean's key, and its selected state comes from isSelected.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.data.bean.DeviceDictionaryBean

class ChargerVoltageModelSelectAdapter :
    BaseQuickAdapter<DeviceDictionaryBean, BaseViewHolder>(
        R.layout.charger_voltage_model_select_item
    ) {

    override fun convert(holder: BaseViewHolder, item: DeviceDictionaryBean) {
        // If the layout has no tv_option_name, getViewOrNull lets the row skip binding instead of
        // failing.
        holder.getViewOrNull<AppCompatTextView>(R.id.tv_option_name)?.let {
            it.isSelected = item.isSelected
            it.text = item.key
        }
    }
}
