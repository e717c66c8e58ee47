/*
 * Binds tax file entries. A thumbnail is shown only when fileUrl is present, and tapping it passes
 * the URL and the image view to click. The extensions row is hidden when that value is empty, and
 * the date row always shows the two effective times joined by a tilde. A divider separates each
 * row from the next.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadRound
import net.talritor.bluetticloud.databinding.PartnerRvItemTaxBinding
import net.talritor.bluetticloud.ui.partner.data.bean.FileBean

class TaxAdapter(val click: (url: String, imageView: ImageView) -> Unit) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.partner_rv_item_tax) {
    override fun convert(holder: BaseViewHolder, item: FileBean) {
        val binding = PartnerRvItemTaxBinding.bind(holder.itemView)
        // No divider below the last item
        binding.divider.visibility =
            if (getItemPosition(item) != data.size - 1) View.VISIBLE else View.GONE

        item.let {
            // The URL is copied to a local value so the null check also covers the click lambda
            // below.
            val fileUrl = it.fileUrl
            if (fileUrl != null) {
                binding.file.visibility = View.VISIBLE
                binding.ivFile.visibility = View.VISIBLE
                binding.ivFile.bluettiLoadRound(fileUrl)
                // The lambda's view is the ivFile it is attached to, so casting it to ImageView
                // holds.
                binding.ivFile.setOnClickListener { view ->
                    click(fileUrl, view as ImageView)
                }
            } else {
                binding.file.visibility = View.GONE
                binding.ivFile.visibility = View.GONE
            }
        }
        binding.kvvNo.run {
            // A null or empty extensions value hides the whole row instead of showing an empty
            // value.
            if (item.extensions.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setValue(item.extensions)
            }
        }
        binding.kvvDate.run {
            setValue("${item.effectiveStartTime?.split(*charArrayOf())?.get(0)}~${item.effectiveEndTime?.split(*charArrayOf())?.get(0)}")
        }
    }
}
