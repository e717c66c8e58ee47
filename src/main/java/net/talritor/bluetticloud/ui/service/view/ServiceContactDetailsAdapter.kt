/*
 * Renders each string item as the text of one list row, binding the row's view to set its tvName
 * field.
 */
package net.talritor.bluetticloud.ui.service.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ServiceContactDetailsRvItemBinding

class ServiceContactDetailsAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.service_contact_details_rv_item) {
    override fun convert(holder: BaseViewHolder, item: String) {
        ServiceContactDetailsRvItemBinding.bind(holder.itemView).run {
            tvName.text = item
        }
    }
}
