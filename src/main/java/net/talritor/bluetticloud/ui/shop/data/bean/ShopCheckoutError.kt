/*
 * Per-variant checkout problem: variantId is required, message and stock count may be null.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class ShopCheckoutError(
    val variantId: String,
    val message: String?,
    val stockNum: Int?
)
