/*
 * Carries the inputs for creating a checkout: addresses, email, line items, coupon, payment method
 * and a total held as a decimal string.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * All fields have defaults, so an instance can start empty and be filled in; only provinceId is
 * read-only after construction.
 */
data class ShopCheckoutCreateParams(
    var countryId: String? = null,
    val provinceId: String? = null,
    var addressId: String? = null,
    var billAddressId: String? = null,
    var email: String? = null,
    var groupId: String? = null,
    var items: MutableList<ShopAddCartGoodsItem> = arrayListOf(),
    var checkoutNo: String? = null,
    var feesId: String? = null,
    var customerCouponId: String? = null,
    var paymentMethodId: String? = null,
    var totalMoney: String = "0.00",
    var referralCode: String? = null,
    var isCart: Int = 0,
    var remarks: String? = null,
    var isOptimal: Boolean = false,
)
