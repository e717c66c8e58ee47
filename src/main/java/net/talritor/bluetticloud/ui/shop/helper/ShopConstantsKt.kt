/*
 * Top-level constants for coupon usability flags and the codes of the two rule documents.
 */
package net.talritor.bluetticloud.ui.shop.helper

const val SHOP_COUPON_USABLE = 1
const val SHOP_COUPON_UNUSABLE = 2

// 获取积分规则的code
const val DOCUMENTBUCKSCODE: String = "POINTS_RULE_CODE"
// 获取签到规则的code
const val DOCUMENTSIGNCODE: String = "POINTS_SIGN_RULE"
