/*
 * Binds item_vpp_plant rows to Programmer items and routes each row's join button to
 * onJoinListener with that row's item. With no listener set, taps do nothing.
 */
package net.talritor.bluetticloud.ui.vpp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemVppPlantBinding
import net.talritor.bluetticloud.ui.vpp.data.Programmer

class VppPlantAdapter : BaseQuickAdapter<Programmer, BaseDataBindingHolder<ItemVppPlantBinding>>(R.layout.item_vpp_plant){

    var onJoinListener:((data: Programmer) -> Unit)? = null

    override fun convert(holder: BaseDataBindingHolder<ItemVppPlantBinding>, item: Programmer) {
        // The click handler is set again on every bind, so a recycled row reports the item it
        // currently shows.
        holder.dataBinding?.btnJoin?.setOnClickListener {
            onJoinListener?.invoke(item)
        }
    }
}
