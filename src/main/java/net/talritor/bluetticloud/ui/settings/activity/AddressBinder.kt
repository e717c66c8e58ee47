/*
 * Binds one saved user address into a list row by filling the row's name, phone, landline, email
 * and address texts, and by styling an indicator view that marks the preferred address. The
 * adapter takes the row layout from getLayoutId and calls convert each time a row is bound.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.formatContactName
import net.talritor.bluetticloud.databinding.AddressItemLayoutBinding
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.lib_base.utils.getThemeAttr

/**
 * The adapter of the address list
 */
class AddressBinder : QuickItemBinder<UserAddressBean>() {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, data: UserAddressBean) {
        // A fresh view binding is made over the reused row on every call, so each field is set
        // again here rather than cached.
        AddressItemLayoutBinding.bind(holder.itemView).apply {
            tvName.text = data.formatContactName()
            tvContactPhone.apply {
                // Visibility is set in both directions because recycled rows keep the state of the
                // address they showed before.
                visibility = if (data.phone.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = "${BluettiUtils.formatPhoneCode(data.phoneCallCode.toString())} ${data.phone}"
            }

            tvLandline.apply {
                visibility = if (data.landline.isNullOrEmpty()) View.GONE else View.VISIBLE
                text =
                    "${BluettiUtils.formatPhoneCode(data.landlineCallCode.toString())} ${data.landline}"
            }


            tvContactEmail.text = data.email
            tvAddressDetail.text = data.addressFormat


            // Preferred addresses get the primary theme color and a 3dp width; all others get the
            // divider color and 2dp.
            viewIsDefault.apply {
                setBackgroundColor(
                    getThemeAttr(
                        this@AddressBinder.context,
                        if (data.preferred) R.attr.app_color_primary else R.attr.app_color_divider_line
                    ).data

                )

                // Assigning the params back, rather than only changing the width, makes the view
                // request a new layout so the width takes effect.
                layoutParams = layoutParams.apply {
                    width =
                        holder.itemView.context.resources.getDimension(if (data.preferred) R.dimen.dp3 else R.dimen.dp2)
                            .toInt()
                }

            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.address_item_layout
    }
}
