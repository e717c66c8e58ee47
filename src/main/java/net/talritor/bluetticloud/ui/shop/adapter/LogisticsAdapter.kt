/*
 * Renders cards for several unrelated item types in one shared layout with a title, a number and a
 * date. On the first bind, the card's width and end margin are read from the layout and cached. A
 * list with exactly one item stretches its card to full width with no end margin, and longer lists
 * get the cached values back. Each item's type decides its three texts and its selected flag, and
 * a selected card shows all of its text in white.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ShopRvItemLogisticsBinding
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerOrderLogisticsItem
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerReturnOrderItem
import net.talritor.bluetticloud.ui.shop.data.bean.Fulfillment
import net.talritor.bluetticloud.ui.shop.data.bean.Logistics
import net.talritor.bluetticloud.ui.shop.data.bean.OrderReturnDetail
import net.talritor.bluetticloud.ui.trade_in.data.bean.RecycleLogisticsVO
import net.talritor.lib_base.utils.getThemeAttr

/**
 * isDetails only affects Fulfillment items, which then always appear unselected.
 */
class LogisticsAdapter<T>(private val isDetails: Boolean = false) : BaseQuickAdapter<T, BaseViewHolder>(R.layout.shop_rv_item_logistics) {
    /**
     * Stays null until the first bind, then keeps the layout width so that later binds can restore
     * it after a single-item list has set MATCH_PARENT.
     */
    private var defaultWidth: Int? = null
    private var defaultMarginEnd = 0

    override fun convert(holder: BaseViewHolder, item: T) {
        val binding = ShopRvItemLogisticsBinding.bind(holder.itemView)
        val lp = binding.clContent.layoutParams
        // Width and end margin are captured only once, from the first bound row. The margin stays
        // 0 when the params are not margin params.
        val width = defaultWidth ?: lp.width.also {
            defaultWidth = it
            defaultMarginEnd = (lp as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
        }
        // This uses the size of the whole list, not the row position. One item fills the width,
        // and two or more use the cached width and margin.
        if (data.size == 1) {
            binding.clContent.apply {
                this.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                // The params are wrapped as ConstraintLayout params so that marginEnd can be set.
                // The copy constructor carries over the width assigned just above.
                this.layoutParams = (ConstraintLayout.LayoutParams(this.layoutParams)).apply {
                    this.marginEnd = 0
                }
            }
        } else {
            binding.clContent.apply {
                this.layoutParams.width = width
                this.layoutParams = (ConstraintLayout.LayoutParams(this.layoutParams)).apply {
                    this.marginEnd = defaultMarginEnd
                }
            }
        }
        // An item matching none of the types below keeps these empty texts and shows as
        // unselected.
        var tvLogistics = ""
        var tvId = ""
        var tvDate = ""
        var selected = false
        var defColor = context.getThemeAttr(R.attr.app_textColor_primary).data
        if (item is PartnerOrderLogisticsItem) {
            tvLogistics = item.expressCompanyName
            tvId = item.expressNo
            tvDate = item.sendDate
            selected = item.isSelect
        }
        // Return orders set no selection flag here, so they always show as unselected in the
        // primary text colour.
        if (item is PartnerReturnOrderItem) {
            tvLogistics = item.orderReturnNumber
            tvId = item.orderReturnStatusMessage
            tvDate = item.creTime
        }
        if (item is Fulfillment) {
            tvLogistics = item.trackName
            tvId = item.trackNo
            tvDate = item.creTime
            selected = if (isDetails) false else item.isSelect
        }
        if (item is OrderReturnDetail) {
            tvLogistics = item.returnStatusText
            tvId = item.orderReturnNo
            tvDate = item.creTime
            selected = item.isSelect
        }
        if (item is Logistics) {
            tvLogistics = item.company
            tvId = item.logisticsNo
            tvDate = item.creTime
            selected = item.isSelect
        }
        if (item is RecycleLogisticsVO) {
            tvLogistics = item.logisticsCompany
            tvId = item.shippingOrderNo
            tvDate = item.outTime
            selected = item.isSelected
            // Only recycle logistics items switch the unselected title and number to the primary
            // theme colour.
            defColor = context.getThemeAttr(R.attr.app_color_primary).data
        }
        binding.apply {
            this.tvLogistics.text = tvLogistics
            this.tvId.text = tvId
            this.tvDate.text = tvDate
            holder.itemView.isSelected = selected
            this.tvLogistics.setTextColor(
                if (selected) ContextCompat.getColor(context, R.color.white) else defColor
            )
            this.tvId.setTextColor(
                if (selected) ContextCompat.getColor(context, R.color.white) else defColor
            )
            // For every type, the date uses the secondary theme colour when the card is not
            // selected.
            this.tvDate.setTextColor(
                if (selected) ContextCompat.getColor(context, R.color.white) else context.getThemeAttr(
                    R.attr.app_textColor_secondary
                ).data
            )
        }
    }
}
