/*
 * Binds each tax exemption record to a list row showing its country, covered provinces and their
 * count, certificate count and a status label colored by status. Tapping the certificate count
 * passes the row position to the show callback. The nested file list and the arrow icon follow the
 * item's isShow flag, so a row only expands once that flag changes and the row is bound again.
 */
package net.talritor.bluetticloud.ui.partner.activity

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PartnerRvItemTaxManageBinding
import net.talritor.bluetticloud.ui.partner.data.TaxExemptStatus
import net.talritor.bluetticloud.ui.partner.data.bean.TaxExemptBean
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesRight

class TaxManageAdapter(val show: (Int) -> Unit) :
    BaseQuickAdapter<TaxExemptBean, BaseViewHolder>(R.layout.partner_rv_item_tax_manage) {

    override fun convert(holder: BaseViewHolder, item: TaxExemptBean) {
        // bind wraps the already inflated row view, so a binding is rebuilt on every convert
        // without inflating the layout again.
        val binding = PartnerRvItemTaxManageBinding.bind(holder.itemView)

        if (item.taxExemptAreaBOList.isEmpty()) {
            binding.tvCount.isVisible = false
            binding.tvProvince.isVisible = false
        } else {
            // Recycled views may have been hidden by an earlier empty item
            binding.tvCount.isVisible = true
            binding.tvProvince.isVisible = true
        }
        // The count and province text are set even when hidden.
        binding.tvCount.text = item.taxExemptAreaBOList.size.toString()
        // Provinces are joined with "、", so names A and B give "A、B".
        binding.tvProvince.text = item.taxExemptAreaBOList.joinToString("、") { it.provinceName.toString() }
        // A null country name shows as "--".
        binding.tvCountry.text = item.countryName ?: "--"
        binding.tvCountCertificate.text = item.fileList.size.toString()
        binding.tvCountCertificate.setOnClickListener {
            // getItemPosition looks up the item's current index in the adapter data at tap time,
            // not the index it had when bound.
            show(getItemPosition(item))
        }
        // The theme attribute resolves to a drawable resource id: the unfold arrow when expanded,
        // the right arrow otherwise.
        binding.tvCountCertificate.setCompoundDrawablesRight(
            getThemeAttr(
                binding.tvCountCertificate.context,
                if (item.isShow) R.attr.common_ic_arrow_unfold else R.attr.arrow_right_primary
            ).resourceId
        )
        binding.rvNo.isVisible = item.isShow

        // Each bind builds a fresh FileAdapter holding only this item's files.
        binding.rvNo.adapter = FileAdapter().apply { addData(item.fileList) }

        binding.tvType.text = item.taxExemptStatusMessage
        binding.tvType.isVisible = true
        // A status matching none of these four values keeps whatever text color the recycled view
        // already had.
        when (item.taxExemptStatus) {
            TaxExemptStatus.PENDING.value -> {
                binding.tvType.setTextColor(getThemeAttr(context, R.attr.app_color_primary).data)
            }

            TaxExemptStatus.APPROVED.value -> {
                binding.tvType.setTextColor(getThemeAttr(context, R.attr.app_textColor_success).data)
            }

            TaxExemptStatus.REJECTED.value -> {
                binding.tvType.setTextColor(getThemeAttr(context, R.attr.app_textColor_error).data)
            }

            TaxExemptStatus.EXPIRED.value -> {
                binding.tvType.setTextColor(getThemeAttr(context, R.attr.app_textColor_secondary).data)
            }
        }
    }

}
