/*
 * Lists power stations in paged rows that show customer name, serial number, address, device
 * image, and a status color and label taken from the item. The more button gets a blue icon and is
 * registered for child clicks.
 */
package net.talritor.bluetticloud.ui.installer.adapter

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.installer.bean.PowerStationBean
import net.talritor.bluetticloud.widget.shapeImageView.ShapeImageView

class PowerStationAdapter :
    BaseQuickAdapter<PowerStationBean, BaseViewHolder>(R.layout.item_power_station_layout),
    LoadMoreModule {
    init {
        addChildClickViewIds(R.id.ib_more)
    }

    override fun convert(holder: BaseViewHolder, item: PowerStationBean) {
        holder.setText(R.id.tv_name, item.customerName)
        holder.setText(R.id.tv_sn, item.sn)
        holder.setText(R.id.tv_address, item.customerAddress)

        // Only a non-empty color string reaches Color.parseColor, which throws on a string it
        // cannot parse. An empty color leaves a recycled row's previous background in place.
        if (!TextUtils.isEmpty(item.deviceStatusColor))
            holder.setBackgroundColor(R.id.iv_status, Color.parseColor(item.deviceStatusColor))

        if (!TextUtils.isEmpty(item.deviceStatusName)) {
            holder.setText(R.id.tv_status, item.deviceStatusName)
            holder.setVisible(R.id.group_status, true)
        }
        holder.setImageResource(
            R.id.ib_more,
            R.drawable.ic_rect_more_blue
        )
        // setGone(false) makes the status group visible on every row, whatever the branch above
        // chose.
        holder.setGone(R.id.group_status, false)
        holder.getViewOrNull<ShapeImageView>(R.id.iv_device)?.bluettiLoadUrl(
            item.deviceImg
        )
    }
}
