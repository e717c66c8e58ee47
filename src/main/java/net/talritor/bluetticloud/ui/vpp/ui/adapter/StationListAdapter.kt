/*
 * Renders one item_station row per site, showing its full name and default reserve percentage. The
 * details button is registered as a child click view, so the hosting screen's item-child listener
 * receives its taps.
 */
package net.talritor.bluetticloud.ui.vpp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemStationBinding
import net.talritor.bluetticloud.ui.vpp.data.VppSitesModel

class StationListAdapter : BaseQuickAdapter<VppSitesModel, BaseDataBindingHolder<ItemStationBinding>>(R.layout.item_station) {
    init {
        addChildClickViewIds(R.id.btn_details)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemStationBinding>, item: VppSitesModel) {
        holder.dataBinding?.run {
            tvName.text = item.fullName
            // For example, a reserve of 20 shows as "Default Reserve : 20%".
            tvPercent.text = "Default Reserve : ${item.defaultReservePercentage}%"
        }
    }
}
