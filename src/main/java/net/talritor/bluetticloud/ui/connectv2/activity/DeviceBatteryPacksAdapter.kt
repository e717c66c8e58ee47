/*
 * Binds battery pack tiles laid out three across, taking either PackItemInfo or PackBMUItem
 * through the generic T. Each bind first resizes the tile from the screen width. It then sets the
 * status icon and fault marker according to the item type, and finally the index label. Items of
 * any other type get the size and the position label, but their icons stay as inflated.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.bean.PackBMUItem
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo
import net.talritor.lib_base.utils.getDp
import net.talritor.lib_base.utils.getScreenWidth

/**
 * @Description: 子电池列表适配器
 */
class DeviceBatteryPacksAdapter<T>(data: MutableList<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.device_battery_sub_pack_item_2, data) {

    @SuppressLint("ResourceType")
    override fun convert(holder: BaseViewHolder, item: T) {
        val itemLayoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Screen width minus both side margins and a 12 dp gap, split three ways. With 1080 px
        // screen, 48 px margin and 12 dp = 36 px: (1080 − 96 − 36) / 3 = 316.
        itemLayoutParams.width =
            ((getScreenWidth(context) - context.resources.getDimensionPixelSize(R.dimen.common_horizontal_margin) * 2 - getDp(
                12
            )) / 3).toInt()
        // Height keeps a 106:90 ratio; 316 px wide gives 316 * 90 / 106 = 268 px after integer
        // division.
        itemLayoutParams.height = itemLayoutParams.width * 90 / 106
        holder.itemView.layoutParams = itemLayoutParams
        val pos = holder.layoutPosition
        // The 1-based position is the fallback label. It stays when packType is null or empty, or
        // when the item is a PackBMUItem.
        var packTypeStr = (pos + 1).toString()
        if (item is PackItemInfo) {
            if (!item.packType.isNullOrEmpty()) {
                packTypeStr = item.packType!!
            }
            holder.getView<ImageView>(R.id.iv_pack_parallel_status).setImageResource(
                if (item.packOnlineState == 1) {
                    R.mipmap.device_ic_sub_pack_online_2
                } else {
                    R.mipmap.device_ic_sub_pack_offline_2
                }
            )
            holder.getViewOrNull<ImageView>(R.id.iv_fault)?.visibility =
                if (item.faultFlag == 1) View.VISIBLE else View.GONE

        } else if (item is PackBMUItem) {
            // No online flag is read for PackBMUItem, so it always shows the online icon.
            holder.getView<ImageView>(R.id.iv_pack_parallel_status).setImageResource(R.mipmap.device_ic_sub_pack_online_2)
            holder.getViewOrNull<ImageView>(R.id.iv_fault)?.visibility =
                if (item.faultFlag == 1) View.VISIBLE else View.GONE
        }
        holder.getView<TextView>(R.id.tv_pack_index).text = packTypeStr
    }
}
