/*
 * Shows each string as one row of the contact-us item layout, setting it as the area text through
 * view binding on the holder's view.
 */
package net.talritor.bluetticloud.ui.service.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.RvItemContactUsBinding

class ContactAdapter
    : BaseQuickAdapter<String, BaseViewHolder>(R.layout.rv_item_contact_us) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = RvItemContactUsBinding.bind(holder.itemView)
        binding.tvArea.text = item

    }
}
