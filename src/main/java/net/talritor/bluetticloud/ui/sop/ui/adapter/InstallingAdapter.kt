/*
 * Binds each install application to one list row: distance, model, a contact and address block,
 * and a status label whose text, color and action button are chosen by item.status. Two optional
 * callbacks report taps on the whole row and on the action button, and each passes the bound item.
 * Both are read at tap time, so they can be assigned after the adapter is attached. Every bind
 * sets the listeners and styling again on a recycled holder.
 */
package net.talritor.bluetticloud.ui.sop.ui.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemSopInstallingBinding
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.sop.data.InstallApplyModel

class InstallingAdapter : BaseQuickAdapter<InstallApplyModel, BaseDataBindingHolder<ItemSopInstallingBinding>>(
    R.layout.item_sop_installing
) {
    /**
     * Called with the row's item when the row is tapped anywhere; while it is null, row taps do
     * nothing.
     */
    var onItemClickListener: ((data: InstallApplyModel) -> Unit)? = null
    /**
     * Called with the row's item when the action button is tapped, in any status that shows the
     * button.
     */
    var onInstallButtonClickLister: ((data: InstallApplyModel) -> Unit)? = null
    override fun convert(holder: BaseDataBindingHolder<ItemSopInstallingBinding>, item: InstallApplyModel) {
        holder.dataBinding?.apply {
            // Distance is shown as it is with a km suffix, so 12.5 becomes 12.5km.
            tvDistance.text = "${item.distance}km"
            tvModelName.text = item.model
            // The address block puts the street on its own line, then city, province, country and
            // postal code, so 1 Main St, Austin, TX, US, 78701 shows as 1 Main St, then Austin,
            // TX, US, 78701 on the next line.
            viewAddressInfo.update(
                UserAddressBean(
                    nameFormat = item.userName,
                    email = item.userEmail,
                    phone = item.userPhone,
                    landline = item.userLandline,
                    phoneCallCode = item.userPhoneCallCode,
                    landlineCallCode = item.userLandlineCallCode,
                    addressFormat = "${item.address}\n${item.cityName}, ${item.provinceName}, ${item.countryName}, ${item.postalCode}"
                ), false
            )
            // A status outside 1 to 7 matches no branch, so the status text and the button keep
            // whatever the recycled row last showed.
            when (item.status) {
                1 -> { //申請中
                    tvStatus.text = context.getString(R.string.sop_user_applying_text)
                    tvStatus.setTextColor(Color.parseColor("#FF9F0A"))
                    // The button row is hidden while applying, so any style a recycled row left on
                    // btnInstall is not seen.
                    llButton.visibility = View.GONE
                }

                // Status 2 uses the filled common button style with white text, and the button
                // carries the same pending text as the status label.
                2 -> {
                    tvStatus.text = context.getString(R.string.sop_user_pending_text)
                    tvStatus.setTextColor(Color.parseColor("#2F81FF"))
                    llButton.visibility = View.VISIBLE
                    btnInstall.setTextAppearance(context, R.style.commonButtonStyle)
                    btnInstall.background =
                        context.resources.getDrawable(R.drawable.shape_common_style_button_bg)
                    btnInstall.setTextColor(context.getColor(R.color.white))
                    btnInstall.text = context.getString(R.string.sop_user_pending_text)
                }

                // From status 3 on, the button uses the outlined background, and only its text
                // color and label change between branches.
                3 -> {
                    tvStatus.text = context.getString(R.string.sop_installer_progress_text)
                    tvStatus.setTextColor(Color.parseColor("#2F81FF"))
                    llButton.visibility = View.VISIBLE
                    btnInstall.background = context.resources.getDrawable(R.drawable.shape_common_style_navigative_button_bg)
                    btnInstall.setTextColor(Color.parseColor("#32D74B"))
                    btnInstall.text = context.getString(R.string.text_continue)
                }

                4 -> { //已提交
                    tvStatus.text = context.getString(R.string.sop_installer_submitted_text)
                    tvStatus.setTextColor(Color.parseColor("#FFD60A"))
                    llButton.visibility = View.GONE
                    llButton.visibility = View.VISIBLE
                    btnInstall.background = context.resources.getDrawable(R.drawable.shape_common_style_navigative_button_bg)
                    btnInstall.setTextColor(context.getColor(R.color.app_color_primary))
                    btnInstall.text = context.getString(R.string.sop_installer_check_detail_text)
                }

                5 -> { //已拒绝
                    tvStatus.text = context.getString(R.string.sop_installer_rejected_text)
                    tvStatus.setTextColor(Color.parseColor("#FF3B30"))
                    llButton.visibility = View.VISIBLE
                    btnInstall.background = context.resources.getDrawable(R.drawable.shape_common_style_navigative_button_bg)
                    btnInstall.setTextColor(context.getColor(R.color.app_color_primary))
                    btnInstall.text = context.getString(R.string.sop_installer_modify_text)
                }

                6 -> { //已完成
                    tvStatus.text = context.getString(R.string.sop_installer_done_text)
                    tvStatus.setTextColor(Color.parseColor("#32D74B"))
                    llButton.visibility = View.VISIBLE
                    btnInstall.background = context.resources.getDrawable(R.drawable.shape_common_style_navigative_button_bg)
                    btnInstall.setTextColor(context.getColor(R.color.app_color_primary))
                    btnInstall.text = context.getString(R.string.sop_installer_check_detail_text)
                }

                7 -> { //已取消
                    tvStatus.text = context.getString(R.string.partner_order_status_canceled)
                    tvStatus.setTextColor(Color.parseColor("#8E8E93"))
                    llButton.visibility = View.GONE
                }
            }
            // The listener is replaced on every bind, so it captures this item and not the one a
            // recycled holder showed before.
            btnInstall.setOnClickListener {
                onInstallButtonClickLister?.invoke(item)
            }
        }
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(item)
        }
    }

}
