/*
 * Binds dispatch event rows inflated from item_event. Each bind restyles the row's kvvEvent with a
 * 16f primary-colored title and a 14f secondary-colored value. When dataBinding is null the row is
 * left as inflated.
 */
package net.talritor.bluetticloud.ui.vpp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemEventBinding
import net.talritor.bluetticloud.ui.vpp.data.DispatchListContent

class EventListAdapter : BaseQuickAdapter<DispatchListContent, BaseDataBindingHolder<ItemEventBinding>>(R.layout.item_event) {

    override fun convert(holder: BaseDataBindingHolder<ItemEventBinding>, item: DispatchListContent) {
        holder.dataBinding?.kvvEvent?.apply {
            setTitleColor(R.color.app_color_primary)
            setTitleSize(16f)
            setValueColor(R.color.app_textColor_secondary)
            setValueSize(14f)
        }
    }
}
