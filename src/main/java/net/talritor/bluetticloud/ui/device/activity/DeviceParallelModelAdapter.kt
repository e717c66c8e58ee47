/*
 * Binds each DeviceModelBean to a row of the device_parallel_select_device_model_item layout by
 * putting its name into one text view.
 */
package net.talritor.bluetticloud.ui.device.activity

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.data.bean.DeviceModelBean

/**并机设备型号列表适配器*/
class DeviceParallelModelAdapter :
    BaseQuickAdapter<DeviceModelBean, BaseViewHolder>(R.layout.device_parallel_select_device_model_item) {

    override fun convert(holder: BaseViewHolder, item: DeviceModelBean) {
        // If the row lacks tv_device_model, getViewOrNull gives null and the name is not set.
        holder.getViewOrNull<AppCompatTextView>(R.id.tv_device_model)?.let {
            it.text = item.name
        }
    }
}
