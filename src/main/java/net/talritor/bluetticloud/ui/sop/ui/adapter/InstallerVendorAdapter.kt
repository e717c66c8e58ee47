/*
 * Shows installer vendors with name, distance, address, email and phone, and lets the user pick
 * one of them. Selection is kept as one adapter position, and the checkbox column is switched on
 * or off for the whole list by showCheckBox. A confirmed vendor shows the confirm label, unless
 * the checkboxes are showing, since that step runs last. Picking a row reports the vendor id and
 * installation order id, then redraws every row so the old pick clears.
 */
package net.talritor.bluetticloud.ui.sop.ui.adapter

import android.content.Intent
import android.net.Uri
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemSopHasSelectedInstallerBinding
import net.talritor.bluetticloud.ui.sop.data.Vendor

class InstallerVendorAdapter :
    BaseQuickAdapter<Vendor, BaseDataBindingHolder<ItemSopHasSelectedInstallerBinding>>(R.layout.item_sop_has_selected_installer) {

    /**
     * Receives the vendor id first and the installation order id second.
     */
    var onCheckLister: ((String, String) -> Unit)? = null

    private var showBox: Boolean = false
    /**
     * Position of the single checked row; -1 means none is checked.
     */
    private var selectPosition: Int = -1

    override fun convert(
        holder: BaseDataBindingHolder<ItemSopHasSelectedInstallerBinding>,
        item: Vendor
    ) {
        // Looked up at bind time and captured by the click lambda below.
        val position = getItemPosition(item)
        holder.dataBinding?.apply {
            tvUser.text = item.installationVendorName
            tvDistance.text = item.distance.plus("km")
            tvAddress.text = item.addressFormat.toString()

            itemEmail.startTextView.text = item.installationVendorEmail
            itemPhone.startTextView.text = item.installationVendorPhone

            itemEmail.setOnClickListener {
                //跳转到邮箱App尽心邮件发送，如QQ邮箱
                val emailIntent = Intent(
                    Intent.ACTION_SENDTO
                )
                emailIntent.data = Uri.parse("mailto:" + item.installationVendorEmail)
                emailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(emailIntent)
            }
            itemPhone.setOnClickListener {
                val intent: Intent = Intent(Intent.ACTION_DIAL)
                val data: Uri = Uri.parse("tel:" + item.installationVendorPhone)
                intent.data = data
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }

            // Confirmed vendors hide both the apply label and the checkbox, though the showBox
            // step below can show the checkbox again.
            if (item.confirm) {
                tvConfirm.visibility = View.VISIBLE
                tvApply.visibility = View.GONE
                selectOneInstaller.visibility = View.GONE
            } else {
                tvConfirm.visibility = View.GONE
            }

            // Only the row whose position equals selectPosition is checked, which keeps at most
            // one row ticked.
            selectOneInstaller.isChecked = selectPosition == position

            selectOneInstaller.setOnClickListener {
                selectPosition = position
                onCheckLister?.invoke(item.id, item.installationOrderId)
                // A full refresh makes the previously checked row rebind and clear its checkbox.
                notifyDataSetChanged()
            }


            // Runs after the confirm step and so overrides it: with confirm true and showBox true
            // the checkbox shows and the confirm label hides.
            if (showBox) {
                selectOneInstaller.visibility = View.VISIBLE
                tvConfirm.visibility = View.GONE
                tvApply.visibility = View.GONE
            } else {
                selectOneInstaller.visibility = View.GONE
            }
        }
    }

    /**
     * Switches checkbox visibility for all rows at once and rebinds them so the change shows
     * straight away.
     */
    fun showCheckBox(isShow: Boolean) {
        showBox = isShow
        notifyDataSetChanged()
    }

}
