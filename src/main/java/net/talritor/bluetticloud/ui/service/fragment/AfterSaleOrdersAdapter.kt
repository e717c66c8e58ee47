/*
 * Fills each after-sale order row with device details, the order number, a colored status, the
 * service type and a review button. When the order carries a third-party order number, the device
 * block shows that order's number and date instead of the device name and serial.
 */
package net.talritor.bluetticloud.ui.service.fragment

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.AfterSaleOrderItemBinding
import net.talritor.bluetticloud.ui.service.data.ServiceOrderStatus
import net.talritor.bluetticloud.ui.service.data.ServiceTab
import net.talritor.bluetticloud.ui.service.data.bean.ServiceOrderBean
import net.talritor.lib_base.utils.getThemeAttr

class AfterSaleOrdersAdapter(
    private val tabFlag: ServiceTab,
    data: MutableList<ServiceOrderBean>
) : BaseQuickAdapter<ServiceOrderBean, BaseViewHolder>(
    R.layout.after_sale_order_item,
    data
) {

    override fun convert(
        holder: BaseViewHolder,
        item: ServiceOrderBean
    ) {
        // The binding is rebuilt on every convert call from the recycled row view.
        val binding = AfterSaleOrderItemBinding.bind(holder.itemView)
        binding.viewDeviceInfo.binding.apply {
            // Example: with a thirdOrderNumber, the name line shows deviceModel, the serial line
            // shows the order number, and the model line shows thirdOrderDate.
            tvDeviceName.text =
                if (item.thirdOrderNumber.isNullOrEmpty()) item.deviceName else item.deviceModel
            tvDeviceSn.text =
                if (item.thirdOrderNumber.isNullOrEmpty()) item.deviceSn else item.thirdOrderNumber
            tvDeviceModel.text =
                if (item.thirdOrderNumber.isNullOrEmpty()) item.deviceModel else item.thirdOrderDate
            ivDeviceCover.bluettiLoadUrl(item.devicePic)
        }
        binding.tvOrderId.text =
            context.getString(R.string.service_order_no_value, item.afterSaleOrderId)
        binding.tvStatusMsg.text = item.currentStatusName
        // getThemeAttr resolves the attribute, and its data field holds the color. Cancelled
        // orders use the secondary text color, and every other status uses the primary color.
        binding.tvStatusMsg.setTextColor(
            context.getThemeAttr(
                if (item.currentStatus == ServiceOrderStatus.CANCEL.value) R.attr.app_textColor_secondary else R.attr.app_color_primary
            ).data
        )
        binding.tvServiceType.text = item.afterSaleTypeName
        // The button is only shown for FINISH orders whose evaluateFlag is false; its click opens
        // the fragment's review dialog.
        binding.btnAction.isVisible =
            (item.currentStatus == ServiceOrderStatus.FINISH.value && !item.evaluateFlag)
    }
}
