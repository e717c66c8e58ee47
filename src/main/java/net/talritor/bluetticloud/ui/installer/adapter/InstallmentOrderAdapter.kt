/*
 * Lists installment orders in the power station row layout, filling in customer name, serial
 * number and address and loading the device image. The status group is hidden and the more button
 * shows a call icon. LoadMoreModule supports paged loading.
 */
package net.talritor.bluetticloud.ui.installer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.installer.bean.InstallmentDetail
import net.talritor.bluetticloud.widget.shapeImageView.ShapeImageView

class InstallmentOrderAdapter : BaseQuickAdapter<InstallmentDetail, BaseViewHolder>(
    R.layout.item_power_station_layout
), LoadMoreModule {
    init {
        // Registers ib_more so taps on it reach the adapter's child click listener rather than the
        // row click.
        addChildClickViewIds(R.id.ib_more)
    }

    override fun convert(holder: BaseViewHolder, item: InstallmentDetail) {
        holder.setText(R.id.tv_name, item.customerName)
        holder.setText(R.id.tv_sn, item.sn)
        holder.setText(R.id.tv_address, item.customerAddress)
        holder.setBackgroundResource(R.id.ib_more, R.mipmap.ic_rect_call_blue)
        // The status group is hidden on every bind, so a recycled row never shows a status.
        holder.setGone(R.id.group_status, true)
        holder.getViewOrNull<ShapeImageView>(R.id.iv_device)?.bluettiLoadUrl(
            item.deviceImg
        )
    }
}
