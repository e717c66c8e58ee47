/*
 * Fills one address list row from a UserAddressBean through the generated view binding: it joins
 * the name parts, shows the phone with its formatted code only when a number exists, joins the
 * address fields with bars, and marks the default address with a colored, wider strip.
 */
package net.talritor.bluetticloud.ui.settings

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.PartnerAddressItemBinding
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean

class AddressBinder : QuickItemBinder<UserAddressBean>() {

    override fun convert(holder: BaseViewHolder, item: UserAddressBean) {
        val binding = PartnerAddressItemBinding.bind(holder.itemView)
        // Parts are joined with no separator, last name first.
        binding.tvName.text = buildString {
            append(item.lastName)
            // The middle name is optional
            if (!item.middleName.isNullOrBlank()) {
                append(item.middleName)
            }
            append(item.firstName)
        }
        // An empty phone leaves the field blank, so the country code never shows alone.
        binding.tvContactPhone.text = buildString {
            if (!item.phone.isNullOrEmpty()) {
                append(BluettiUtils.formatPhoneCode(item.phoneCode))
                append(" ")
                append(item.phone)
            }
        }
        binding.tvContactEmail.text = item.email

        // A null field shows as the word null, since %s formats null that way.
        binding.tvAddressDetail.text = String.format(
            "%s | %s | %s | %s",
            item.address1,
            item.city,
            item.province,
            item.countryName
        )
        // Only defaultFlag 1 marks the default; any other value gets the gray color and, below,
        // the narrower dp2 width.
        binding.viewIsDefault.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, if (item.defaultFlag == 1) R.color.partner_main_color else R.color.partner_address_default_flag_gray))
        val layoutParams = binding.viewIsDefault.layoutParams
        layoutParams.width = holder.itemView.context.resources.getDimension(if (item.defaultFlag == 1) R.dimen.dp3 else R.dimen.dp2).toInt()
        // Assigning layoutParams back is what makes the view apply the new width.
        binding.viewIsDefault.layoutParams = layoutParams
    }

    override fun getLayoutId(): Int {
        return R.layout.address_item_layout
    }
}
