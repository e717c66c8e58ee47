/*
 * Binds one support-contact row, with the icon and the shown field picked by the type string fixed
 * at construction. The name is hidden when its description is empty, and the contact text is drawn
 * underlined.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.graphics.Paint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ServiceRvItemEmailPhoneContactBinding
import net.talritor.bluetticloud.ui.service.data.bean.ContactEmailPhone

class EmailPhoneContactAdapter(private val type:String) : BaseQuickAdapter<ContactEmailPhone, BaseViewHolder>(
    R.layout.service_rv_item_email_phone_contact){

    override fun convert(holder: BaseViewHolder, item: ContactEmailPhone) {
        val bindItemView = ServiceRvItemEmailPhoneContactBinding.bind(holder.itemView)
        bindItemView.ivControl.setImageResource(when(type) {
            EmailServiceActivity.EMAIL -> R.mipmap.service_email
            EmailServiceActivity.PHONE -> R.mipmap.service_phone
            else -> R.mipmap.service_email
        })
        bindItemView.tvName.text = item.desc
        bindItemView.tvName.visibility = if (item.desc.isNotEmpty()) View.VISIBLE else View.GONE
        bindItemView.tvContent.text = when(type){
            EmailServiceActivity.EMAIL -> item.email
            EmailServiceActivity.PHONE -> item.phone
            else -> ""
        }

        // Assigning the field replaces the paint's whole flag set, so only the underline flag is
        // left set.
        bindItemView.tvContent.paint.flags = Paint.UNDERLINE_TEXT_FLAG

    }

}
