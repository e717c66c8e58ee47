/*
 * Binds returnable goods rows, each with a quantity stepper and a select icon. The stepper starts
 * at the bean's quantity and its maximum comes from allowReturnQuantity. When isEdit is false,
 * every row gets a fixed icon and a disabled, untouchable stepper. Stepper changes are written
 * back into the bean before countChange is called, and icon taps report the item's current
 * position through select.
 */
package net.talritor.bluetticloud.ui.partner.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PartnerRvItemRefundItemBinding
import net.talritor.bluetticloud.ui.partner.data.bean.AllowReturnGoods
import net.talritor.bluetticloud.ui.partner.helper.PartnerHelper
import net.talritor.bluetticloud.ui.shop.view.ShoppingCartNumberView

class RefundGoodsAdapter(
    val isEdit: Boolean,
    val select: (position: Int) -> Unit,
    val countChange: (newNum: Int) -> Unit
) : BaseQuickAdapter<AllowReturnGoods, BaseViewHolder>(R.layout.partner_rv_item_refund_item) {
    override fun convert(holder: BaseViewHolder, item: AllowReturnGoods) {
        val binding = PartnerRvItemRefundItemBinding.bind(holder.itemView)
        binding.tvSku.text = item.skuId
        binding.viewCartNumber.cartNumber = item.quantity
        // The stepper's upper bound is taken from the returnable quantity.
        binding.viewCartNumber.numberMax = item.allowReturnQuantity
        binding.tvPrice.text = PartnerHelper.currencyFormat(item.salesPrice)
        binding.ivSelect.isSelected = item.isSelected
        // There is no else branch, and isEdit is fixed per adapter instance, so every row of one
        // adapter is in the same mode.
        if (!isEdit) {
            binding.ivSelect.setImageResource(R.mipmap.ic_check_n_2)
            binding.viewCartNumber.disable()
            binding.viewCartNumber.unTouch()
        }
        binding.viewCartNumber.onChangedListener = (object : ShoppingCartNumberView.OnChangedListener {
            override fun onChanged(newNum: Int) {
                // The bean is updated first so that countChange can read the new quantity from the
                // list data; the callback itself gets only the number, not the row.
                item.quantity = newNum
                countChange(newNum)
            }
        })
        binding.ivSelect.setOnClickListener {
            select(getItemPosition(item))
        }
    }

}
