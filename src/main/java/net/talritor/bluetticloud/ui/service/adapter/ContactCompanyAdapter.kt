/*
 * Shows each string as one row of the contact-us company layout, binding the item through view
 * binding on the recycled view.
 */
package net.talritor.bluetticloud.ui.service.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.RvItemContactUsCompanyBinding

class ContactCompanyAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.rv_item_contact_us_company) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = RvItemContactUsCompanyBinding.bind(holder.itemView)
        binding.tvName.text = item
        // The same string fills both the name and the location text.
        binding.tvLocation.text = item
    }


}
