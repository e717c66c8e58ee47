/*
 * Binds each SelectTextBean to one text row showing its showName. The selected row is marked
 * twice, by the view's selected state and by a theme text colour, so both follow isSelected.
 */
package net.talritor.bluetticloud.ui.device.activity

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.lib_base.utils.getThemeAttr

/**并机设备选择列表适配器，选中项高亮*/
class DeviceParallelDeviceAdapter(data: MutableList<SelectTextBean>) :
    BaseQuickAdapter<SelectTextBean, BaseViewHolder>(
        R.layout.device_parallel_select_sub_item, data
    ) {

    override fun convert(holder: BaseViewHolder, item: SelectTextBean) {
        // Without a device_sn view in the row, getViewOrNull yields null and binding is skipped.
        holder.getViewOrNull<AppCompatTextView>(R.id.device_sn)?.let {
            it.isSelected = item.isSelected
            it.text = item.showName
            // Both branches set the colour so a reused row never keeps its old one:
            // app_color_primary when selected, app_textColor_primary otherwise, read from the
            // attribute's data.
            it.setTextColor(
                context.getThemeAttr(if (item.isSelected) R.attr.app_color_primary else R.attr.app_textColor_primary).data
            )
        }
    }
}
