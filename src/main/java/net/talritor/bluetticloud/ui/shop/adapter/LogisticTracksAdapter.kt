/*
 * Shows each logistics track entry as a row with its time and its info text, set through the row's
 * data binding object.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ShopRvItemLogisticsTimeBinding
import net.talritor.bluetticloud.ui.shop.data.bean.InnerTracks

class LogisticTracksAdapter(data: MutableList<InnerTracks>) :
    BaseQuickAdapter<InnerTracks, BaseDataBindingHolder<ShopRvItemLogisticsTimeBinding>>(R.layout.shop_rv_item_logistics_time, data) {

    override fun convert(holder: BaseDataBindingHolder<ShopRvItemLogisticsTimeBinding>, item: InnerTracks) {
        // When the holder has no binding object, the row is left unbound.
        holder.dataBinding?.let {
            it.tvTime.text = item.time
            it.tvState.text = item.info
        }
    }
}
