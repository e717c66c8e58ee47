/*
 * Lists certificate files, showing each one's end date and either a file-type icon or a text
 * fallback. When fileUrl is set, the icon is picked by suffix and resolved from the current theme.
 * Otherwise the extensions text is shown in its place.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.Locale

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PartnerRvItemCertificateBinding
import net.talritor.lib_base.utils.getThemeAttr

class FileAdapter :BaseQuickAdapter<net.talritor.bluetticloud.ui.partner.data.bean.FileBean,BaseViewHolder>(R.layout.partner_rv_item_certificate) {
    override fun convert(holder: BaseViewHolder, item: net.talritor.bluetticloud.ui.partner.data.bean.FileBean) {
        PartnerRvItemCertificateBinding.bind(holder.itemView).run {
            // Only the text before the first space is kept, and a value with no space is shown
            // whole.
            tvDate.text = if (item.effectiveEndTime?.isNotEmpty() == true){
                item.effectiveEndTime?.split(" ")?.get(0)
            }else{
                "--"
            }
            if (!item.fileUrl.isNullOrEmpty()){
                // Both views are set in each branch because a recycled row may still show the
                // other state.
                tvCertificate.visibility = View.GONE
                ivCertificate.visibility = View.VISIBLE
                // The icon comes from a theme attribute, so each theme can supply its own
                // drawable, and the suffix check ignores case, so "PDF" also picks the PDF icon.
                ivCertificate.setImageResource(ivCertificate.context.getThemeAttr(
                    if (item.suffix?.lowercase(Locale.getDefault()) == "pdf"){
                        R.attr.shop_ic_file_type_pdf
                    }else{
                        R.attr.shop_ic_file_type_pic
                    }
                ).resourceId)
            }else{
                ivCertificate.visibility = View.GONE
                tvCertificate.visibility = View.VISIBLE
                tvCertificate.text = item.extensions?: "--"
            }
        }
    }
}
