/*
 * Binds each DeviceBean into the custom item view inside the row layout and gives that view the
 * callback passed to the constructor.
 */
package net.talritor.bluetticloud.ui.device.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.view.DeviceListItemViewV2

class DeviceListAdapter constructor(private val itemAction: DeviceListItemViewV2.DeviceItemActionCallBack) :
    BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.device_list_item) {

    var isEditable: Boolean = false

    override fun convert(holder: BaseViewHolder, item: DeviceBean) {
        val view = holder.itemView.findViewById<DeviceListItemViewV2>(R.id.item_view)
        view.updateView(item)
        // Sub-device content is added only for sceneType 2 with model "S1". The callback is set
        // again on every bind because the row views are reused.
        if (item.sceneType == 2 && item.model == "S1")
            view.updateSubDevice(item)
        view.actionCallBack = itemAction
    }

}
