/*
 * Lists checkout coupons as cards the user can choose. Each card is marked selected from its bean
 * and receives the amount, threshold, deadline, scope, type and a derived status string. Clearing
 * isSelectable dims every card.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.settings.view.CouponItemView
import net.talritor.bluetticloud.ui.shop.data.bean.ShopCheckoutCoupon

class CouponChooseAdapter :
    BaseQuickAdapter<ShopCheckoutCoupon, BaseViewHolder>(R.layout.shop_rv_item_coupon_choose, null) {

    /**
     * This is read only in convert, so the rows must be re-bound after a change before the alpha
     * updates.
     */
    var isSelectable = true

    override fun convert(holder: BaseViewHolder, bean: ShopCheckoutCoupon) {
        val cardItemView = holder.getView<CouponItemView>(R.id.card_item_view)
        cardItemView.isChoose()
        cardItemView.binding.ivSelect.isSelected = bean.isSelected

        val coupon = bean.coupon
        val amount = coupon.amount
        val usage = coupon.usage
        // Trade-in coupons use deadline as the end date; all others use endTime.
        val deadline = if (coupon.grantWay == "tradeIn") {
            coupon.deadline
        } else {
            coupon.endTime
        }
        val discountMethod = coupon.discountMethods
        val couponType = coupon.typeCode
        // The checks run in order, so state 3 or 5 takes precedence over grant way and type. An
        // expired trade-in coupon is "expired", and a type-2 coupon in any other state is
        // "discount".
        val status = when {
            coupon.stateCode == 3 -> "expired"
            coupon.stateCode == 5 -> "used"
            coupon.grantWay == "tradeIn" -> "tradeIn"
            coupon.typeCode == 2 -> "discount"
            else -> "unused"
        }

        cardItemView.updateView(
            amount = amount,
            usageAmount = usage,
            endTime = deadline,
            applicableType = discountMethod,
            typeCode = couponType,
            status = status
        )
        cardItemView.alpha = if (isSelectable) 1.0f else 0.6f
    }
}
