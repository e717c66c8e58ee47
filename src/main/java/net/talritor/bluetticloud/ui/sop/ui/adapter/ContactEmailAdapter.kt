/*
 * Lists contact email addresses, each row showing a description, the address and a fixed email
 * icon. Tapping a row opens a mail app addressed to that email.
 */
package net.talritor.bluetticloud.ui.sop.ui.adapter

import android.content.Intent
import android.net.Uri

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemSopContactWayBinding
import net.talritor.bluetticloud.ui.sop.data.ContactEmail

class ContactEmailAdapter :
    BaseQuickAdapter<ContactEmail, BaseDataBindingHolder<ItemSopContactWayBinding>>(R.layout.item_sop_contact_way) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemSopContactWayBinding>,
        item: ContactEmail
    ) {
        holder.dataBinding?.apply {
            tvBeforeSale.text = item.desc
            tvBeforeSaleEmail.text = item.email
            // Every row gets the same icon, since this adapter only holds email entries.
            ivContactIcon.setImageResource(R.mipmap.service_email)
        }
        holder.itemView.setOnClickListener {
            //跳转到邮箱App尽心邮件发送，如QQ邮箱
            val emailIntent = Intent(
                Intent.ACTION_SENDTO
            )
            // The "mailto:" URI makes ACTION_SENDTO target apps that can send mail, with the
            // recipient filled in.
            emailIntent.data = Uri.parse("mailto:" + item.email)
            // The new-task flag lets startActivity run when the adapter's context is not an
            // Activity.
            emailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(emailIntent)
        }
    }
}
