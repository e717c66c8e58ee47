/*
 * Lists regions, and under each region a nested list of its email addresses or phone numbers,
 * depending on the type given at construction. A tapped contact is reported through the click
 * callback.
 */
package net.talritor.bluetticloud.ui.service.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ServiceRvItemEmailPhoneBinding
import net.talritor.bluetticloud.ui.service.data.bean.ContactEmailPhone
import net.talritor.bluetticloud.ui.service.data.bean.RegionContactBean

/**
 * @param type "email" or "phone"
 */
class EmailPhoneAdapter(
    private val type: String,
    private val click: (content: ContactEmailPhone) -> Unit,
) : BaseQuickAdapter<RegionContactBean, BaseViewHolder>(R.layout.service_rv_item_email_phone) {

    override fun convert(holder: BaseViewHolder, item: RegionContactBean) {
        val binding: ServiceRvItemEmailPhoneBinding = ServiceRvItemEmailPhoneBinding.bind(holder.itemView)
        binding.rvItem.apply {
            // A new inner adapter is created on every bind. It is filled from the same list that
            // the click handler indexes, so the position maps directly to the tapped contact. Any
            // type other than "email" or "phone" leaves the list empty and makes clicks do
            // nothing.
            adapter = EmailPhoneContactAdapter(type).apply {
                setOnItemClickListener { _, _, position ->
                    when (type) {
                        "email" -> click(item.contactInfo.contactEmail[position])
                        "phone" -> click(item.contactInfo.contactPhone[position])
                    }
                }
                when (type) {
                    "email" -> addData(item.contactInfo.contactEmail)
                    "phone" -> addData(item.contactInfo.contactPhone)
                }
            }
        }
        binding.tvRegion.text = item.regionName
    }


}
