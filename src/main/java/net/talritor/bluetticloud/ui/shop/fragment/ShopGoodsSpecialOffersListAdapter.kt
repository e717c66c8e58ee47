/*
 * Binds each goods item to a card that shows its title, image, price, original price and tax
 * label. In horizontal mode every card is made about one screen wide, so one item fills the view
 * and cards sit side by side. Items whose type equals the SPECIAL value show their special price
 * together with the regular price; all other items show only the regular price.
 */
package net.talritor.bluetticloud.ui.shop.fragment

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsBean
import net.talritor.bluetticloud.ui.shop.helper.ShopGoodsType
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.lib_base.utils.dp
import net.talritor.lib_base.utils.getScreenWidth
import net.talritor.lib_base.utils.getThemeAttr

class ShopGoodsSpecialOffersListAdapter(private val isHorizontal: Boolean = false) : BaseQuickAdapter<ShopGoodsBean,BaseViewHolder>(R.layout.shop_goods_special_offers_item){
    override fun convert(holder: BaseViewHolder, item: ShopGoodsBean) {
        if(isHorizontal){
            // The card width is the screen width minus the common margin on both sides; for
            // example, a 1080 px screen with a 48 px margin gives 984 px, and a 12 dp end margin
            // separates neighbouring cards.
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.width = (getScreenWidth(context) - 2 * context.resources.getDimensionPixelSize(R.dimen.common_horizontal_margin))
            layoutParams.marginEnd = 12.dp.toInt()
            holder.itemView.layoutParams = layoutParams
        }
        val isSpecialPrice = item.type == ShopGoodsType.SPECIAL.value
        holder.getViewOrNull<TextView>(R.id.tv_title)?.text =
            item.title
        // product image
        holder.getViewOrNull<ImageView>(R.id.iv_picture)?.bluettiLoadUrl(
            item.url, getThemeAttr(context, R.attr.shop_img_placeholder_goods).resourceId
        )
        // Uses getView instead of getViewOrNull, so the layout must contain tv_special_price.
        holder.getView<TextView>(R.id.tv_special_price).text =
            ShopHelper.currencyFormat(
                if (isSpecialPrice) item.specialPrice
                else item.price,
                spanSize = context.resources.getDimension(R.dimen.text_size_primary)
            )
        holder.getViewOrNull<TextView>(R.id.tv_original_price)?.apply {
            // The original price is shown only for special items, although its text is set every
            // time.
            this.isVisible = isSpecialPrice
            this.text = ShopHelper.originalPriceFormat(item.price)
        }
        holder.getViewOrNull<TextView>(R.id.tv_tax_flag)?.apply {
            // Hidden when the shop info is null or does not ask for tax to be shown.
            this.isVisible = ShopHelper.shopInfo?.isShowTax == true
            // A chargeTax of 1 gives the tax-included label; any other value gives the
            // not-included label.
            this.text = if (item.chargeTax == 1) {
                context.getString(R.string.shop_tax_included)
            } else {
                context.getString(R.string.shop_tax_not_included)
            }
        }
    }
}
