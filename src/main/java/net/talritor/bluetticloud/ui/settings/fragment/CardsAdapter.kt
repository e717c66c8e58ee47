/*
 * Binds each CouponBean to the CouponItemView in a coupon_list_item row, turning its state, grant
 * and type codes into one of the CardFragment status keys.
 */
package net.talritor.bluetticloud.ui.settings.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.settings.view.CouponItemView
import net.talritor.bluetticloud.ui.shop.data.bean.CouponBean

class CardsAdapter : BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.coupon_list_item) {
    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        // Trade-in coupons pass deadline as the end time, and all others pass endTime.
        holder.getView<CouponItemView>(R.id.civ).updateView(
            amount = item.amount,
            usageAmount = item.usage,
            endTime = if (item.grantWay == "tradeIn") item.deadline else item.endTime,
            applicableType = item.discountMethods,
            typeCode = item.typeCode,
            status = when (item.stateCode) {
                // stateCode is checked first, so a trade-in coupon with stateCode 3 still shows as
                // expired.
                5 -> CardFragment.USED
                3 -> CardFragment.EXPIRED
                else -> {
                    // For any other stateCode, a tradeIn grantWay outranks typeCode 2, and
                    // everything else counts as unused.
                    when {
                        (item.grantWay == "tradeIn") -> CardFragment.TRADE_IN
                        (item.typeCode == 2) -> CardFragment.DISCOUNT
                        else -> CardFragment.UNUSED
                    }
                }
            }
        )
    }


}
