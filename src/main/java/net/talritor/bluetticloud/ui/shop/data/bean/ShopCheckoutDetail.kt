/*
 * Read-only checkout summary; every field is nullable, so readers must handle absent values.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class ShopCheckoutDetail(
    val checkoutNo: String?,
    val email: String?,
    val groupId: String?,
    val groupName: String?,
    val paymentId: String?
)
