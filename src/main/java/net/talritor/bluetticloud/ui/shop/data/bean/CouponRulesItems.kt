package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * One line of a coupon rule, "name: value"; name may be empty.
 */
data class CouponRulesItems(
    val name: String = "",
    val value: String = ""
)
