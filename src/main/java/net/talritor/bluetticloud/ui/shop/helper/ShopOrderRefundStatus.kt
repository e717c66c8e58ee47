/*
 * Each refund state carries the string value it is stored under.
 */
package net.talritor.bluetticloud.ui.shop.helper

enum class ShopOrderRefundStatus(val value: String) {
    REFUNDED("refunded"),
    REFUNDING("refunding"),
    REFUNDED_FAILED("refunded_failed"),
}
