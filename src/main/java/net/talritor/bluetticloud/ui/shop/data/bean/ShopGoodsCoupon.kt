package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * 商品页面优惠券
 */
data class ShopGoodsCoupon(
    val couponId: String?,
    val type: Int,
    val usage: String, //无门槛,使用立省$24.3
    val amount: String, //立省$24.3
    val actualDiscountAmount: String,
    val redeemPoints: Int = 0, //兑换积分
    val discountMethods: Int = 1, //折扣方式 1:无门槛（默认） 2：满减
    var isReceive: Boolean = true,
    val isRepeatClaim: Boolean = false, //是否可以重复领取
) {
}
