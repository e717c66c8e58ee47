/*
 * Shows installer applications as rows with business name, distance, address, email and phone.
 * Tapping the email or phone hands off to an external mail or dialer app. Rows flagged as
 * invitations show the apply label in place of the checkbox. Checked rows are remembered by item
 * id, so the state survives view recycling. Each checkbox tap goes to the listener with the new
 * state and the id.
 */
package net.talritor.bluetticloud.ui.sop.ui.adapter

import android.content.Intent
import android.net.Uri
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemSopApplyOtherInstallerBinding
import net.talritor.bluetticloud.ui.sop.data.InstallApplyModel

class ApplyOtherInstallerAdapter :
    BaseQuickAdapter<InstallApplyModel, BaseDataBindingHolder<ItemSopApplyOtherInstallerBinding>>(R.layout.item_sop_apply_other_installer) {

    /**
     * Called after every checkbox tap with the state after the tap and the row's item id; taps are
     * only recorded locally when it is unset.
     */
    var onSelectItemListener: ((Boolean, String) -> Unit)? = null

    private var selectPosition: Int = -1

    /**
     * Ids of checked rows, read back in convert so a recycled holder shows the checkbox state of
     * the item it now binds; as a set, adding an id twice has no effect.
     */
    private val selectedIds = mutableSetOf<String>()

    override fun convert(
        holder: BaseDataBindingHolder<ItemSopApplyOtherInstallerBinding>,
        item: InstallApplyModel
    ) {
        val position = getItemPosition(item)
        holder.dataBinding?.apply {
            tvUser.text = item.businessName
            // distance is appended as text, so "12.5" displays as "12.5km".
            tvDistance.text = item.distance.plus("km")
            // Street line first, then province, city and postal code joined by bare commas, e.g.
            // "A\nP,C,Z".
            tvAddress.text = item.address + "\n" + item.provinceName + "," + item.cityName + "," + item.postalCode
            itemEmail.startTextView.text = item.email
            itemPhone.startTextView.text = item.phone
            // Invitation rows hide the checkbox, so only non-invitation rows can enter
            // selectedIds.
            if (item.isInvitation) {
                tvApply.visibility = View.VISIBLE
                selectOtherInstaller.visibility = View.GONE
            } else {
                tvApply.visibility = View.GONE
                selectOtherInstaller.visibility = View.VISIBLE
            }

            itemEmail.setOnClickListener {
                //跳转到邮箱App尽心邮件发送，如QQ邮箱
                val emailIntent = Intent(
                    Intent.ACTION_SENDTO
                )
                emailIntent.data = Uri.parse("mailto:" + item.email)
                // The new-task flag lets startActivity run when the adapter's context is not an
                // Activity.
                emailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(emailIntent)
            }
            itemPhone.setOnClickListener {
                val intent: Intent = Intent(Intent.ACTION_DIAL)
                val data: Uri = Uri.parse("tel:${item.phone}")
                intent.data = data
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }

            // Restored on every bind because the holder may previously have shown a different
            // item.
            selectOtherInstaller.isChecked = selectedIds.contains(item.id)
            selectOtherInstaller.setOnClickListener {
                // By the time the click listener runs the checkbox has already toggled, so
                // isChecked is the new state.
                if (selectOtherInstaller.isChecked) selectedIds.add(item.id) else selectedIds.remove(item.id)
                onSelectItemListener?.invoke(selectOtherInstaller.isChecked, item.id)
            }
        }
    }

}
