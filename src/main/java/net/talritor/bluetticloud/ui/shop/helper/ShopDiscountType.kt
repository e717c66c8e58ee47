/*
 * Discount kinds carry integer codes in value, from GENERAL at 0 up to LOTTIE at 6.
 */
package net.talritor.bluetticloud.ui.shop.helper

enum class ShopDiscountType(val value: Int) {
    GENERAL(0),
    PROMOTION(1),
    COUPON(2),
    GROUP(3),
    SPECIAL(4),
    GIFT(5),
    LOTTIE(6)
}
