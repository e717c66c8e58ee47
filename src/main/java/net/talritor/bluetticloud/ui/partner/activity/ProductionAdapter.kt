/*
 * Binds product rows in one of two modes chosen by the constructor's type. Mode 0 shows a check
 * mark and a quantity stepper, and mode 1 shows a read-only count. Each bind first fills the
 * shared text fields and the image, then the mode branch sets which views are visible and which
 * fold flag drives the price panel. Row taps go to itemClick. Stepper changes go to changeCount
 * with the row's position, and the whole list is then redrawn.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadRound
import net.talritor.bluetticloud.databinding.PartnerRvItemProductsBinding
import net.talritor.bluetticloud.ui.partner.data.bean.ProductStorageBean
import net.talritor.bluetticloud.ui.shop.view.ShoppingCartNumberView

class ProductionAdapter(
    val type: Int,
    val itemClick: (ProductStorageBean) -> Unit = {},
    val changeCount: (Int, Int) -> Unit = { _, _ -> }
) :
    BaseQuickAdapter<ProductStorageBean, BaseViewHolder>(R.layout.partner_rv_item_products) {
    override fun convert(holder: BaseViewHolder, item: ProductStorageBean) {
        val binding = PartnerRvItemProductsBinding.bind(holder.itemView)
        binding.tvName.text = item.goodsName
        binding.tvNo.text = item.goodsNo
        binding.tvDesc.text = item.description
        // The dash appears only when the templated text is empty; the same rule applies to the
        // next two price fields.
        binding.tvPrice.text = "${item.salesPrice}".ifEmpty { "--" }
        binding.tvSpecialPrice.text = "${item.salesPromoPrice}".ifEmpty { "--" }
        binding.tvSum.text = "${item.selfPickupPrice}".ifEmpty { "--" }
        binding.tvCheck.isSelected = item.isSelected
        binding.ivProduct.bluettiLoadRound(item.image)

        // Rows are recycled, so the listener is set again on every bind to capture the item now
        // shown rather than an earlier one.
        holder.itemView.setOnClickListener {
            itemClick(item)
        }

        // A type other than 0 or 1 skips both branches, so visibility stays as the layout or an
        // earlier bind left it.
        when (type) {
            // Selectable list with cart number controls
            0 -> {
                binding.clPrice.visibility = if (item.isUnFold) View.VISIBLE else View.GONE
                binding.tvFoldMid.text =
                    context.getString(
                        if (item.isUnFold) R.string.common_fold else R.string.common_unfold
                    )

                binding.tvCheck.visibility = View.VISIBLE
                binding.viewCartNumber.visibility = View.VISIBLE
                // Items with inventory of zero or less get a stepper pinned at 0 and made
                // untouchable, and their check mark is hidden.
                if (item.inventory > 0) {
                    binding.viewCartNumber.cartNumber = item.currentCount
                    binding.viewCartNumber.onChangedListener = (object :
                        ShoppingCartNumberView.OnChangedListener {
                        override fun onChanged(newNum: Int) {
                            // The position is looked up when the change happens, not at bind time,
                            // so it stays right if rows moved; the full refresh then rebinds every
                            // row with the updated data.
                            changeCount(getItemPosition(item), newNum)
                            notifyDataSetChanged()
                        }
                    })
                } else {
                    binding.viewCartNumber.cartNumber = 0
                    binding.viewCartNumber.unTouch()
                    binding.tvCheck.visibility = View.GONE
                }
                binding.tvCount.visibility = View.GONE
                binding.tvFoldLeft.visibility = View.GONE
                binding.tvFoldMid.visibility = View.VISIBLE
            }
            // Read-only list of already selected products
            1 -> {
                // Mode 1 reads its own fold flag, so folding a row here does not change its fold
                // state in mode 0, and the reverse.
                binding.clPrice.visibility = if (item.isUnFoldSelected) View.VISIBLE else View.GONE
                binding.tvFoldLeft.text =
                    context.getString(
                        if (item.isUnFoldSelected) R.string.common_fold else R.string.common_unfold
                    )
                binding.tvCheck.visibility = View.GONE
                binding.viewCartNumber.visibility = View.GONE
                binding.tvCount.visibility = View.VISIBLE
                binding.tvCount.text = "${item.currentCount}"

                binding.tvFoldLeft.visibility = View.VISIBLE
                binding.tvFoldMid.visibility = View.GONE
            }
        }
    }
}
