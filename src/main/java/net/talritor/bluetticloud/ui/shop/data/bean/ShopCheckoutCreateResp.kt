/*
 * Checkout-creation reply: status code, optional message and a list of variant ids.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class ShopCheckoutCreateResp(
    val msg: String?,
    val code: Int,
    val variantIds: List<String>
)
