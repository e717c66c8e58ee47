/*
 * Lists contact phone numbers, each row showing a description, the number and a fixed phone icon.
 * Tapping a row opens the dialer with that number.
 */
package net.talritor.bluetticloud.ui.sop.ui.adapter

import android.content.Intent
import android.net.Uri

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemSopContactWayBinding
import net.talritor.bluetticloud.ui.sop.data.ContactPhone

class ContactPhoneAdapter :
    BaseQuickAdapter<ContactPhone, BaseDataBindingHolder<ItemSopContactWayBinding>>(R.layout.item_sop_contact_way) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemSopContactWayBinding>,
        item: ContactPhone
    ) {
        holder.dataBinding?.apply {
            tvBeforeSale.text = item.desc
            // The layout is shared with the email list, so its email text view carries the phone
            // number here.
            tvBeforeSaleEmail.text = item.phone
            ivContactIcon.setImageResource(R.mipmap.service_phone)
        }
        holder.itemView.setOnClickListener {
            // ACTION_DIAL only fills the number into the dialer and places no call by itself.
            val intent: Intent = Intent(Intent.ACTION_DIAL)
            val data: Uri = Uri.parse("tel:${item.phone}")
            intent.data = data
            // The new-task flag lets startActivity run when the adapter's context is not an
            // Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
