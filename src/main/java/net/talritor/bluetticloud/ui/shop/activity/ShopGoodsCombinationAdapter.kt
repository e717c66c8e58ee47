/*
 * Binds each ShopGoodsGroupBean row by handing the item to the ShopGoodsCombinationView inside
 * shop_goods_combination_item. If that view is not found, the row is left unbound and no error is
 * raised.
 */
package net.talritor.bluetticloud.ui.shop.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsGroupBean
import net.talritor.bluetticloud.ui.shop.view.ShopGoodsCombinationView

class ShopGoodsCombinationAdapter :
    BaseQuickAdapter<ShopGoodsGroupBean, BaseViewHolder>(R.layout.shop_goods_combination_item) {

    override fun convert(holder: BaseViewHolder, item: ShopGoodsGroupBean) {
        holder.getViewOrNull<ShopGoodsCombinationView>(R.id.view_goods_combination)
            ?.updateView(item)
    }
}
