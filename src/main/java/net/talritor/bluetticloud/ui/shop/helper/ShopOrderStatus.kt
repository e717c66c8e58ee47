/*
 * Order filters carry string values, and ALL carries the empty string.
 */
package net.talritor.bluetticloud.ui.shop.helper

enum class ShopOrderStatus(val value: String) {
    ALL(""),
    UNPAID("un_payed"),
    PAYED("payed"),
    UNRECEIVE("unreceive"),
    REFUND("refund");
}
