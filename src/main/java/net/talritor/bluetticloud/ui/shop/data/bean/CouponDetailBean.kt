/*
 * Holds one coupon's full details as a Kotlin data class; only isSelect can change after
 * construction.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * Omitted arguments take the defaults shown, such as discountMethods 1; isSelect takes part in
 * equals and hashCode, so flipping it changes both.
 */
data class CouponDetailBean(
    val amount: String,
    val couponId: String,
    val couponNumber: String?,
    val couponUrl: String,
    val customerCouponId: String,
    val desc: String,
    val descHTML: String?,
    val describe: String,
    val describeHTML: String?,
    val endTime: String,
    val deadline: String,// 有效期
    val exchangeTime: String? = null,
    val effectiveTime: Int?=0,
    val discountTime: Int?=0,
    val id: String?,
    val stateCode: Int,
    val typeCode: Int,
    val discountMethods: Int = 1,
    val source: String? = null,
    val name: String,
    val orderNo: String?,
    val redeemPoints: Int,
    val rules: List<CouponRules>,
    val startTime: String,
    val usage: String,
    val usageTime: String?,
    val goodsList: List<CouponApplicableGoods>? = null,
    var isSelect: Boolean
)
