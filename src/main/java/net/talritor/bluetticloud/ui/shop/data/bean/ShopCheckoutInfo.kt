package net.talritor.bluetticloud.ui.shop.data.bean

import net.talritor.bluetticloud.ui.common.bean.PaymentChannel
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean

/**
 * 结算页面 - 结算详情
 */
data class ShopCheckoutInfo(
    val detail: ShopCheckoutDetail?,
    val address: UserAddressBean?,
    val billAddress: UserAddressBean?,
    val email: String?,
    val subtotal: ShopCheckoutSubtotal?,
    val lineItems: List<ShopCheckoutVariant>?,
    val prest: ShopPrestOption?,
    val coupon: CouponBean?,  //优惠券
    val paymentOptionList: List<PaymentChannel>?,
    val prestOptionList: List<ShopPrestOption>?,
    val couponOptionList: List<ShopCheckoutCoupon>?,
    val referralCode: String?,
)
