/*
 * Shows installer candidates with email and phone actions and a checkbox, and keeps its own set of
 * checked ids so the checks survive row recycling. Each toggle updates that set first, then
 * reports the new state and the id through onCheckLister.
 */
package net.talritor.bluetticloud.ui.sop.ui.adapter

import android.content.Intent
import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemSopSelectInstallerBinding
import net.talritor.bluetticloud.ui.sop.data.InstallApplyModel

class SelectInstallerAdapter : BaseQuickAdapter<InstallApplyModel, BaseDataBindingHolder<ItemSopSelectInstallerBinding>>(
    R.layout.item_sop_select_installer
) {
    var onCheckLister: ((check: Boolean, applyId: String) -> Unit)? = null

    /**
     * Ids of the checked rows, used to restore each box when a row is bound again.
     */
    private val checkedIds = mutableSetOf<String>()

    override fun convert(holder: BaseDataBindingHolder<ItemSopSelectInstallerBinding>, item: InstallApplyModel) {
        holder.dataBinding?.apply {
            tvUser.text = item.businessName
            tvDistance.text = "${item.distance}km"
            // Here the province comes before the city, with no spaces and no country: 1 Main St,
            // then TX,Austin,78701.
            tvAddress.text = "${item.address}\n${item.provinceName},${item.cityName},${item.postalCode}"
            itemEmail.startTextView.text = item.email
            itemPhone.startTextView.text = item.phone
            itemEmail.setOnClickListener {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.setData(Uri.parse("mailto:" + item.email))
                // NEW_TASK lets the activity start even when the adapter's context is not an
                // Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
            itemPhone.setOnClickListener {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + item.phone)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
            checkItem.isChecked = checkedIds.contains(item.id)
            checkItem.setOnClickListener {
                // The set and the callback both take isChecked as read here, so they always agree.
                if (checkItem.isChecked) checkedIds.add(item.id) else checkedIds.remove(item.id)
                onCheckLister?.invoke(checkItem.isChecked, item.id)
            }
        }
    }
}
