/*
 * The two return kinds carry the zero-padded string codes in value.
 */
package net.talritor.bluetticloud.ui.shop.helper

enum class ReturnType(val value: String) {
    SALES_RETURN_REFUND("01"),
    REFUND("02")
}
