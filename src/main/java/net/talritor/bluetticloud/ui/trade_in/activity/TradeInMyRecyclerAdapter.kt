/*
 * Binds one recycle order to each list row. The row shows the device image, the order number
 * prefixed with "No.", the model, the order time and the status message. A status label is also
 * tinted from a theme attribute chosen by the numeric status, so colours follow the current theme.
 */
package net.talritor.bluetticloud.ui.trade_in.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.TradeInMyRecycleItemBinding
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInRecycleOrder
import net.talritor.lib_base.utils.getThemeAttr

class TradeInMyRecyclerAdapter :
    BaseQuickAdapter<TradeInRecycleOrder, BaseViewHolder>(R.layout.trade_in_my_recycle_item) {

    override fun convert(holder: BaseViewHolder, item: TradeInRecycleOrder) {
        // A binding is created over the recycled item view on every bind, so each row's views are
        // refreshed for the new item.
        TradeInMyRecycleItemBinding.bind(holder.itemView).run {
            ivDevice.bluettiLoadUrl(item.imgUrl)
            tvOrderId.text = "No. %s".format(item.rmaNo)
            tvDeviceModel.text = item.model
            tvTime.text = item.orderTime
            tvStatus.text = item.recycleOrderStatusMessage
            labelStatus.setBgColor(
                when (item.recycleOrderStatus) {
                    1, 3, 4 -> getThemeAttr(
                        context,
                        R.attr.app_color_primary
                    ).data

                    5 -> getThemeAttr(context, R.attr.app_color_warn).data
                    6 -> getThemeAttr(context, R.attr.app_color_success).data
                    else -> getThemeAttr(context, R.attr.app_textColor_secondary).data
                }
            )
        }
    }
}
