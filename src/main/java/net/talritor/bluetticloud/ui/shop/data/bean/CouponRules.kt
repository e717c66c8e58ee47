/*
 * Groups a title with its list of CouponRulesItems entries; not Parcelable.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class CouponRules(
    val items: List<CouponRulesItems>,
    val title: String
)
