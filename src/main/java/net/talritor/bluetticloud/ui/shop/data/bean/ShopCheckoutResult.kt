/*
 * Bundles a checkout response: optional checkout details, error fields, a success flag, URL and
 * order id.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * Every field is nullable, so callers must handle any value being absent, including success.
 */
data class ShopCheckoutResult(
    val checkoutDetail: ShopCheckoutInfo?,
    val errorDetails: List<ShopCheckoutError>?,
    val error: String?,
    val success: Boolean?,
    val url: String?,
    val message: String?,
    val remark: String?,
    val orderId: String?,
)
